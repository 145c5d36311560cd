package config;

/** Stand-in for a Play services loader of configuration values. */
public interface ConfigLoader {
    Object load();
}
