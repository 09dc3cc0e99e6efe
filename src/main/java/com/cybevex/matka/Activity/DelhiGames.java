package com.cybevex.matka.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import actions.ActionClickListener;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listeners.DelhiGamesClickListener;

import session.SessionStore;

public class DelhiGames extends AppCompatActivity {
    // Constants
    public static final int defaultValue = 0;

    public ImageView backButton;
    public ImageView firstGameIcon;
    /**
     * The second and third icons are declared as plain View, so their lookups need no cast and
     * only View methods are available on them.
     */
    public View secondGameIcon;
    public View thirdGameIcon;
    public ImageView fourthGameIcon;
    public ImageView fifthGameIcon;
    public String market;
    /**
     * A raw list; within this class only populateDigits empties and fills it.
     */
    public final ArrayList digits = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base, LocaleHelper.getLanguage(base)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_dilhi_games);
        
        // Initialize views
        backButton = (ImageView) findViewById(R.id.backiconn);
        latobold titleView = (latobold) findViewById(R.id.titlebar);
        firstGameIcon = (ImageView) findViewById(R.id.firstIcon);
        fifthGameIcon = (ImageView) findViewById(R.id.fifthIcon);
        fourthGameIcon = (ImageView) findViewById(R.id.forthIcon);
        thirdGameIcon = findViewById(R.id.thierdIcon);
        secondGameIcon = findViewById(R.id.secondIcon);
        
        // Load language
        String currentLanguage = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), currentLanguage);
        
        // Get market from intent
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, so market may be null.
        market = intent.getStringExtra("market");
        
        // Setup back button
        backButton.setOnClickListener(new ActionClickListener(11, this));
        
        // Setup game icon click listeners
        firstGameIcon.setOnClickListener(new DelhiGamesClickListener(this, 0));
        secondGameIcon.setOnClickListener(new DelhiGamesClickListener(this, 1));
        thirdGameIcon.setOnClickListener(new DelhiGamesClickListener(this, 2));
        fourthGameIcon.setOnClickListener(new DelhiGamesClickListener(this, 3));
        fifthGameIcon.setOnClickListener(new DelhiGamesClickListener(this, 4));
    }

    /**
     * Resets digits to the ten strings "0" to "9" in ascending order; the entries are Strings, not
     * Integers.
     */
    public final void populateDigits() {
        ArrayList list = this.digits;
        // Clearing first makes repeated calls safe: two calls leave 10 entries, not 20.
        list.clear();
        list.add("0");
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        list.add("9");
    }
}
