/*
 * Shows the splash layout with a fading-in logo, applies the saved language, and makes sure a
 * Firebase app exists. After half a second it hands control to a DelayedStart task built with this
 * activity. openLanguageSelection opens the language screen and then closes the splash.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cybevex.matka.LocaleHelper;
import com.google.firebase.FirebaseApp;
import com.cybevex.matka.R;
import com.cybevex.matka.Activity.language.LanguageSelectionActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tasks.DelayedStart;

public class Splash extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public SharedPreferences preferences;

    public static void openLanguageSelection(Splash activity) {
        Intent intent = new Intent(activity.getApplicationContext(), LanguageSelectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        // Finishing after startActivity removes the splash, so Back from the next screen does not
        // return here.
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getString(R.string.splash_note);

        // Loading animation
        ImageView logoView = (ImageView) findViewById(R.id.applogo);
        // The fade_in animation starts at once and runs independently of the delayed task posted
        // below.
        logoView.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.fade_in));

        boolean congrats = getIntent().getBooleanExtra("congrats", false);

        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);

        // Initialize only when no instance exists yet
        ArrayList apps;
        apps = new ArrayList<>(FirebaseApp.getApps(this));
        if (apps.isEmpty()) {
            FirebaseApp.initializeApp(this);
        }

        // Mode 0 is Context.MODE_PRIVATE, opening the same "matka" preferences file the other
        // screens use.
        this.preferences = getSharedPreferences("matka", DEFAULT_CODE);

        final Handler handler = new Handler(getMainLooper());
        // The 500 ms delay is counted from onCreate. The task runs on the main thread because the
        // handler is bound to the main looper.
        handler.postDelayed(new DelayedStart(   5,this), 500);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
