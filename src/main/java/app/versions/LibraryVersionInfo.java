package app.versions;

/**
 * A library's name and version, as the user agent lists them.
 */
public abstract class LibraryVersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
