/*
 * Confirmation screen whose back press always returns to MainActivity and finishes this activity;
 * its back arrow and action button are wired to ThankYouClickListener with codes 0 and 1.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;
import com.cybevex.matka.Utils.latonormal;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ThankYouClickListener;

public class ThankYou extends AppCompatActivity {

    /**
     * Listener code for the back arrow; the action button uses 1.
     */
    public static final int DEFAULT_VALUE = 0;
    public latobold actionText;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onBackPressed() {
        // Back never returns to the previous screen. MainActivity is started from the application
        // context, which is not an activity, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish is called before the superclass handler, so this screen leaves the stack whatever
        // the default back handling does.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        latonormal titleText = findViewById(R.id.thankTitle);
        actionText = findViewById(R.id.submitBtn);
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        findViewById(R.id.backArrow).setOnClickListener(new ThankYouClickListener(this, DEFAULT_VALUE));
        actionText.setOnClickListener(new ThankYouClickListener(this, 1));
    }
}
