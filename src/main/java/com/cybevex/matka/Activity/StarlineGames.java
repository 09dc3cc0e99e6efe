/*
 * Presents a menu of games for the market named in the "market" extra and stores that name and the
 * "timing" extra on the activity. Each button gets a listener built with this activity and a mode
 * number. A separate block of bulk and sangam buttons is shown only when the intent carries
 * "open_av". populateDigits rebuilds the list of single digits whenever it is called.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.listeners.MainGamesClickListener;
import app.listeners.StarlineGamesClickListener;
import app.listeners.ToolbarClickListener;

public class StarlineGames extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0x00000000;
    /**
     * Filled only by populateDigits and empty until that method runs.
     */
    public final ArrayList<String> digitOptions = new ArrayList<>();
    public ImageView backButton;
    public ImageView historyButton;
    /**
     * Both marketName and timing come straight from intent extras. Each is null when its extra is
     * missing, and nothing in this class checks them.
     */
    public String marketName;
    public ImageView optionOneButton;
    public ImageView optionThreeButton;
    public ImageView optionTwoButton;
    public ImageView rateButton;
    public ImageView helpButton;
    public ImageView shareButton;
    public String timing;
    public ImageView walletButton;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_games);
        this.backButton = (ImageView) findViewById(R.id.backButton);
        this.shareButton = (ImageView) findViewById(R.id.shareButton);
        this.rateButton = (ImageView) findViewById(R.id.rateButton);
        this.helpButton = (ImageView) findViewById(R.id.helpButton);
        this.walletButton = (ImageView) findViewById(R.id.walletButton);
        latobold marketTitle = (latobold) findViewById(R.id.marketTitle);
        this.historyButton = (ImageView) findViewById(R.id.historyButton);
        this.optionOneButton = (ImageView) findViewById(R.id.optionOneButton);
        this.optionTwoButton = (ImageView) findViewById(R.id.optionTwoButton);
        this.optionThreeButton = (ImageView) findViewById(R.id.optionThreeButton);
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        this.marketName = getIntent().getStringExtra("market");
        this.timing = getIntent().getStringExtra("timing");
        // Each StarlineGamesClickListener gets a distinct mode: 0 back, 1 and 2 the first two
        // options, 3 share, 4 rate, 5 help, 6 wallet, 7 history.
        this.backButton.setOnClickListener(new StarlineGamesClickListener(   this,0));
        this.optionOneButton.setOnClickListener(new StarlineGamesClickListener(this, 1));
        this.optionTwoButton.setOnClickListener(new StarlineGamesClickListener(this, 2));
        // The third option is wired to ToolbarClickListener with code 6 instead of
        // StarlineGamesClickListener.
        this.optionThreeButton.setOnClickListener(new ToolbarClickListener(6,this));
        this.shareButton.setOnClickListener(new StarlineGamesClickListener( this,3 ));
        this.rateButton.setOnClickListener(new StarlineGamesClickListener( this, 4  ));
        this.helpButton.setOnClickListener(new StarlineGamesClickListener( this, 5 ));
        this.walletButton.setOnClickListener(new StarlineGamesClickListener( this,6 ));
        this.historyButton.setOnClickListener(new StarlineGamesClickListener(    this, 7 ));
        // A market opened from Home ("open_av") also offers the main-market games.
        findViewById(R.id.mainGamesLayout).setVisibility(getIntent().hasExtra("open_av") ? View.VISIBLE : View.GONE);
        // The bulk buttons are wired even when their layout is GONE. A GONE view receives no
        // clicks, so these listeners can only fire when "open_av" was sent.
        findViewById(R.id.jodiBulkButton).setOnClickListener(new MainGamesClickListener(this, 0));
        findViewById(R.id.singleBulkButton).setOnClickListener(new MainGamesClickListener(this, 1));
        findViewById(R.id.pannaBulkButton).setOnClickListener(new MainGamesClickListener(this, 2));
        findViewById(R.id.redBracketButton).setOnClickListener(new MainGamesClickListener(this, 3));
        findViewById(R.id.halfSangamButton).setOnClickListener(new MainGamesClickListener(this, 4));
        findViewById(R.id.fullSangamButton).setOnClickListener(new MainGamesClickListener(this, 5));
    }

    /**
     * Clearing first means repeated calls leave exactly ten entries, "0" through "9" in ascending
     * order, instead of appending duplicates.
     */
    public final void populateDigits() {
        this.digitOptions.clear();
        this.digitOptions.add("0");
        this.digitOptions.add("1");
        this.digitOptions.add("2");
        this.digitOptions.add("3");
        this.digitOptions.add("4");
        this.digitOptions.add("5");
        this.digitOptions.add("6");
        this.digitOptions.add("7");
        this.digitOptions.add("8");
        this.digitOptions.add("9");
    }
}
