package t4;

/** Stand-in for the Firebase options of an app: its ids. */
public class c_2 {
    public final String applicationId;
    public final String projectId;

    public c_2(String applicationId, String projectId) {
        this.applicationId = applicationId;
        this.projectId = projectId;
    }
}
