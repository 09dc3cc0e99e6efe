/*
 * Shows the same six-language picker as LanguageActivity, but on the lang_selection_screen layout
 * and without a back control. After LocaleHelper wraps the base context, onCreate obtains the
 * SessionStore and then wires the rows. Each row gets an ActionClickListener holding the row and
 * code 2. The select button gets a ToolbarClickListener with code 8, so confirming goes through a
 * different listener class than in LanguageActivity.
 */
package com.cybevex.matka.Activity.language;

import session.SessionStore;

import java.util.Arrays;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.List;

import app.listeners.ActionClickListener;
import app.listeners.ToolbarClickListener;

public final class LanguageSelectionActivity extends AppCompatActivity {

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
        // Setting the layout first is required, since initViews looks up every view by id in it.
        setContentView(R.layout.lang_selection_screen);

        initPreferences();
        initViews();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // LocaleHelper.getLanguage reads the language from the incoming context, and wrap builds
        // the context that this activity's resources will use.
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


        // Rows are held in a fixed order, English at index 0 through Tamil at index 5.
        languageOptions = Arrays.asList(new LinearLayout[]{languageEnglish, languageHindi, languageGujarati, languageBengali, languageMarathi, languageTamil});
        Iterator iterator = languageOptions.iterator();
        while (iterator.hasNext()) {
            View view = (LinearLayout) iterator.next();
            // Code 2 separates these row clicks from the ones LanguageActivity sends to the same
            // listener class with code 1.
            view.setOnClickListener(new ActionClickListener(this, view, 2));
        }
        languageSelectButton.setOnClickListener(new ToolbarClickListener(8, this));
    }

    private void initPreferences() {
        sessionStore = SessionStore.getInstance(this);
    }
}
