package firebase.installations;

/** Stand-in for Firebase's heart-beat info: which heart beats are due for an SDK tag. */
public interface HeartBeatInfo {
    int getHeartBeatCode(String sdkName);
}
