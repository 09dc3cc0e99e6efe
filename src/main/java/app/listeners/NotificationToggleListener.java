/*
 * Keeps a notifications switch and Firebase Cloud Messaging in step. Each change of the switch
 * stores the new state under the "Notifications" key. It then subscribes to the "all" topic or
 * unsubscribes from it.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cybevex.matka.Activity.SettingsActivity;


public final class NotificationToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    /** The FCM topic the switch subscribes to; its name was lost in decompilation. */
    public static final String TOPIC = "all";
    public final SettingsActivity activity;

    public NotificationToggleListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        SettingsActivity activity = this.activity;
        // Mode 0 is Context.MODE_PRIVATE. The same file name holds the session, PIN and profile
        // data read by the other listeners here.
        SharedPreferences prefs = activity.getSharedPreferences("matka", 0);
        // apply() writes asynchronously, so the topic call below does not wait for disk I/O.
        prefs.edit().putBoolean("Notifications", checked).apply();
        if (checked) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // Operation codes 16 and 17 were the subscribe and unsubscribe of TOPIC.
            messaging.subscribeToTopic(TOPIC);
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.unsubscribeFromTopic(TOPIC);
        }
    }
}
