/*
 * Presents a picker of six languages on the activity_language layout and passes every click to
 * listener objects that receive this activity. attachBaseContext wraps the context through
 * LocaleHelper before onCreate runs. onCreate then obtains the SessionStore and wires the views.
 * Each language row gets an ActionClickListener carrying the row itself and code 1. The back card
 * and the select button get ActivityClickListener with codes 0 and 1.
 */
package com.cybevex.matka.Activity.language;

import session.SessionStore;

import java.util.Arrays;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.listeners.ActionClickListener;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.List;

import handlers.ActivityClickListener;

public final class LanguageActivity extends AppCompatActivity {

    // Constants
    public static final int DEFAULT_LANGUAGE_INDEX = 0;

    // UI Components
    public List languageOptions;

    // Data
    public SessionStore sessionStore;

    // State
    public String selectedLanguage;

    // ============================================================
    // Lifecycle Methods
    // ============================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns null for these ids
        // otherwise and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_language);

        // sessionStore is assigned before any listener is attached, so it is already set by the
        // time a click handler can reach it through this activity.
        initPreferences();
        initViews();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity is created, so resources resolve with
        // the value LocaleHelper.getLanguage reads from this context.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    // ============================================================
    // Initialization
    // ============================================================

    private void initViews() {
        LinearLayout languageEnglish = findViewById(R.id.languageEnglish);
        LinearLayout languageHindi = findViewById(R.id.languageHindi);
        LinearLayout languageGujarati = findViewById(R.id.languageGujarati);
        LinearLayout languageBengali = findViewById(R.id.languageBengali);
        LinearLayout languageMarathi = findViewById(R.id.languageMarathi);
        LinearLayout languageTamil = findViewById(R.id.languageTamil);
        Button languageSelectButton = findViewById(R.id.languageSelectButton);
        CardView languageBackArrow = findViewById(R.id.back_btn);


        languageBackArrow.setOnClickListener(new ActivityClickListener(this, 0));
        // The list keeps a fixed order, English at index 0 through Tamil at index 5; Arrays.asList
        // returns a fixed-size list backed by the array.
        languageOptions = Arrays.asList(new LinearLayout[]{languageEnglish, languageHindi, languageGujarati, languageBengali, languageMarathi, languageTamil});
        Iterator iterator = languageOptions.iterator();
        while (iterator.hasNext()) {
            // The raw List yields Object, so the cast is needed; passing the row itself to its
            // listener lets one listener class tell the six rows apart.
            View view = (LinearLayout) iterator.next();
            view.setOnClickListener(new ActionClickListener(this, view, 1));
        }
        languageSelectButton.setOnClickListener(new ActivityClickListener(this, 1));
    }

    private void initPreferences() {
        sessionStore = SessionStore.getInstance(this);
    }
}
