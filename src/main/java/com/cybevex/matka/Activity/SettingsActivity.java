/*
 * Shows settings with a notification switch. Its starting state is the "Notifications" boolean in
 * the "matka" preferences, which defaults to on when never saved. Toggles go to
 * NotificationToggleListener with this activity, and the back arrow goes to ToolbarClickListener
 * mode 4.
 */
package com.cybevex.matka.Activity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.NotificationToggleListener;
import app.listeners.ToolbarClickListener;

public class SettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_setting);

        SwitchMaterial notifySwitch = findViewById(R.id.notification);

        boolean isNotificationEnabled =
                getSharedPreferences("matka", MODE_PRIVATE)
                        .getBoolean("Notifications", true);

        // The saved state is applied before the listener is attached, so setting it up does not
        // fire the toggle handler.
        notifySwitch.setChecked(isNotificationEnabled);
        notifySwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(4, this));
    }
}
