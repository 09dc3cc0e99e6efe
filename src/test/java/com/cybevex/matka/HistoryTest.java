/*
 * Places starline bets through SingleBet, then checks that the bet history filters them by the
 * picked date, and that the wallet's winning and transaction lists include them. A second test
 * checks that the game-history and funds menu entries open the right screens. Setup resets the
 * Backend stub and signs a user up through AppUser. rows counts an adapter's items, treating a
 * list with no adapter as empty. pick drives the date dialog and settles before any list is read.
 */
package com.cybevex.matka;

import static org.junit.Assert.assertEquals;
import static stubs.StartApp.back;
import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.start;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.PlayHistory;
import com.cybevex.matka.Activity.SingleBet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.Backend;

/** Bet history by the picked date, wins, wallet movements; the history and funds menus. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void signedUp() {
        Backend.reset();
        AppUser.signUp("9876500001", "Asha", "pw1");
    }

    /**
     * A list whose adapter is not set yet counts as zero rows instead of throwing.
     */
    private static int rows(String list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * DatePickerDialog takes a zero-based month, so LocalDate's month value is lowered by one:
     * March (3) is set as 2. settle lets the reload finish before rows are counted.
     */
    private static void pick(LocalDate day) {
        tap("date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void historiesShowTheBetsOfThePickedDateTheWinAndTheWalletMovements() {
        // A deposit of 1000 covers the ten bets of 10 each.
        AppUser.deposit("1000");
        // Ten single-digit bets on a starline slot whose result is out (one of them wins), each from the
        // bet screen as StarlineGames opens it.
        List<String> digits = new ArrayList<>(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        // Each bet starts SingleBet as the games screen does, with market "Starline 1" and game
        // "Single Digit", and passes its own copy of the digit list.
        for (String digit : digits) {
            start(new Intent(current(), SingleBet.class).putExtra("market", "Starline 1").putExtra("list", new ArrayList<>(digits))
                    .putExtra("game", "Single Digit").putExtra("timing", ""));
            type("numberInput", digit);
            type("amountInput", "10");
            tap("submitButton");
        }
        back(); // ThankYou -> Home
        tap("gameOneLayout"); // Game History
        tap("starlineHistory");
        // All ten bets are dated today, so the list shows ten before any pick and after picking
        // today, and none after picking yesterday.
        assertEquals(10, rows("historyList"));
        pick(LocalDate.now().minusDays(1));
        assertEquals(0, rows("historyList"));
        pick(LocalDate.now());
        assertEquals(10, rows("historyList"));
        back();
        back();
        tap("contactLayout"); // My Wallet
        tap("View4"); // Winning History
        // Exactly one of the ten digits wins, so there is a single winning row.
        assertEquals(1, rows("recyclerView"));
        back();
        tap("image"); // Transactions: the deposit, ten bids, the win
        assertEquals(12, rows("recyclerView"));
    }

    @Test
    public void historyAndFundsMenusOpenTheScreensOfTheirEntries() {
        tap("gameOneLayout");
        // Each pair is a menu entry id and the gameType PlayHistory must hold. The "all" entry
        // gives an empty string, not null.
        String[][] history = {{"allHistory", ""}, {"mainHistory", "main"}, {"delhiHistory", "delhi"}, {"starlineHistory", "starline"}};
        for (String[] entry : history) {
            tap(entry[0]);
            assertEquals(entry[1], ((PlayHistory) current()).gameType);
            back();
        }
        tap("backButton");
        tap("gameSevenLayout"); // Funds
        // Each pair maps a funds entry to the simple class name of the screen it opens; two
        // different entries both lead to Withdraw.
        String[][] funds = {{"addFunds", "DepositMoney"}, {"fundHistory", "TransactionHistory"}, {"withdrawFunds", "Withdraw"},
            {"withdrawRequests", "Withdraw"}, {"bankDetails", "WithdrawDetails"}};
        for (String[] entry : funds) {
            tap(entry[0]);
            assertEquals(entry[1], current().getClass().getSimpleName());
            back();
        }
        tap("backButton");
        // backButton on the funds menu returns to Home.
        assertEquals("MainActivity", current().getClass().getSimpleName());
    }
}
