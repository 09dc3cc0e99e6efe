/*
 * Fills the screen from two strings in the "matka" prefs. how_to_play is parsed as HTML into the
 * text view. how_to_play_url is handed to a VideoCueListener in mode 2, attached to the YouTube
 * player view. A missing key falls back to an empty string.
 */
package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import player.VideoCueListener;

/**
 * Shows the how-to-play text (HTML) and video that Splash stored in the "matka" prefs.
 */
public class HowToPlay extends AppCompatActivity {
    public TextView howToPlayText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_how_to_play);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        SharedPreferences preferences = getSharedPreferences("matka", 0);
        howToPlayText = findViewById(R.id.howToPlayText);
        // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
        howToPlayText.setText(HtmlCompat.fromHtml(preferences.getString("how_to_play", ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
        YouTubePlayerView youtubePlayer = findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer lets the player follow this activity's
        // pause and destroy events.
        getLifecycle().addObserver(youtubePlayer);
        youtubePlayer.addYouTubePlayerListener(new VideoCueListener(2, preferences.getString("how_to_play_url", "")));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }
}
