package installationstore;

/**
 * Stand-in for Firebase's stored installation entry.
 */
public abstract class PersistedInstallationEntry {
    public abstract boolean isErrored();

    public abstract boolean isNotGenerated();

    public abstract Object toBuilder();
}
