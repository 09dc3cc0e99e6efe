package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen language. It has a file of its own, so clearing the "matka" preferences at
 * logout keeps it.
 */
public final class SessionStore {
    private static SessionStore instance;
    public final Context context;
    public final SharedPreferences preferences;

    private SessionStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static synchronized SessionStore getInstance(Context context) {
        // The application context outlives activities, so the singleton holds no activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context makes a new instance bound to it.
        if (instance == null || instance.context != appContext) {
            instance = new SessionStore(appContext);
        }
        return instance;
    }

    /** "English" until a language is chosen. */
    public final String getLanguage() {
        return preferences.getString("language", "English");
    }

    public final void setLanguage(String language) {
        // apply() writes to disk in the background. getLanguage sees the new value at once.
        preferences.edit().putString("language", language).apply();
    }
}
