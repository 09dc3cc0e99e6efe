/*
 * Builds the screen for entering numbers and amounts for one market game. It reads the market,
 * game type, open flag and optional timing from the launching intent, builds three lists of
 * three-digit pannas, and then shows or hides the session chooser. Every tab, panna-type, submit
 * and place-bet listener is constructed with this activity, along with a mode number that tells
 * the listeners apart. A broadcast receiver lives from onCreate to onDestroy. onResume reloads the
 * wallet balance from shared preferences each time the screen becomes active.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import receivers.StatusReceiver;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.LocaleHelper;
import com.cybevex.matka.R;
import com.cybevex.matka.Utils.latobold;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import helpers.SpDpActionListener;
import helpers.SpDpClickListener;
import app.listeners.UiHelpers;
import watchers.InputWatcher;
import dialogs.LoadingDialog;

public class SpDpTp extends AppCompatActivity {
    /**
     * Mode passed to the open-tab and submit listeners. onResume also uses it as the
     * shared-preferences mode, where 0 equals Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_MODE = 0;
    public ImageView backButton;
    public final ArrayList<HashMap<String, String>> data = new ArrayList<>();
    public EditText digitsInput;
    public latobold doubleButton;
    public String gameType;
    public LinearLayout headerLayout;
    public String sessionsCsv;
    public String amountsCsv;
    public String numbersCsv;
    public LoadingDialog loadingDialog;
    public EditText amountInput;
    public latobold singleButton;
    public latobold submitButton;
    public latobold tripleButton;
    public TextView closeTab;
    public TextView marketTitle;
    public String market;
    public SharedPreferences preferences;
    public latobold placeBetButton;
    /**
     * onCreate replaces this with a freshly built list of single pannas, so the initial empty list
     * only exists before onCreate runs. doublesList and triplesList follow the same pattern.
     */
    public ArrayList<String> singlesList = new ArrayList<>();
    public ArrayList<String> doublesList = new ArrayList<>();
    public ArrayList<String> triplesList = new ArrayList<>();
    public RecyclerView resultsList;
    public LinearLayout sessionLayout;
    public TextView openTab;
    /**
     * Starts as "0", but onCreate overwrites it with the "open_av" extra, which is null when the
     * launching intent lacks that extra.
     */
    public String openAvailable = "0";
    public Spinner sessionSpinner;
    /**
     * Stays empty unless the intent carries a "timing" extra. The presence of that extra, even
     * with an empty value, also hides the session chooser.
     */
    public String timing = "";
    public final ArrayList pannaGroupA = new ArrayList();
    public final ArrayList pannaGroupB = new ArrayList();
    public final ArrayList pannaGroupC = new ArrayList();
    public RecyclerView numbersList;
    public String apiUrl;
    public EditText searchInput;
    public TextView walletBalance;
    /**
     * 0 by default. onCreate sets it to 1 only when openAvailable is exactly "0".
     */
    public int sessionIndex = 0;
    public int pannaType = 0;
    public final ArrayList<String> entries = new ArrayList<>();
    public int totalAmount = 0;
    public StatusReceiver statusReceiver;

    public SpDpTp() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_spdptp);
        this.backButton = findViewById(R.id.backButton);
        this.sessionSpinner = findViewById(R.id.sessionSpinner);
        this.digitsInput = findViewById(R.id.digitsInput);
        this.amountInput = findViewById(R.id.amountInput);
        this.submitButton = findViewById(R.id.submitButton);
        this.numbersList = findViewById(R.id.recyclerView);
        this.searchInput = findViewById(R.id.searchInput);
        this.placeBetButton = findViewById(R.id.placeBetButton);
        this.marketTitle = findViewById(R.id.marketTitle);
        this.walletBalance = findViewById(R.id.walletBalance);
        TextView marketTitleView = findViewById(R.id.marketTitle);
        this.openTab = findViewById(R.id.openTab);
        this.closeTab = findViewById(R.id.closeTab);
        this.sessionLayout = findViewById(R.id.sessionLayout);
        this.headerLayout = findViewById(R.id.headerLayout);
        TextView date_txt = findViewById(R.id.date_txt);

        // The pattern puts the abbreviated month and the day on the first line and the four-digit
        // year on the second. Month names follow the device's default locale.
        String todayDate = new SimpleDateFormat("MMM, d\nyyyy", Locale.getDefault()).format(new Date());
        date_txt.setText(todayDate);
        // Back is handled by SpDpActionListener in mode 2. The same class later serves submit in
        // mode 0 and place-bet in mode 1.
        this.backButton.setOnClickListener(new SpDpActionListener(this, 2));
        ImageView logoutButton = (ImageView) findViewById(R.id.logout_btn);
        LinearLayout sp = (LinearLayout) findViewById(R.id.sp);
        this.singleButton = (latobold) findViewById(R.id.single_btn);
        this.doubleButton = (latobold) findViewById(R.id.double_btn);
        this.tripleButton = (latobold) findViewById(R.id.panna_btn);
        LinearLayout vs = (LinearLayout) findViewById(R.id.vs);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        this.resultsList = (RecyclerView) findViewById(R.id.resultsList);
        // Applies the stored language to the application context. attachBaseContext has already
        // wrapped this activity's own context before onCreate.
        String language = SessionStore.getInstance(getApplicationContext()).getLanguage();
        LocaleHelper.setLocale(getApplicationContext(), language);
        this.openAvailable = getIntent().getStringExtra("open_av");
        // The endpoint path comes from a string resource appended to the fixed API base.
        this.apiUrl = "https://backend.example/application_api/" + getString(R.string.app_base_link_endpoint);
        if (getIntent().hasExtra("timing")) {
            this.timing = getIntent().getStringExtra("timing");
        }

        // Mode 0 is Context.MODE_PRIVATE. onResume reads the "wallet" key from this same "matka"
        // file.
        this.preferences = getSharedPreferences("matka", 0);

        // Both extras are dereferenced when the title is built, so the intent must supply "game"
        // and "market".
        this.gameType = getIntent().getStringExtra("game");
        this.market = getIntent().getStringExtra("market");
        ArrayList<String> validNumbers = getIntent().getStringArrayListExtra("list");
        // Every literal in this list has three different digits, for example "128" and "578".
        ArrayList<String> singlePannas = new ArrayList<>();
        singlePannas.add("128");
        singlePannas.add("137");
        singlePannas.add("146");
        UiHelpers.addFourItems(singlePannas,"236", "245", "290", "380");
        UiHelpers.addFourItems(singlePannas,"470", "489", "560", "678");
        UiHelpers.addFourItems(singlePannas,"579", "589", "129", "138");
        UiHelpers.addFourItems(singlePannas,"147", "156", "237", "246");
        UiHelpers.addFourItems(singlePannas,"345", "390", "480", "570");
        UiHelpers.addFourItems(singlePannas,"679", "120", "139", "148");
        UiHelpers.addFourItems(singlePannas,"157", "238", "247", "256");
        UiHelpers.addFourItems(singlePannas,"346", "490", "580", "670");
        UiHelpers.addFourItems(singlePannas,"689", "130", "149", "158");
        UiHelpers.addFourItems(singlePannas,"167", "239", "248", "257");
        UiHelpers.addFourItems(singlePannas,"347", "356", "590", "680");
        UiHelpers.addFourItems(singlePannas,"789", "140", "159", "168");
        UiHelpers.addFourItems(singlePannas,"230", "249", "258", "267");
        UiHelpers.addFourItems(singlePannas,"348", "357", "456", "690");
        UiHelpers.addFourItems(singlePannas,"780", "123", "150", "169");
        UiHelpers.addFourItems(singlePannas,"178", "240", "259", "268");
        UiHelpers.addFourItems(singlePannas,"349", "358", "457", "367");
        UiHelpers.addFourItems(singlePannas,"790", "124", "160", "179");
        UiHelpers.addFourItems(singlePannas,"250", "269", "278", "340");
        UiHelpers.addFourItems(singlePannas,"359", "368", "458", "467");
        UiHelpers.addFourItems(singlePannas,"890", "125", "134", "170");
        UiHelpers.addFourItems(singlePannas,"189", "260", "279", "350");
        UiHelpers.addFourItems(singlePannas,"369", "378", "459", "567");
        UiHelpers.addFourItems(singlePannas,"468", "126", "135", "180");
        UiHelpers.addFourItems(singlePannas,"234", "270", "289", "360");
        UiHelpers.addFourItems(singlePannas,"379", "450", "469", "478");
        UiHelpers.addFourItems(singlePannas,"568", "127", "136", "145");
        UiHelpers.addFourItems(singlePannas,"190", "235", "280", "370");
        UiHelpers.addFourItems(singlePannas,"479", "460", "569", "389");
        singlePannas.add("578");
        this.singlesList = singlePannas;
        // Every literal here has exactly two equal digits and one different digit, such as "100"
        // and "334".
        ArrayList<String> doublePannas = new ArrayList<>();
        doublePannas.add("100");
        doublePannas.add("119");
        doublePannas.add("155");
        doublePannas.add("227");
        doublePannas.add("335");
        UiHelpers.addFourItems(doublePannas,"344", "399", "588", "669");
        UiHelpers.addFourItems(doublePannas,"200", "110", "228", "255");
        UiHelpers.addFourItems(doublePannas,"336", "499", "660", "688");
        UiHelpers.addFourItems(doublePannas,"778", "300", "166", "229");
        UiHelpers.addFourItems(doublePannas,"337", "355", "445", "599");
        UiHelpers.addFourItems(doublePannas,"779", "788", "400", "112");
        UiHelpers.addFourItems(doublePannas,"220", "266", "338", "446");
        UiHelpers.addFourItems(doublePannas,"455", "699", "770", "500");
        UiHelpers.addFourItems(doublePannas,"113", "122", "177", "339");
        UiHelpers.addFourItems(doublePannas,"366", "447", "799", "889");
        UiHelpers.addFourItems(doublePannas,"600", "114", "277", "330");
        UiHelpers.addFourItems(doublePannas,"448", "466", "556", "880");
        UiHelpers.addFourItems(doublePannas,"899", "700", "115", "133");
        UiHelpers.addFourItems(doublePannas,"188", "223", "377", "449");
        UiHelpers.addFourItems(doublePannas,"557", "566", "800", "116");
        UiHelpers.addFourItems(doublePannas,"224", "233", "288", "440");
        UiHelpers.addFourItems(doublePannas,"477", "558", "990", "900");
        UiHelpers.addFourItems(doublePannas,"117", "144", "199", "225");
        UiHelpers.addFourItems(doublePannas,"388", "559", "577", "667");
        UiHelpers.addFourItems(doublePannas,"550", "668", "244", "299");
        UiHelpers.addFourItems(doublePannas,"226", "488", "677", "118");
        doublePannas.add("334");
        this.doublesList = doublePannas;
        // Ten literals run from "000" to "999", each with all three digits equal.
        ArrayList<String> triplePannas = new ArrayList<>();
        triplePannas.add("000");
        triplePannas.add("111");
        triplePannas.add("222");
        triplePannas.add("333");
        triplePannas.add("444");
        UiHelpers.addFourItems(triplePannas,"555", "666", "777", "888");
        triplePannas.add("999");
        this.triplesList = triplePannas;
        TextView titleView = this.marketTitle;
        // Underscores are removed rather than turned into spaces: market "day_one" with game
        // "single" gives "DAYONE, SINGLE". Locale.ROOT keeps the upper-casing the same whatever
        // the device language.
        titleView.setText(this.market.replace("_", "").toUpperCase(Locale.ROOT) + ", " + this.gameType.toUpperCase(Locale.ROOT));


            // Only the else branch reads openAvailable. So "open_av" must be non-null whenever the
            // game is not "jodi" and no "timing" extra is present.
            if (this.gameType.equals("jodi") || getIntent().hasExtra("timing")) {
                this.sessionSpinner.setVisibility(View.GONE);
                this.sessionLayout.setVisibility(View.GONE);
            } else {
                ArrayList<String> sessionOptions = new ArrayList<>();
                // With "1", the spinner shows OPEN at position 0 and CLOSE at position 1. Any
                // other value leaves CLOSE as the only option.
                if (this.openAvailable.equals("1")) {
                    sessionOptions.add("OPEN");
                }
                sessionOptions.add("CLOSE");
                this.sessionSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_row_nothing_selected, sessionOptions));
                this.sessionLayout.setVisibility(View.VISIBLE);
                // With the open session unavailable, close is preselected and the tab colours are
                // flipped to show it. sessionIndex = 1 records that state for the click listeners.
                if (this.openAvailable.equals("0")) {
                    this.sessionIndex = 1;
                    this.closeTab.setTextColor(getResources().getColor(R.color.theme));
                    this.closeTab.setBackgroundColor(getResources().getColor(R.color.tabBgSelected));
                    this.openTab.setTextColor(getResources().getColor(R.color.white));
                    this.openTab.setBackgroundColor(getResources().getColor(R.color.tabBgUnselected));
                }
            }

            // Each tab and panna-type button gets its own SpDpClickListener instance with a
            // distinct mode from 0 to 4, all holding this activity.
            this.openTab.setOnClickListener(new SpDpClickListener(this,DEFAULT_MODE    ));

            this.closeTab.setOnClickListener(new SpDpClickListener(this, 1));

            this.singleButton.setOnClickListener(new SpDpClickListener(  this, 2));

            this.doubleButton.setOnClickListener(new SpDpClickListener( this, 3 ));

            this.tripleButton.setOnClickListener(new SpDpClickListener(  this, 4));
            // The amount field's watcher is built with this activity and the code 9, and it is
            // attached for the life of the view.
            this.amountInput.addTextChangedListener(new InputWatcher(  9,this));
            // The receiver is registered here and unregistered in onDestroy, so it lives as long
            // as this screen.
            registerReceiver(statusReceiver = new StatusReceiver(   9,this), new IntentFilter("android.intent.action.MAIN"));



            this.submitButton.setOnClickListener(new SpDpActionListener(    this,DEFAULT_MODE  ));
            this.placeBetButton.setOnClickListener(new SpDpActionListener(   this, 1  ));
          }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, LocaleHelper.getLanguage(newBase)));
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registerReceiver call in onCreate. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Reading on every resume picks up a wallet value written elsewhere while this screen was
        // in the background. "0" is shown when the key has never been written.
        this.walletBalance.setText(getSharedPreferences("matka", DEFAULT_MODE).getString("wallet", "0"));
        super.onResume();
    }
}
