package app.main;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.language.LanguageStore;

/**
 * Applies the chosen language to the context it is given, reading the stored choice when none is
 * chosen in this process yet.
 */
public class AppSetup {

    public static void init(Context context) {
        apply(context);
    }

    public static void apply(Context context) {
        if (LanguageStore.language == null) {
            LanguageStore.language = context.getSharedPreferences(LanguageStore.PREFERENCES, Context.MODE_PRIVATE)
                    .getString(LanguageStore.KEY, "en");
        }
        Locale locale = new Locale(LanguageStore.language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
