package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cybevex.matka.Activity.SettingsActivity;

import A2.TopicOperation;

/**
 * Stores the notification choice and passes a topic operation to FirebaseMessaging.
 */
public final class NotificationToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    public final SettingsActivity activity;

    public NotificationToggleListener(SettingsActivity settingsActivity)
    {
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        SettingsActivity activity = this.activity;
        SharedPreferences prefs = activity.getSharedPreferences("matka", 0);
        // The preference is saved before the Firebase call, so the stored setting follows the
        // switch even if that call later fails.
        prefs.edit().putBoolean("Notifications", checked).apply();
        if (checked) {
            FirebaseMessaging messaging = FirebaseMessaging.c();
            // Operation codes 16 and 17 are the two opposite topic actions for on and off.
            TopicOperation operation = new TopicOperation(16);
            messaging.h.k(operation);
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.c();
            TopicOperation operation = new TopicOperation(17);
            messaging.h.k(operation);
        }
    }
}
