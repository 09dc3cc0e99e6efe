/*
 * Robolectric tests for the Home routes to Starline markets and timings, Delhi jodi markets,
 * results, charts, game rates and the how-to-play video. The @Before method resets Backend and
 * signs up a new user through the app, so every test starts on MainActivity. Helpers lay out a
 * RecyclerView and read row text by resource id name, find a row by one field's text, and click a
 * row and then settle. Most tests tap a screen, check row counts and texts, open a bet screen, and
 * compare the Intent extras it received.
 */
package com.cybevex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.*;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.SignUp;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.Backend;

/** Starline, delhi jodi, results and charts, game rates and how to play, from Home. */
@RunWith(RobolectricTestRunner.class)
public class StarlineDelhiResultsTest {
    /**
     * The refusal text that several screens show when the stored session no longer matches.
     */
    static final String NOT_AUTHORIZED = "You are not authorized to use this, please login again";

    /** A new user signed up through the app, on Home. */
    @Before
    public void signedUpOnHome() {
        Backend.reset();
        launch();
        settle(); // the first launch in a JVM can go quiet before Splash's delayed start has asked the server
        // languageEnglish is not tapped here, unlike the other tests' first runs; this flow relies
        // on the language screen's default choice.
        tap("languageSelectButton");
        type("phoneField", "9876543210");
        tap("bottomView");
        ((SignUp) current()).fcmToken = "fcm-token"; // what SignUpFcmListener stores once FCM answers
        type("name", "Ravi"); type("email", "r@x.in"); type("password", "secret1"); type("pin", "1234");
        // Every test below begins on Home, so the tap ids that follow belong to Home's layout.
        assertEquals("MainActivity", name(tap("submit")));
    }

    static String name(Activity a) { return a.getClass().getSimpleName(); }

    /**
     * Looks up the id by name in the row's own package resources, so rows from any list can be
     * read without compiled R ids. An unknown name gives a null view and a NullPointerException.
     */
    static String text(View v, String idName) {
        return ((TextView) v.findViewById(v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName()))).getText().toString();
    }

    /** The rows of a list on the top screen, laid out as shown. */
    static List<View> rows(String list) {
        // Robolectric does not lay out views by itself. Measuring exactly 1080 by 4000 pixels and
        // calling layout makes the RecyclerView bind its rows as children. Rows that do not fit in
        // that height may not be counted.
        RecyclerView rv = (RecyclerView) view(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> r = new ArrayList<>();
        // Children come back in layout order, so index 0 is the first row shown.
        for (int i = 0; i < rv.getChildCount(); i++) r.add(rv.getChildAt(i));
        return r;
    }

    /** The first row of list whose field shows value. */
    static View row(String list, String field, String value) {
        // Returns the first match in display order, so with duplicate values the earlier row wins.
        for (View r : rows(list)) if (text(r, field).equals(value)) return r;
        // An AssertionError makes a missing row fail the test with the list and value named, not
        // with a NullPointerException.
        throw new AssertionError("no row with " + field + " = " + value + " in " + list);
    }

    /**
     * Returns the screen the app settles on after the click, so callers can check where it went.
     */
    static Activity click(View v) { v.performClick(); return settle(); }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    // ---- starline ----

    @Test
    public void starlineMarketsOpenTheirGamesBetScreensAndChart() {
        // noticeLayout on Home opens the Starline market list.
        assertEquals("StarlineMarkets", name(tap("noticeLayout")));
        assertEquals(4, rows("recyclerView").size());
        // The open market is found by its status text, not by position, so the test does not
        // depend on row order.
        View open = row("recyclerView", "starlineStatus", "Betting is running");
        String market = text(open, "starlineName");
        assertEquals("*-***", text(open, "starlineResult")); // not drawn yet
        assertEquals("StarlineGames", name(click(open)));
        String[][] games = {{"optionOneButton", "SpDpTp", "singlepatti"}, {"optionTwoButton", "SpMotor", "singlepatti"},
            {"shareButton", "SingleBet", "Single Digit"}, {"rateButton", "SingleBet", "Single Pana"}, {"helpButton", "SingleBet", "Double Pana"},
            {"walletButton", "SingleBet", "Triple Pana"}, {"historyButton", "OddEven", "Single Digit"}};
        for (String[] g : games) {
            Activity bet = tap(g[0]);
            assertEquals(g[0], g[1], name(bet));
            assertEquals(market, bet.getIntent().getStringExtra("market"));
            assertEquals(g[2], bet.getIntent().getStringExtra("game"));
            // Going back must return to StarlineGames so the next button can be tapped on the same
            // screen.
            assertEquals("StarlineGames", name(back()));
        }
        assertEquals("StarCharts", name(tap("optionThreeButton")));
        List<View> chart = rows("chartList");
        assertEquals(7, chart.size());
        // The first chart row is today's date, and its result is still masked. Older rows must
        // show a drawn result of three digits, a dash and one digit.
        assertEquals(LocalDate.now().toString(), text(chart.get(0), "resultName"));
        assertEquals("***-*", text(chart.get(0), "resultValue"));
        assertTrue(text(chart.get(1), "resultValue").matches("\\d{3}-\\d"));
    }

    /** UserOptions starts StarlineTimings, which reads the "market" extra for its slots and chart. */
    @Test
    public void starlineTimingsShowRatesSlotsAndResultsAndOpenTheChart() {
        assertEquals("UserOptions", name(tap("gameFourLayout")));
        Activity timings = tap("starlineRow");
        assertEquals("StarlineTimings", name(timings));
        // These views are filled from the selected market and its rates, checked as literal "10 =
        // N" strings.
        assertEquals("Star line", ((TextView) view("set_text")).getText().toString());
        assertEquals("10 = 95", ((TextView) view("former")).getText().toString());
        assertEquals("10 = 10000", ((TextView) view("sangam")).getText().toString());
        List<View> slots = rows("timinglist");
        assertEquals(4, slots.size());
        assertTrue(text(slots.get(0), "timingResult").matches("\\d{3}-\\d"));
        tap("startime"); // the results overlay: each slot's name and result
        assertEquals(View.VISIBLE, view("overlayLayout").getVisibility());
        assertEquals(text(slots.get(0), "timingResult"), text(row("historylist", "resultName", "Starline 1"), "resultValue"));
        // back() here is expected to close the overlay while staying on StarlineTimings, because
        // the same timing list is searched next.
        back();
        View open = row("timinglist", "timingStatus", "Betting is running");
        Activity games = click(open);
        assertEquals("StarlineGames", name(games));
        assertEquals("Star line", games.getIntent().getStringExtra("market"));
        // The games screen must receive both the market name and the clicked slot's time as
        // extras.
        assertEquals(text(open, "timingTime"), games.getIntent().getStringExtra("timing"));
        back();
        assertEquals("Charts", name(tap("share_text")));
        assertEquals("https://charts.example/application_api/chart/getChart.php?market=Star%20line",
            shadowOf((WebView) view("chartWebView")).getLastLoadedUrl());
    }

    /** A slot or market whose time has passed only says so; it opens no games. */
    @Test
    public void closedStarlineMarketsAndSlotsOpenNothing() {
        tap("noticeLayout");
        // Clicking a closed market leaves the app on StarlineMarkets with a toast instead of
        // opening games.
        assertEquals("StarlineMarkets", name(click(row("recyclerView", "starlineName", "Starline 1"))));
        assertEquals("Betting closed", toast());
        back();
        tap("gameFourLayout");
        tap("starlineRow");
        // The toast is reset first, so the next assertion sees the slot's toast and not the one
        // left from the markets screen.
        ShadowToast.reset();
        assertEquals("StarlineTimings", name(click(row("timinglist", "timingStatus", "Betting closed"))));
        assertEquals("Betting closed", toast());
    }

    // ---- delhi jodi ----

    @Test
    public void delhiJodiMarketsOpenTheirGamesBetScreens() {
        assertEquals("DelhiJodiMarkets", name(tap("gameListLayout")));
        View closed = row("resultRecycle", "marketName", "DELHI NIGHT");
        assertEquals("Market Closed", text(closed, "marketStatus"));
        assertTrue(text(closed, "marketResult").matches("\\d\\d"));
        assertEquals("DelhiJodiMarkets", name(click(closed)));
        assertEquals("Market closed", toast());
        View open = row("resultRecycle", "marketName", "DELHI NOON");
        assertEquals("Market Running", text(open, "marketStatus"));
        assertEquals("**", text(open, "marketResult"));
        assertEquals("DelhiGames", name(click(open)));
        // As in the Starline table, each row gives the button id, the expected bet screen and the
        // expected "game" extra. The button ids are used exactly as spelled in the layout.
        String[][] games = {{"firstIcon", "SingleBet", "Single Digit"}, {"secondIcon", "JodiBulk", "jodi"},
            {"thierdIcon", "RedBracket", "Red Bracket"}, {"forthIcon", "OddEven", "Single Digit"}, {"fifthIcon", "SingleBetBulk", "Single Digit"}};
        for (String[] g : games) {
            Activity bet = tap(g[0]);
            assertEquals(g[0], g[1], name(bet));
            assertEquals("DELHI NOON", bet.getIntent().getStringExtra("market"));
            assertEquals(g[2], bet.getIntent().getStringExtra("game"));
            assertEquals("DelhiGames", name(back()));
        }
    }

    // ---- results and charts ----

    @Test
    public void resultsMatchHomeAndAChartOpensOnItsUrl() {
        // The Home list's value for this market is read first, so the results screen is compared
        // against what Home showed rather than a fixed number.
        String golden = text(row("gameRecycler", "marketName", "GOLDEN EVENING"), "marketResult");
        tap("gameFourLayout");
        assertEquals("GameResultsMain", name(tap("historyRow")));
        assertEquals(golden, text(row("resultsList", "resultName", "GOLDEN EVENING"), "resultValue"));
        assertEquals("**", text(row("resultsList", "resultName", "DELHI NOON"), "resultValue"));
        assertEquals(9, rows("resultsList").size());
        // The first back leaves GameResultsMain and the second leaves UserOptions, returning to
        // Home before gameListLayout is tapped.
        back(); back();
        tap("gameListLayout");
        assertEquals("ChartMenu", name(tap("ticket")));
        assertEquals(6, rows("resultRecycle").size());
        // Typing into the search field filters the chart list as the text changes; "noon" leaves
        // one of the six charts.
        type("searchFeild", "noon");
        assertEquals(1, rows("resultRecycle").size());
        assertEquals("Charts", name(click(row("resultRecycle", "chartName", "DELHI NOON"))));
        assertEquals("https://charts.example/application_api/chart/getChart.php?market=DELHI+NOON",
            shadowOf((WebView) view("chartWebView")).getLastLoadedUrl());
    }

    @Test
    public void chartSearchMatchesAnyPartOfTheNameIgnoringCaseAndSpaces() {
        tap("gameListLayout");
        tap("ticket");
        // Each case is the search text followed by the chart names expected in order. "zzz"
        // expects none, padded spaces are ignored, and the empty search restores all six.
        String[][] cases = {{"DeLhI", "DELHI NOON", "DELHI NIGHT"}, {"  star ", "Star line"}, {"night", "CITY NIGHT", "DELHI NIGHT"},
            {"zzz"}, {"", "SUNRISE DAY", "CITY NIGHT", "GOLDEN EVENING", "DELHI NOON", "DELHI NIGHT", "Star line"}};
        for (String[] c : cases) {
            type("searchFeild", c[0]);
            List<String> shown = new ArrayList<>();
            for (View r : rows("resultRecycle")) shown.add(text(r, "chartName"));
            // subList(1, c.length) drops the search text, so {"zzz"} expects an empty list. The
            // search text is the failure message.
            assertEquals(c[0], List.of(c).subList(1, c.length), shown);
        }
    }

    // ---- rates and how to play ----

    @Test
    public void gameRatesAndHowToPlay() {
        assertEquals("GameRates", name(tap("resultLayout")));
        List<View> rates = rows("ratesList");
        // Seven rate rows are expected, with Single Digit first.
        assertEquals(7, rates.size());
        assertEquals("Single Digit", text(rates.get(0), "resultName"));
        assertEquals("10 = 95", text(rates.get(0), "resultValue"));
        assertEquals("10 = 100000", text(row("ratesList", "resultName", "Full Sangam"), "resultValue"));
        back();
        assertEquals("HowToPlay", name(tap("historyLayout")));
        assertEquals("Pick a market, a game and your numbers, then place the bet.", ((TextView) view("howToPlayText")).getText().toString());
        // The player's WebView sits inside the view hierarchy, so it is found by type instead of
        // by id.
        WebViewYouTubePlayer player = find((ViewGroup) view("youtube_player_view"), WebViewYouTubePlayer.class);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The callbacks are copied before being called, so a callback that registers or
        // unregisters during onAvailable cannot break the loop. Telling every callback the network
        // is up lets the player start loading.
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) cb.onAvailable(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle(); // the network is up: the player loads its page
        // The page-to-app bridge is fetched by the name the player registers. Calling sendReady
        // stands in for the page's own ready signal.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendReady(); // the player page says it is ready: the video from get_wallet is cued
        shadowOf(Looper.getMainLooper()).idle();
        // The failure message is the last loaded URL, so a mismatch shows which script call was
        // made.
        assertTrue(shadowOf(player).getLastLoadedUrl(), shadowOf(player).getLastLoadedUrl().contains("cueVideo('WaTcCww_kVc'"));
    }

    /**
     * Depth-first search over the child views in order. The type test comes before descending, so
     * a matching ViewGroup is returned itself. It returns null when nothing matches.
     */
    static <T> T find(ViewGroup g, Class<T> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) { T t = find((ViewGroup) v, type); if (t != null) return t; }
        }
        return null;
    }

    // ---- the nosession reply ----

    /** Once another login has taken the session, each list screen shows the server's refusal instead of a list. */
    @Test
    public void aStaleSessionIsRefusedOnEveryListScreen() {
        // Writing a different session value before any of these screens starts makes each of their
        // server requests use a session the server no longer accepts.
        RuntimeEnvironment.getApplication().getSharedPreferences("matka", 0).edit().putString("session", "stale").commit();
        String[] screens = {"StarlineTimings", "DelhiJodiMarkets", "ChartMenu", "GameResultsMain", "GameRates"};
        for (String s : screens) {
            ShadowToast.reset();
            // The class name is built from the package and screen name, so one loop covers all
            // five screens. The "market" extra is included because StarlineTimings reads it.
            Activity a = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.cybevex.matka.Activity." + s).putExtra("market", "Star line"));
            // ShadowToast was reset just before, so the toast checked belongs to this screen, with
            // the screen name as the failure message.
            assertEquals(s, NOT_AUTHORIZED, toast());
            for (String list : new String[]{"timinglist", "resultRecycle", "resultsList", "ratesList"}) {
                // Only some of these list ids exist in each layout. A null lookup is skipped, and
                // a missing adapter counts as zero rows.
                int id = a.getResources().getIdentifier(list, "id", a.getPackageName());
                RecyclerView rv = a.findViewById(id);
                if (rv != null) assertEquals(s, 0, rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount());
            }
            // back() closes the screen just checked before the next one starts.
            back();
        }
        assertNotNull(current());
    }
}
