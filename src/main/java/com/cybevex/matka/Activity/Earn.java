package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.EarnClickListener;

import session.SessionStore;

public class Earn extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate; the shown code is not refreshed if the preference changes while the
     * screen is open.
     */
    public latobold codeText;
    public latobold earnButton;

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so the wrapped context already carries the stored language when
        // the layout inflates.
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_earn);
        
        // Initialize views
        codeText = (latobold) findViewById(R.id.codeee);
        earnButton = (latobold) findViewById(R.id.earnButton);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.nestedscroll);
        
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        Log.i("Loginlanguage", currentLanguage);
        
        // Display referral code
        SharedPreferences preferences = getSharedPreferences("matka", 0);
        // A missing key passes null, which TextView shows as empty text.
        codeText.setText(preferences.getString("code", null));
        
        // Setup back button
        findViewById(R.id.backiconn).setOnClickListener(new EarnClickListener(this, 0));
        
        // Setup earn button
        earnButton.setOnClickListener(new EarnClickListener(this, 1));
    }
}
