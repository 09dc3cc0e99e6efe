/*
 * Robolectric tests that play every bet game of a main market through the real screens against the
 * stub Backend. They check the screen each game ends on, input errors, toasts, dialogs and the
 * Home wallet. Each test starts with Backend.reset and a freshly signed-up user. play runs a
 * space-separated script of taps and typed values, and backToGames unwinds to StarlineGames so
 * that each game starts from the same screen.
 */
package com.cybevex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.cybevex.matka.Activity.StarlineGames;
import com.cybevex.matka.Activity.ThankYou;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.StartApp;

/** Bets on a main market, each game opened from the market's games screen. */
@RunWith(RobolectricTestRunner.class)
public class BetsTest {
    /**
     * Compared exactly with the dialog's message, so any change of wording breaks the tests.
     */
    static final String WALLET_LOW = "You don't have enough wallet balance to place this bet, Recharge your wallet to play";
    /** Each game as the user plays it on the games screen (a view tapped, or id=text typed), and its cost. */
    static final String[] GAMES = {
        "shareButton numberInput=5 amountInput=10 submitButton",                       // single digit
        "rateButton numberInput=128 amountInput=10 submitButton",                      // single pana
        "helpButton numberInput=100 amountInput=10 submitButton",                      // double pana
        "walletButton numberInput=777 amountInput=10 submitButton",                    // triple pana
        "optionOneButton single_btn digitsInput=1 amountInput=10 submitButton placeBetButton", // SP: the 12 single pannas of 1
        "optionTwoButton digitsInput=1234 amountInput=10 submitButton",                // SP motor: 123 124 134 234
        "historyButton closeTab evenTab amountInput=10 submitButton",                  // odd-even: 0 2 4 6 8, close
        "jodiBulkButton amountInput=20 numberInput=12 numberInput=34 submitButton",    // jodis are added as typed
        "singleBulkButton amountInput=10 digit3 closeButton digit7 submitView",        // 3 open, 7 close
        "pannaBulkButton numberInput=128 amountInput=15 addButton submitView",
        "redBracketButton amountInput=10 submitButton",                                // ten jodis
        "halfSangamButton amountInput=10 submitButton",
        "fullSangamButton amountInput=10 submitButton"};
    /**
     * COSTS[i] is the stake of GAMES[i], so the two arrays must stay aligned. For example, SP is
     * 12 pannas x 10 = 120, SP motor 4 x 10 = 40, odd-even 5 x 10 = 50, jodi bulk 2 x 20 = 40,
     * single bulk 2 x 10 = 20 and red bracket 10 x 10 = 100.
     */
    static final int[] COSTS = {10, 10, 10, 10, 120, 40, 50, 40, 20, 15, 100, 10, 10};

    @Before
    public void signedUp() {
        Backend.reset();
        HomeTest.signUp();
    }

    /** Plays a game's steps; returns the screen they end on. */
    static Activity play(String steps) {
        for (String step : steps.split(" ")) {
            // A step with "=" after its first character types the text after the first "=" into
            // the view named before it, so "amountInput=10" types "10" into amountInput. Any other
            // step is tapped by its id name.
            int eq = step.indexOf('=');
            if (eq > 0) type(step.substring(0, eq), step.substring(eq + 1));
            else tap(step);
        }
        // Returns the screen on top after the last step, which may be the bet screen, ThankYou or
        // Login.
        return current();
    }

    /** Closes what a game left open (a dialog, ThankYou, the bet screen) down to the games screen. */
    static void backToGames() {
        // Only the latest dialog is dismissed, which is enough because each game leaves at most
        // one open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Finishes the top screen one at a time. settle lets the lifecycle run so that current()
        // moves down to the screen below.
        while (!(current() instanceof StarlineGames)) {
            current().finish();
            settle();
        }
    }

    static void assertWalletLow(String game) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The failure message carries the latest toast, to show what the app said instead of the
        // dialog.
        assertTrue(game + " shows no dialog, toast: " + ShadowToast.getTextOfLatestToast(), dialog != null && dialog.isShowing());
        assertEquals(WALLET_LOW, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void everyGameOfAMainMarketPlacesItsBetAndTheWalletPaysForIt() {
        // 5000 covers all thirteen games, whose costs add up to 445.
        HomeTest.fund(5000);
        HomeTest.openGames("CITY NIGHT");
        int spent = 0;
        for (int i = 0; i < GAMES.length; i++) {
            Activity end = play(GAMES[i]);
            // A failure names the script and the latest toast.
            assertEquals(GAMES[i] + " / toast: " + ShadowToast.getTextOfLatestToast(), "ThankYou", end.getClass().getSimpleName());
            spent += COSTS[i];
            backToGames();
        }
        StartApp.back(); // Home refreshes on its return
        // 5000 - 445 = 4555 is expected once Home refreshes.
        assertEquals(String.valueOf(5000 - spent), HomeTest.text("walletText"));
    }

    @Test
    public void theNumbersAmountsAndSessionsChosenAreTheOnesPlayed() {
        HomeTest.fund(1000);
        // SUNRISE DAY's open result is out ("123-4*-***"), its close result is not.
        String openDigit = HomeTest.rowText("SUNRISE DAY", R.id.marketResult).substring(4, 5);
        HomeTest.openGames("SUNRISE DAY");
        // The same digit is bet in both sessions: the open bet wins and the close bet stays
        // pending.
        Activity end = play("singleBulkButton amountInput=10 digit" + openDigit + " closeButton digit" + openDigit + " submitView");
        assertEquals("ThankYou", end.getClass().getSimpleName());
        backToGames();
        // 1000 - 20 staked + 95 won = 1075 is expected on Home.
        StartApp.back();
        // 20 staked; the open bet has won 10 x 9.5, the close bet waits for its result.
        assertEquals("1075", HomeTest.text("walletText"));
    }

    @Test
    public void aBetWithoutAValidNumberOrAmountIsNotSent() {
        HomeTest.fund(500);
        HomeTest.openGames("CITY NIGHT");
        // Each case holds a script, the view whose error is checked and the expected error text.
        // The bulk scripts stop at typing or adding, where the check is made.
        String[][] cases = {
            {"shareButton numberInput=12 amountInput=10 submitButton", "numberInput", "Enter valid number"},
            {"shareButton numberInput=5 submitButton", "amountInput", "Enter points"},
            {"rateButton numberInput=100 amountInput=10 submitButton", "numberInput", "Enter valid number"},
            {"optionOneButton digitsInput=12 amountInput=10 submitButton", "digitsInput", "Enter valid digit"},
            {"optionOneButton digitsInput=1 amountInput=5 submitButton", "amountInput", "Enter amount between 10 - 10000"},
            {"optionTwoButton digitsInput=1211 amountInput=10 submitButton", "digitsInput", "Enter at least 3 different digits"},
            {"optionTwoButton digitsInput=123 submitButton", "amountInput", "Enter points"},
            {"jodiBulkButton amountInput=5 numberInput=12", "amountInput", "Enter amount between 10 - 10000"},
            {"pannaBulkButton numberInput=100 amountInput=10 addButton", "numberInput", "Enter valid number"},
            {"pannaBulkButton numberInput=128 amountInput=5 addButton", "amountInput", "Enter amount between 10 - 10000"},
            {"historyButton submitButton", "amountInput", "Enter points"},
            {"redBracketButton submitButton", "amountInput", "Enter points"}};
        for (String[] c : cases) {
            play(c[0]);
            // String.valueOf turns a missing error into "null", so the assertion fails and names
            // the script instead of throwing.
            assertEquals(c[0], c[2], String.valueOf(((TextView) view(c[1])).getError()));
            backToGames();
        }
        for (String game : new String[]{"halfSangamButton submitButton", "fullSangamButton submitButton"}) {
            // Reset, so that a toast left by the previous game cannot satisfy the check.
            ShadowToast.reset();
            play(game);
            assertEquals(game, "Enter points", ShadowToast.getTextOfLatestToast());
            backToGames();
        }
        // Nothing to send: no digit is added without an amount, SP/DP/TP has built no bets.
        play("singleBulkButton digit3 submitView");
        // Still on SingleBetBulk after settling means nothing was submitted.
        assertEquals("SingleBetBulk", settle().getClass().getSimpleName());
        backToGames();
        play("optionOneButton placeBetButton");
        assertEquals("SpDpTp", settle().getClass().getSimpleName());
        backToGames();
        StartApp.back();
        // The unchanged 500 shows that none of the rejected bets was charged.
        assertEquals("500", HomeTest.text("walletText"));
    }

    @Test
    public void aWalletThatDoesNotCoverTheBetGetsTheRechargeMessage() {
        // No funding: only the signup wallet is loaded, and the test expects every game to hit the
        // low-wallet dialog.
        HomeTest.pullToRefresh();
        HomeTest.openGames("CITY NIGHT");
        for (String game : GAMES) {
            play(game);
            assertWalletLow(game);
            backToGames();
        }
        StartApp.back();
        // 100 points: odd-even stakes the amount on 5 digits, red bracket on 10 jodis.
        HomeTest.fund(100);
        HomeTest.openGames("CITY NIGHT");
        for (String game : new String[]{"historyButton amountInput=21 submitButton", "redBracketButton amountInput=11 submitButton"}) {
            play(game);
            assertWalletLow(game);
            backToGames();
        }
        // A stake equal to the balance, 10 x 10 = 100, must still go through.
        assertEquals("ThankYou", play("redBracketButton amountInput=10 submitButton").getClass().getSimpleName());
    }

    @Test
    public void aBetFromASessionEndedElsewhereOpensLoginAlone() {
        String[] games = {GAMES[10], GAMES[4]}; // red bracket, SP
        for (int i = 0; i < games.length; i++) {
            // @Before ran only once, so from the second game on a new user is signed up by hand.
            if (i > 0) signedUp();
            HomeTest.fund(5000);
            HomeTest.openGames("CITY NIGHT");
            // A login on another phone: the server's replies now carry another session than this one.
            RuntimeEnvironment.getApplication().getSharedPreferences("matka", 0).edit().putString("session", "elsewhere").apply();
            assertEquals(games[i], "Login", play(games[i]).getClass().getSimpleName());
            // No ThankYou anywhere among the tracked screens means the bet was not placed before
            // the switch to Login.
            assertTrue(games[i], StartApp.screens.stream().noneMatch(screen -> screen.get() instanceof ThankYou));
        }
    }

    @Test
    public void aBetForAUserTheServerDoesNotKnowIsToldToLogInAgain() {
        HomeTest.fund(5000);
        HomeTest.openGames("CITY NIGHT");
        Backend.reset(); // the server has dropped the account
        for (String game : GAMES) {
            ShadowToast.reset();
            Activity end = play(game);
            String toast = ShadowToast.getTextOfLatestToast();
            // A missing toast fails here too, with the script and the null text in the message.
            assertTrue(game + ": " + toast, toast != null && toast.contains("not authorized"));
            // The user must not reach ThankYou for a bet the server rejected.
            assertTrue(game, !(end.getClass().getSimpleName().equals("ThankYou")));
            backToGames();
        }
    }
}
