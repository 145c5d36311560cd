package config;

/** Stand-in for a Play services configuration client; it carries nothing the app reads. */
public interface ConfigClient {
}
