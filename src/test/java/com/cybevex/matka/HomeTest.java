/*
 * Tests Home after a fresh sign-up: what it shows, how it refreshes, what each drawer and menu
 * entry starts, which markets open their games, and how it handles a session the server rejects.
 * Its static helpers are also used by other tests. signUp runs the SignUp screen against the
 * backend stub. pullToRefresh fires Home's refresh listener through reflection and then settles.
 * fund credits the wallet and refreshes. marketRow measures and lays out the market list by hand,
 * so its rows exist to be read or clicked. Each test relies on setup leaving Home as the current
 * screen.
 */
package com.cybevex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.SignUpFcmListener;

import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.SignUp;
import com.cybevex.matka.Activity.StarlineGames;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.Backend;
import stubs.StartApp;

/** Home after sign-up, with its profile, wallet, markets, slider, ticker, refresh, drawer and menu entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The mobile used both for sign-up and by fund to credit the wallet, so the two always refer
     * to the same user.
     */
    static final String MOBILE = "9876543210";

    @Before
    public void signedUp() {
        Backend.reset();
        signUp();
    }

    /** Signs a new user up through the app's SignUp screen, which opens Home; returns Home. */
    static Activity signUp() {
        // The backend is started and the recorded screens are cleared before SignUp is launched,
        // so current() becomes the new SignUp rather than a screen left from an earlier test.
        StartApp.startBackend();
        StartApp.screens.clear();
        StartApp.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.cybevex.matka.Activity.SignUp"));
        // Firebase is out of reach here: its token is delivered as Firebase would deliver it.
        new SignUpFcmListener((SignUp) current()).onComplete(Tasks.forResult("fcm-token"));
        type("mobile", MOBILE);
        type("name", "Ravi Kumar");
        type("password", "secret12");
        type("pin", "1234");
        // tap returns the screen that is current after the tap; submit must lead to MainActivity.
        Activity home = tap("submit");
        assertEquals("MainActivity", home.getClass().getSimpleName());
        return home;
    }

    /** Pulls Home to refresh (the listener the layout was given), then waits for the replies. */
    static void pullToRefresh() {
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection. A renamed or missing field becomes an AssertionError, failing the
        // test where it happens.
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view("refreshLayout"))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // settle lets the refresh replies be handled before callers read the screen.
        settle();
    }

    /** The admin credits the wallet; Home shows it after a pull to refresh. */
    static void fund(int points) {
        // The credit is made on the backend only. Home's wallet text changes only after the
        // refresh that follows.
        Backend.credit(MOBILE, points);
        pullToRefresh();
    }

    static String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Home's row of a market, as laid out in its list. */
    static View marketRow(String market) {
        RecyclerView list = (RecyclerView) view("gameRecycler");
        // A RecyclerView creates no child rows until it is measured and laid out, so the list gets
        // an exact width of 1080 and at most 4000 pixels of height. A market whose row falls below
        // that height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched on exact marketName text. When no row matches, an AssertionError
            // names the market.
            if (market.equals(((TextView) row.findViewById(R.id.marketName)).getText().toString())) return row;
        }
        throw new AssertionError("no market " + market + " on Home");
    }

    static String rowText(String market, int id) {
        return ((TextView) marketRow(market).findViewById(id)).getText().toString();
    }

    /** Opens a market's games screen from Home. */
    static StarlineGames openGames(String market) {
        marketRow(market).performClick();
        // settle returns the screen current after the click. When the click does not open
        // StarlineGames, the cast fails with ClassCastException.
        return (StarlineGames) settle();
    }

    @Test
    public void homeShowsProfileWalletMarketsSliderAndTickerAndRefreshes() {
        assertEquals("Ravi Kumar", text("headerText"));
        assertEquals(MOBILE, text("statusText"));
        assertEquals("0", text("walletText"));
        assertEquals("+919000000001", text("titleText"));
        assertTrue(text("tickerText").startsWith("India's Most Trusted"));
        // A market with no result shows all stars. One with only its open result shows three
        // digits, a dash, one digit and stars, matching a value such as "123-6*-***".
        assertEquals("***-**-***", rowText("CITY NIGHT", R.id.marketResult));
        assertTrue(rowText("SUNRISE DAY", R.id.marketResult).matches("\\d{3}-\\d\\*-\\*\\*\\*"));
        assertTrue(rowText("GOLDEN EVENING", R.id.marketTimes).matches("Open \\d\\d:\\d\\d [AP]M \\| Close \\d\\d:\\d\\d [AP]M"));
        ImageSlider slider = (ImageSlider) view("image_slider");
        assertEquals(3, slider.slides.size());
        assertEquals("https://admin.backend.example/application_api/admin/banner_1.png", slider.slides.get(0).imageUrl);

        // The log is cleared first, so the loop below sees only the refresh's entries; none may
        // mention both getParams and the mobile.
        ShadowLog.clear();
        fund(750);
        assertEquals("750", text("walletText"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("getParams") && item.msg.contains(MOBILE));
        // Home sends on the app's one queue each time it comes back: no new dispatcher threads.
        int dispatchers = StartApp.volleyDispatchers().size();
        // Leaving Home for Wallet and coming back makes Home send again. The number of Volley
        // dispatcher threads must stay the same.
        tap("menuButton");
        StartApp.back();
        assertEquals(dispatchers, StartApp.volleyDispatchers().size());

        // The server's WhatsApp number: the admin link, and the number shown on Home once it is stored.
        view("adminWpLayout").performClick();
        Intent whatsapp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://wa.me/919000000001", whatsapp.getDataString());
        // The admin link is addressed to the WhatsApp package by name, not only by its URL.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // gameSixLayout reopens Home, as the entry table below also shows, and the stored number
        // then appears on it.
        tap("gameSixLayout");
        assertEquals("+919000000001", text("whatsappText"));
    }

    @Test
    public void anEntryWithNoNumberOrLinkStoredLeavesHomeUp() {
        Application app = RuntimeEnvironment.getApplication();
        // apply updates the in-memory preferences at once, so the next click already finds no
        // number; the dial intent then carries only "tel:".
        app.getSharedPreferences("matka", 0).edit().remove("whatsapp").apply();
        view("bannerLayout").performClick();
        assertEquals("tel:", shadowOf(app).getNextStartedActivity().getDataString());
        // No "click_url" is stored, and no app takes the empty link: Home says so and stays.
        shadowOf(app).checkActivities(true);
        view("shareAppLayout").performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof MainActivity);
    }

    /** Runs the drawer's slide (nothing draws here to run it) until it is open or closed as wanted. */
    static boolean slid(DrawerLayout drawer, boolean open) {
        // Tries at most 40 steps of 50 ms, two seconds of looper time, each calling computeScroll
        // to advance the drawer's settling. Returns whether the wanted state was reached.
        for (int i = 0; i < 40 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return drawer.isDrawerOpen(GravityCompat.START) == open;
    }

    @Test
    public void drawerAndMenuEntriesOpenTheirScreens() {
        // Each pair is an entry id and the expected tail of what it starts: the short class name
        // for a component intent, scheme and scheme-specific part for a data intent, and the
        // action otherwise. The check uses endsWith, so "details?id=com.cybevex.matka" matches
        // whatever store link precedes it. "nothing" is recorded when no activity started.
        String[][] entries = {
            {"menuButton", "Wallet"}, {"linkLayout", "NotificationActivity"}, {"callLayout", "DepositMoney"},
            {"gameListLayout", "DelhiJodiMarkets"}, {"whatsappLayout", "Withdraw"}, {"gameOneLayout", "GameHistorySelection"},
            {"gameTwoLayout", "Wallet"}, {"gameFourLayout", "UserOptions"}, {"gameFiveLayout", "TransactionHistory"},
            {"gameSixLayout", "MainActivity"}, {"gameSevenLayout", "FundsActivity"}, {"gameEightLayout", "GameRates"},
            {"contactLayout", "Wallet"}, {"shareView", "Wallet"}, {"ratingLayout", "Withdraw"}, {"walletLayout", "Withdraw"},
            {"firstActionView", "LanguageActivity"}, {"secondActionView", "SettingsActivity"}, {"noticeLayout", "StarlineMarkets"},
            {"menuLayout", "DepositMoney"}, {"profileView", "Profile"}, {"chartLayout", "GameHistorySelection"},
            {"resultLayout", "GameRates"}, {"depositLayout", "WithdrawDetails"}, {"historyLayout", "HowToPlay"},
            {"withdrawLayout", "TransferCoin"},
            {"scrollLayout", "https://server.example/app"}, {"gameThreeLayout", "https://server.example/app"},
            {"rulesLayout", "https://server.example/app"}, {"bannerLayout", "tel:+919000000001"},
            {"bidLayout", "details?id=com.cybevex.matka"}, {"profileLayout", "android.intent.action.SEND"}};
        Context app = RuntimeEnvironment.getApplication();
        for (String[] entry : entries) {
            view(entry[0]).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String opened = next == null ? "nothing"
                : next.getComponent() != null ? next.getComponent().getShortClassName().replaceAll(".*\\.", "")
                : next.getData() != null ? next.getData().getScheme() + ":" + next.getData().getSchemeSpecificPart() : next.getAction();
            assertTrue(entry[0] + " opened " + opened, opened.endsWith(entry[1]));
            // A component intent must also resolve through the package manager, so the target
            // activity has to be declared.
            if (next != null && next.getComponent() != null) assertTrue(opened + " is declared", app.getPackageManager().resolveActivity(next, 0) != null);
        }

        DrawerLayout drawer = (DrawerLayout) view("drawerLayout");
        // backButton opens the drawer and back closes it. Since no frames are drawn, slid advances
        // each slide.
        tap("backButton");
        assertTrue(slid(drawer, true));
        StartApp.back();
        assertTrue(slid(drawer, false));

        // Logout clears the stored user and starts again at Splash.
        view("supportLayout").performClick();
        assertEquals("com.cybevex.matka.Activity.Splash", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Logout removes the stored mobile from the "matka" preferences.
        assertNull(app.getSharedPreferences("matka", 0).getString("mobile", null));
    }

    @Test
    public void onlyARunningMarketOpensItsGames() {
        // The refresh brings in current market statuses before the rows are read.
        pullToRefresh();
        assertEquals("Market Closed", rowText("GOLDEN EVENING", R.id.marketStatus));
        assertEquals("Market Running", rowText("SUNRISE DAY", R.id.marketStatus));
        assertEquals("Market Running", rowText("CITY NIGHT", R.id.marketStatus));
        marketRow("GOLDEN EVENING").performClick();
        // A closed market stays on Home and shows a toast, while a running one opens StarlineGames
        // carrying its name with the games layout visible.
        assertEquals("MainActivity", settle().getClass().getSimpleName());
        assertEquals("Market closed", ShadowToast.getTextOfLatestToast());

        StarlineGames games = openGames("CITY NIGHT");
        assertEquals("CITY NIGHT", games.marketName);
        assertEquals(View.VISIBLE, view("mainGamesLayout").getVisibility());
    }

    @Test
    public void aSessionTheServerDoesNotKnowIsToldToLogInAgain() {
        // Another login elsewhere: the server no longer takes this device's session.
        RuntimeEnvironment.getApplication().getSharedPreferences("matka", 0).edit().putString("session", "stale").apply();
        // The refresh sends the stale session. The refusal appears as a toast, and Home stays the
        // current screen.
        pullToRefresh();
        assertEquals("You are not authorized to use this, please login again", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof MainActivity);
    }
}
