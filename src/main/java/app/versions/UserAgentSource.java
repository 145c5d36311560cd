package app.versions;

/**
 * Gives the user agent: the registered libraries with their versions.
 */
public interface UserAgentSource {
    String getUserAgent();
}
