/*
 * Menu of six rows leading to history, results and market screens. onCreate binds each row and
 * gives it a UserOptionsClickListener with a code from 1 to 6, with 0 for the back arrow.
 * openScreen maps those same numbers to the activity it starts. Unlike most screens here, this one
 * does not override attachBaseContext, and it turns on edge-to-edge drawing.
 */
package com.cybevex.matka.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import com.cybevex.matka.R;

import app.listeners.UserOptionsClickListener;

public class UserOptions extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public View delhiRow;
    public View historyRow;
    public View starlineRow;
    public View profileRow;
    public View jodiRow;
    public View playHistoryRow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the window is already drawn behind the system bars when
        // the layout first appears.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_options);

        findViewById(R.id.backArrow).setOnClickListener(new UserOptionsClickListener(this, DEFAULT_VALUE));

        profileRow = findViewById(R.id.profileRow);

        historyRow = findViewById(R.id.historyRow);

        playHistoryRow = findViewById(R.id.playHistoryRow);

        starlineRow = findViewById(R.id.starlineRow);

        delhiRow = findViewById(R.id.delhiRow);

        jodiRow = findViewById(R.id.jodiRow);

        profileRow.setOnClickListener(new UserOptionsClickListener(this, 1));

        historyRow.setOnClickListener(new UserOptionsClickListener(this, 2));

        playHistoryRow.setOnClickListener(new UserOptionsClickListener(this, 3));

        starlineRow.setOnClickListener(new UserOptionsClickListener(this, 4));

        delhiRow.setOnClickListener(new UserOptionsClickListener(this, 5));

        jodiRow.setOnClickListener(new UserOptionsClickListener(this, 6));
    }

    /**
     * Starts the screen for an id: 1 opens PlayHistory with no extra, 2 GameResultsMain, 3
     * PlayHistory with type=starline, 4 StarlineTimings with market "Star line", 5 PlayHistory
     * with type=delhi, and 6 DelhiJodiMarkets. Any other id, including 0, starts nothing. For
     * example, openScreen(3) passes "starline" under the key "type".
     */
    public final void openScreen(int screenId) {
        if (screenId == 1) {
            startActivity(new Intent(UserOptions.this, PlayHistory.class));
        } else if (screenId == 2) {
            startActivity(new Intent(UserOptions.this, GameResultsMain.class));
        } else if (screenId == 3) {
            startActivity(new Intent(UserOptions.this, PlayHistory.class).putExtra("type", "starline"));
        } else if (screenId == 4) {
            startActivity(new Intent(UserOptions.this, StarlineTimings.class).putExtra("market", "Star line"));
        } else if (screenId == 5) {
            startActivity(new Intent(UserOptions.this, PlayHistory.class).putExtra("type", "delhi"));
        } else if (screenId == 6) {
            startActivity(new Intent(UserOptions.this, DelhiJodiMarkets.class));
        }

        playHistoryRow = findViewById(R.id.playHistoryRow);

        starlineRow = findViewById(R.id.starlineRow);

        delhiRow = findViewById(R.id.delhiRow);

        jodiRow = findViewById(R.id.jodiRow);

    }
}
