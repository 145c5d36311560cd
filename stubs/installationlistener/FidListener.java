package installationlistener;

/**
 * Stand-in for Firebase's listener told of a new installation id.
 */
public interface FidListener {
    void onFidChanged(String fid);
}
