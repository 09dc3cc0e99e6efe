/*
 * Wires the five buttons of this screen to GameHistoryClickListener instances bound to this
 * activity. Each button gets its own mode number: 0 for back, then 1 to 4 for all, main, delhi and
 * starline history. The listener decides what each mode does; this class only assigns the modes.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;

import app.listeners.GameHistoryClickListener;

/**
 * Picks which bid history PlayHistory shows: all, main, delhi or starline.
 */
public class GameHistorySelection extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_game_history_selection);
        findViewById(R.id.backButton).setOnClickListener(new GameHistoryClickListener(this, 0));
        findViewById(R.id.allHistory).setOnClickListener(new GameHistoryClickListener(this, 1));
        findViewById(R.id.mainHistory).setOnClickListener(new GameHistoryClickListener(this, 2));
        findViewById(R.id.delhiHistory).setOnClickListener(new GameHistoryClickListener(this, 3));
        findViewById(R.id.starlineHistory).setOnClickListener(new GameHistoryClickListener(this, 4));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context in the language that LocaleHelper reports before any resource is
        // loaded, so inflated strings use that language.
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
