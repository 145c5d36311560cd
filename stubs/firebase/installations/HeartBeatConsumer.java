package firebase.installations;

/** Stand-in for the Firebase marker of a library that consumes heart beats. */
public interface HeartBeatConsumer {
}
