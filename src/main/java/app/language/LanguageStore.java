package app.language;

/**
 * The language code the app shows ("en", "hi" or "kn"). It is kept in the shared preferences
 * named here, so the next start finds it.
 */
public class LanguageStore {
    public static final String PREFERENCES = "settings";
    public static final String KEY = "language";

    /** Null until it is chosen or read back from the preferences. */
    public static String language = null;
}
