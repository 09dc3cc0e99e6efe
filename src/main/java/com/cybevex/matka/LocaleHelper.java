package com.cybevex.matka;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import session.SessionStore;

/**
 * The app's locale helper. The language is stored by name, as the language screens save it.
 * Only the screens' configuration takes the locale, not the JVM default: the app
 * parses the server's "hh:mm a" times with Locale.getDefault() (MainActivity.isTimeNotPassed),
 * which fails under a locale whose AM/PM markers differ.
 */
public final class LocaleHelper {
    /** Result-listener slot: DepositMoney puts itself here before it starts the UPI payment. */
    public static Object paymentListener;

    /** The base context with the language's locale, for attachBaseContext. */
    public static Context wrap(Context base, String language) {
        Locale locale = locale(language);
        // A copy, so the base context's own configuration is not changed.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    public static String getLanguage(Context context) {
        return SessionStore.getInstance(context).getLanguage();
    }

    /** Applies the language's locale to the context's resources. */
    public static void setLocale(Context context, String language) {
        // Unlike wrap, this changes the context's resources in place, affecting everything that
        // shares them.
        Locale locale = locale(language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    static Locale locale(String language) {
        // No stored language falls back to English.
        if (language == null) {
            return Locale.ENGLISH;
        }
        switch (language) {
            case "English": return new Locale("en");
            case "Hindi": return new Locale("hi");
            case "Gujarati": return new Locale("gu");
            case "Bengali": return new Locale("bn");
            case "Marathi": return new Locale("mr");
            case "Tamil": return new Locale("ta");
            case "Kannada": return new Locale("kn");
            case "Malayalam": return new Locale("ml");
            // Any other stored value is taken as a language code as it stands, e.g. "fr".
            default: return new Locale(language);
        }
    }
}
