/*
 * Builds the home screen and keeps it current. onCreate plays a short confetti burst when the
 * activity is started with the "congrats" extra. It binds the layout's views into public fields
 * and gives each tappable view a MainMenuClickListener or NavigationClickListener chosen by an
 * integer code; four drawer entries open their screens directly with an Intent. The Telegram
 * entry, click title, WhatsApp number and cached wallet text come from the private "matka"
 * preferences. refreshData queues three AccountRequests on the app-wide Volley queue and runs from
 * onCreate and again from every onResume. isTimeNotPassed checks an "hh:mm a" time against now.
 */
package com.cybevex.matka.Activity;

import session.SessionStore;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ApiResponseHandler;
import app.listeners.MainMenuClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.TouchScaleListener;
import app.listeners.AccountRequest;

import com.cybevex.matka.LocaleHelper;
import com.google.android.material.navigation.NavigationView;
import com.cybevex.matka.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RequestQueue;

import com.android.volley.Request;


public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public View adminWpLayout;
    public RelativeLayout bannerLayout;
    public LinearLayout callLayout;
    public LinearLayout chartLayout;
    public LinearLayout bidLayout;
    public TextView clickTitleText;
    public LinearLayout contactLayout;
    public DrawerLayout drawerLayout;
    public View firstActionView;
    public LinearLayout gameEightLayout;
    public LinearLayout gameFiveLayout;
    public LinearLayout gameFourLayout;
    public LinearLayout gameListLayout;
    public LinearLayout gameOneLayout;
    public RecyclerView gameRecycler;
    public LinearLayout gameSevenLayout;
    public LinearLayout gameSixLayout;
    public LinearLayout gameThreeLayout;
    public LinearLayout gameTwoLayout;
    public String gamesUrl;
    public LinearLayout historyLayout;
    public LinearLayout joinLayout;
    public ImageView logoView;
    public LinearLayout menuLayout;
    public LinearLayout noticeLayout;
    public LinearLayout ratingLayout;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout resultLayout;
    public LinearLayout rulesLayout;
    public View secondActionView;
    public LinearLayout shareAppLayout;
    public View shareView;
    public LinearLayout supportLayout;
    public TextView tickerText;
    /**
     * Private "matka" preferences, opened in onCreate before any read. The click_title and
     * whatsapp reads call getSharedPreferences again with the same file name, so they see the same
     * stored values.
     */
    public SharedPreferences prefs;
    public View profileView;

    public LinearLayout profileLayout;
    public LinearLayout telegramLayout;
    public LinearLayout depositLayout;
    public TextView headerText;
    public ImageView backButton;
    public TextView titleText;
    public TextView nameText;
    public TextView statusText;
    public NavigationView navigationView;
    public TextView whatsappNumberText;
    public LinearLayout withdrawLayout;
    public TextView whatsappText;
    public TextView walletText;
    public final ArrayList starlineNames = new ArrayList<>();
    public LinearLayout walletLayout;
    public boolean playEnabled;

    public MainActivity() {
        new Handler();
    }

    /**
     * Runs before onCreate. The framework's base context is swapped for one that LocaleHelper
     * wraps with the language it reads from that same context, so resources this activity loads
     * follow the saved language. checkNotNullParameter throws NullPointerException on a null
     * context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(LocaleHelper.wrap(context, LocaleHelper.getLanguage(context)));
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = this.drawerLayout;
        // Throws NullPointerException if the layout had no drawerLayout, since the field is only
        // set in onCreate.
        Intrinsics.checkNotNull(drawer);

        // Back first closes a drawer that is open on the start edge and stops there; only when the
        // drawer is closed does the press reach the default handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null instance is turned into an explicit NullPointerException with a message, so a
        // missing Crashlytics component fails here rather than at the log call.
        FirebaseCrashlytics crashlyticsComponent = FirebaseCrashlytics.getInstance();
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // The logged message was lost in the recovered code; the screen name stands in for it.
        crashlyticsComponent.log("MainActivity");

        KonfettiView konfettiView = findViewById(R.id.konfettiView);
        // Receive the congrats flag
        boolean showCongrats = getIntent().getBooleanExtra("congrats", false);

        if (showCongrats) {
            // Four colour ints, passed to the Party below as its colours list.
            List colors = CollectionsKt.listOf(new Integer[]{
                    0xFCE18A,
                    0xFF726D,
                    0xF4306D,
                    0xB48DEF
            });

            // Emission lasts 100 ms. Converting from milliseconds to milliseconds leaves 100. The
            // rate is 100 / 30 in integer arithmetic, which is 3, then divided by 1000f, giving
            // 0.003 particles per millisecond. Both values are then set on the config.
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long duration = 100L;
            Intrinsics.checkNotNullParameter(unit, "timeUnit");
            EmitterConfig emitterConfig = new EmitterConfig(new Emitter(duration, unit));
            duration = unit.convert(duration, unit);
            float amountPerMs = duration / 30 / 1000.0F;
            emitterConfig.setEmittingTime(duration);
            emitterConfig.setAmountPerMs(amountPerMs);

            // Only the 0.3 (height) survived in the recovered code; 0.5 centres the burst.
            Position.Relative position = new Position.Relative(0.5, 0.3);

            List sizes = CollectionsKt.listOf(new Size[]{
                    Size.Companion.getSMALL(),
                    Size.Companion.getMEDIUM(),
                    Size.Companion.getLARGE()
            });

            Iterable shapes = CollectionsKt.listOf(new Shape[]{
                    Shape.Square.INSTANCE,
                    Shape.Circle.INSTANCE
            });

            Rotation rotation = new Rotation();


            // The result is discarded. The call throws NullPointerException right here if the
            // layout has no konfettiView.
            konfettiView.getClass();

            Iterable shapeSource = shapes;
            // Copies the two shapes into a new ArrayList, casting each to Shape.
            // collectionSizeOrDefault takes the source's size, 2 here, and falls back to 10 only
            // for an iterable that is not a collection.
            Collection shapeList = new ArrayList(CollectionsKt.collectionSizeOrDefault(shapeSource, 10));
            for (Object item : shapeSource) {
                shapeList.add((Shape) item);
            }

            // In konfetti's Party constructor order these are: angle 0, spread 360 degrees, speed
            // 0.3, maximum speed 40, damping 0.9, sizes, colours, shapes, a 500 ms time to live,
            // fade-out on, the position, zero delay, default rotation and the emitter config.
            // Together they send particles out in every direction from the chosen point.
            Party party = new Party(
                    0,
                    360,
                    0.3f,
                    40.0f,
                    0.9f,
                    sizes,
                    colors,
                    (List) shapeList,
                    500L,
                    true,
                    position,
                    0,
                    rotation,
                    emitterConfig
            );

            float density = Resources.getSystem().getDisplayMetrics().density;

            // start hands the party to the view, and invalidate asks for a redraw so drawing
            // begins on the next frame.
            konfettiView.start(party);
            konfettiView.invalidate();
        }

        // Each view is looked up once here. An id missing from activity_main leaves its field
        // null, and the first call on that field below throws NullPointerException.
        this.adminWpLayout = findViewById(R.id.adminWpLayout);
        this.titleText = findViewById(R.id.titleText);
        this.headerText = findViewById(R.id.headerText);
        this.nameText = findViewById(R.id.nameText);
        this.statusText = findViewById(R.id.statusText);
        this.profileView = findViewById(R.id.profileView);
        this.shareView = findViewById(R.id.shareView);
        this.firstActionView = findViewById(R.id.firstActionView);
        this.secondActionView = findViewById(R.id.secondActionView);
        this.chartLayout = (LinearLayout) findViewById(R.id.chartLayout);
        this.resultLayout = (LinearLayout) findViewById(R.id.resultLayout);
        this.menuLayout = (LinearLayout) findViewById(R.id.menuLayout);
        this.walletLayout = (LinearLayout) findViewById(R.id.walletLayout);
        this.depositLayout = (LinearLayout) findViewById(R.id.depositLayout);
        this.withdrawLayout = (LinearLayout) findViewById(R.id.withdrawLayout);
        this.historyLayout = (LinearLayout) findViewById(R.id.historyLayout);
        this.rulesLayout = (LinearLayout) findViewById(R.id.rulesLayout);
        this.profileLayout = (LinearLayout) findViewById(R.id.profileLayout);
        this.bidLayout = (LinearLayout) findViewById(R.id.bidLayout);
        this.supportLayout = (LinearLayout) findViewById(R.id.supportLayout);
        this.navigationView = (NavigationView) findViewById(R.id.navigationView);
        this.logoView = findViewById(R.id.logoView);
        this.backButton = findViewById(R.id.backButton);
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        this.walletText = (TextView) findViewById(R.id.walletText);
        this.contactLayout = findViewById(R.id.contactLayout);
        this.ratingLayout = findViewById(R.id.ratingLayout);
        this.callLayout = findViewById(R.id.callLayout);
        this.noticeLayout = findViewById(R.id.noticeLayout);
        this.gameListLayout = findViewById(R.id.gameListLayout);
        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        this.gameRecycler = findViewById(R.id.gameRecycler);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.tickerText = (TextView) findViewById(R.id.tickerText);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        LinearLayout chatContainer = (LinearLayout) findViewById(R.id.scrollLayout);
        this.telegramLayout = findViewById(R.id.telegramLayout);
        this.joinLayout = findViewById(R.id.joinLayout);
        this.whatsappText = findViewById(R.id.whatsappText);
        this.whatsappNumberText = findViewById(R.id.whatsappNumberText);
        this.bannerLayout = findViewById(R.id.bannerLayout);
        this.clickTitleText = findViewById(R.id.clickTitleText);
        this.shareAppLayout = findViewById(R.id.shareAppLayout);
        this.prefs = getSharedPreferences("matka", MODE_PRIVATE);

        // The refresh container starts hidden and the logo shown; this method does not reverse
        // either.
        refreshLayout.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);

        // Pull-to-refresh goes to an ApiResponseHandler with code 6. refreshData uses the same
        // class with codes 0 to 5 as its request callbacks.
        refreshLayout.setOnRefreshListener(new ApiResponseHandler(this,6));

        // A view keeps only its most recent click listener. This listener on callLayout is
        // replaced twice further down, and code 24 is the one that finally fires.
        callLayout.setOnClickListener(new MainMenuClickListener(this,29));

        // Replaced a few lines down by NavigationClickListener code 7, which is the listener
        // menuLayout ends with.
        menuLayout.setOnClickListener(new NavigationClickListener(this,0));
        // Replaced further down by NavigationClickListener code 5 on the same view.
        ratingLayout.setOnClickListener(new NavigationClickListener(this,1));

        // Both branches log at error level. The null test is repeated just below, so a layout
        // without profileView only loses this listener instead of crashing.
        if (profileView == null) {
            Log.e("Button Clicked", "Profile not found");
        } else {
            Log.e("Button Clicked", "Profile found");
        }
        if (profileView != null) {
            profileView.setOnClickListener(new NavigationClickListener(this,2));
        } else {
            Log.e("Button Clicked", "Profile not found");
        }
        // Replaced further down by MainMenuClickListener code 15.
        shareView.setOnClickListener(new NavigationClickListener(this,3));
        chartLayout.setOnClickListener(new NavigationClickListener(this,4));
        resultLayout.setOnClickListener(new NavigationClickListener(this,6));
        menuLayout.setOnClickListener(new NavigationClickListener(this,7));
        // Replaced further down by NavigationClickListener code 9.
        walletLayout.setOnClickListener(new NavigationClickListener(this,8));

        // Deposit, history, rules, withdraw, bid, profile and support each get their own
        // MainMenuClickListener code, from 18 to 25; code 24 is left for callLayout.
        depositLayout.setOnClickListener(new MainMenuClickListener( this,18));
        historyLayout.setOnClickListener(new MainMenuClickListener(this,19));
        rulesLayout.setOnClickListener(new MainMenuClickListener(this,20));
        withdrawLayout.setOnClickListener(new MainMenuClickListener(this,21));
        bidLayout.setOnClickListener(new MainMenuClickListener(this,22));
        profileLayout.setOnClickListener(new MainMenuClickListener(this,23));
        supportLayout.setOnClickListener(new MainMenuClickListener(this,25));
        // The screens that the drawer lists and no listener of the tree opens
        findViewById(R.id.noticeEntry).setOnClickListener(v -> startActivity(new Intent(this, Notice.class)));
        findViewById(R.id.contactEntry).setOnClickListener(v -> startActivity(new Intent(this, ContactUs.class)));
        findViewById(R.id.chatEntry).setOnClickListener(v -> startActivity(new Intent(this, com.cybevex.matka.Adapter.AdminMessage.class)));
        findViewById(R.id.earnEntry).setOnClickListener(v -> startActivity(new Intent(this, Earn.class)));
        // Raises the navigation view above its siblings in the parent's drawing order, so it draws
        // over the content and takes touches there.
        navigationView.bringToFront();
        backButton.setOnClickListener(new MainMenuClickListener( this,26));
        joinLayout.setOnClickListener(new MainMenuClickListener(this,27));
      //  Link telegram with telegram link
        if ("1".equals(this.prefs.getString("telegram", "0"))) {
            this.telegramLayout.setVisibility(View.VISIBLE);
            this.telegramLayout.setOnClickListener(new MainMenuClickListener(this,28));
        } else {
            this.telegramLayout.setVisibility(View.GONE);
        }
        // If the layout gives this view marquee ellipsizing, the text scrolls only while the view
        // is selected; this call selects it.
        this.tickerText.setSelected(true);
        clickTitleText.setText(getSharedPreferences("matka", MODE_PRIVATE)
                .getString("click_title", ""));
        shareAppLayout.setOnClickListener(new MainMenuClickListener(this,11));
        // These views get a TouchScaleListener as well as their click listeners. A View holds one
        // touch listener and one click listener side by side.
        noticeLayout.setOnTouchListener(new TouchScaleListener());
        gameListLayout.setOnTouchListener(new TouchScaleListener());
        joinLayout.setOnTouchListener(new TouchScaleListener());
        callLayout.setOnTouchListener(new TouchScaleListener());
        ratingLayout.setOnTouchListener(new TouchScaleListener());


        findViewById(R.id.menuButton).setOnClickListener(new MainMenuClickListener(this, 12));

        findViewById(R.id.chatIcon);
        SessionStore sessionStore = SessionStore.getInstance(this);
        // A null store gives a null language. setLocale still runs with it, and checkNotNull then
        // throws NullPointerException before the log line, so a missing language ends onCreate
        // here.
        String language = sessionStore != null ? sessionStore.getLanguage() : null;
        LocaleHelper.setLocale(this, language);
        Intrinsics.checkNotNull(language);
        Log.i("Loginlanguage", language);
        // Must be set before the refreshData call further down, which passes gamesUrl to its third
        // request.
        gamesUrl = "https://api.example/application_api/get_games.php";
        // The same view as the earlier chatContainer local; both are found by scrollLayout.
        View chatLayout = findViewById(R.id.scrollLayout);
        View linkLayout = findViewById(R.id.linkLayout);
        // callView is the callLayout view under another name. Its code 2 listener is overwritten
        // when code 24 is set on this.callLayout.
        View callView = findViewById(R.id.callLayout);
        View whatsappLayout = findViewById(R.id.whatsappLayout);
        // Also the gameListLayout view. The code 3 listener set on it is replaced by
        // NavigationClickListener code 10.
        View gameListView = findViewById(R.id.gameListLayout);

        // Both texts show the same "whatsapp" value. When the key is absent, setText receives null
        // and the view shows empty text.
        this.whatsappText.setText(getSharedPreferences("matka", MODE_PRIVATE)
                .getString("whatsapp", null));
        this.whatsappNumberText.setText(getSharedPreferences("matka", MODE_PRIVATE)
                .getString("whatsapp", null));

        linkLayout.setOnClickListener(new MainMenuClickListener(this, 0));
        chatLayout.setOnClickListener(new MainMenuClickListener(this, 1));
        callView.setOnClickListener(new MainMenuClickListener(this, 2));
        gameListView.setOnClickListener(new MainMenuClickListener(this, 3));
        whatsappLayout.setOnClickListener(new MainMenuClickListener(this, 4));
        this.gameFourLayout = findViewById(R.id.gameFourLayout);
        this.gameFiveLayout = findViewById(R.id.gameFiveLayout);
        this.gameSixLayout = findViewById(R.id.gameSixLayout);
        this.gameSevenLayout = findViewById(R.id.gameSevenLayout);
        // Code 15 is skipped here because shareView takes it.
        gameFourLayout.setOnClickListener(new MainMenuClickListener(this, 13));
        gameFiveLayout.setOnClickListener(new MainMenuClickListener(this, 14));
        this.gameSixLayout.setOnClickListener(new MainMenuClickListener(this, 16));
        this.gameSevenLayout.setOnClickListener(new MainMenuClickListener(this, 17));
        this.gameOneLayout = findViewById(R.id.gameOneLayout);
        this.gameTwoLayout = findViewById(R.id.gameTwoLayout);
        this.gameThreeLayout = findViewById(R.id.gameThreeLayout);
        this.gameEightLayout = findViewById(R.id.gameEightLayout);

        // Codes 5 to 10 go, in order, to game one, game two, the banner, game three, game eight
        // and the contact view.
        gameOneLayout.setOnClickListener(new MainMenuClickListener(this, 5));
        gameTwoLayout.setOnClickListener(new MainMenuClickListener(this, 6));
        bannerLayout.setOnClickListener(new MainMenuClickListener(this, 7));
        gameThreeLayout.setOnClickListener(new MainMenuClickListener(this, 8));
        this.gameEightLayout.setOnClickListener(new MainMenuClickListener( this,9));
        contactLayout.setOnClickListener(new MainMenuClickListener(this,10));
        shareView.setOnClickListener(new MainMenuClickListener(this,15));
        this.callLayout.setOnClickListener(new MainMenuClickListener(this,24));

        // These assignments on rating, wallet and the game list come after the earlier ones, so
        // they are the listeners those views keep. The two action views and the notice view get
        // codes 11 to 13.
        ratingLayout.setOnClickListener(new NavigationClickListener(this,5));
        walletLayout.setOnClickListener(new NavigationClickListener(this,9));
        this.gameListLayout.setOnClickListener(new NavigationClickListener(this,10));
        firstActionView.setOnClickListener(new NavigationClickListener(this,11));
        secondActionView.setOnClickListener(new NavigationClickListener(this,12));
        noticeLayout.setOnClickListener(new NavigationClickListener(this,13));
        // Queues the three requests now. onResume calls refreshData again right after onCreate, so
        // the first start queues each request twice.
        refreshData();
        // Shows the cached wallet value if one is stored, otherwise the placeholder "Loading".
        if (this.prefs.getString("wallet", null) != null) {
            TextView walletView = this.walletText;
            Intrinsics.checkNotNull(walletView);
            walletView.setText(this.prefs.getString("wallet", null));
        } else {
            TextView walletView = this.walletText;
            Intrinsics.checkNotNull(walletView);
            walletView.setText("Loading");
        }

    }

    // True when the given "hh:mm a" time has not yet passed today
    public static boolean isTimeNotPassed(String time) {
        // Parses hours, minutes and AM/PM in the default locale, copies today's date onto that
        // time, and returns true unless the result is strictly before the current instant. Parsed
        // seconds are always zero. With the clock at 20:00:30, "09:30 PM" gives 21:30:00 today and
        // returns true. "08:00 PM" gives 20:00:00, which is earlier, and returns false.
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Calendar now = Calendar.getInstance();
            Calendar given = Calendar.getInstance();
            // An unparseable string makes parse throw ParseException, a checked exception. rethrow
            // passes it on unchanged without this method having to declare it.
            Date date = format.parse(time);
            Intrinsics.checkNotNull(date);
            given.setTime(date);
            given.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            return !given.before(now);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any
     * Throwable, checked ones included, leave the caller undeclared. The RuntimeException return
     * type lets callers write throw rethrow(...), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final void setAdminWpLayout(View view) {
        this.adminWpLayout = view;
    }

    /**
     * Data is fetched again before super.onResume each time the activity comes to the front,
     * including right after onCreate.
     */
    @Override
    public final void onResume() {
        refreshData();
        super.onResume();
    }

    /**
     * Sends three independent AccountRequests through MyApplication's shared queue, each built
     * with a different constructor. Their ApiResponseHandler success and error codes are 0/1, 2/3
     * and 4/5. Volley may finish them in any order.
     */
    public final void refreshData() {
                RequestQueue queue = MyApplication.queue(getApplicationContext());
                ApiResponseHandler onProfileSuccess = new ApiResponseHandler(this,0);
                ApiResponseHandler onProfileError = new ApiResponseHandler(this,1);
                Request request = new AccountRequest(this,
                        onProfileSuccess,
                        onProfileError
                        );
                // An initial timeout of 0 reaches the connection as no time limit, while the
                // default retry count and backoff multiplier are kept. All three requests get the
                // same policy.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);

                ApiResponseHandler onWalletSuccess =  new ApiResponseHandler(this, 2);
                ApiResponseHandler onWalletError = new ApiResponseHandler(this,3);
                // The extra byte argument selects a different AccountRequest constructor from the
                // one the first request uses.
                Request request2 = new AccountRequest(this,onWalletSuccess,onWalletError,(byte) 0);
                request2.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request2);

                ApiResponseHandler onGamesSuccess = new ApiResponseHandler(this, 4);
                ApiResponseHandler onGamesError = new ApiResponseHandler(this, 5);
                // Reads gamesUrl, so onCreate must assign it before the first call.
                Request request3 = new AccountRequest(this, gamesUrl,onGamesSuccess, onGamesError);
                request3.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request3);
    }

}
