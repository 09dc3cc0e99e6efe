/*
 * Robolectric tests for sending coins from one user's wallet to another's. Setup signs up the
 * receiver, then logs out and signs up the sender with a 1000-point deposit, so every test starts
 * as the funded sender. The transfer helper fills the Transfer Coins form and submits. The tests
 * check the confirmation dialog, both wallet totals, and the server's message for each refused
 * transfer.
 */
package com.cybevex.matka;

import static com.cybevex.matka.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.back;
import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;

import android.content.DialogInterface;

import com.cybevex.matka.Activity.TransferCoin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

/** Transfer coins to another user. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Before
    public void twoUsers() {
        Backend.reset();
        // The receiver is created first so its number is registered before the sender tries to pay
        // it.
        AppUser.signUp("9876500002", "Ravi", "pw2");
        AppUser.logOutAndSignUp("9876500001", "Asha", "pw1");
        AppUser.deposit("1000");
    }

    private static void transfer(String mobile, String amount, String password) {
        type("coinsField", mobile);
        type("editamount", amount);
        // The sender's password goes into the field with id remarkField; the tests use it as the
        // password box.
        type("remarkField", password);
        tap("submitBtn");
    }

    @Test
    public void amountMovesToTheOtherUsersWallet() {
        tap("withdrawLayout"); // drawer: Transfer Coins
        transfer("9876500002", "300", "pw1");
        assertEquals("300 points sent to Ravi (9876500002)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The dialog's negative button closes it; settle then lets the app return to Home before
        // the wallet is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The sender had 1000 and sent 300, leaving 700. Logging in as the receiver then shows the
        // 300 it gained.
        assertEquals("700", text("walletText"));
        AppUser.logOutAndIn("9876500002", "pw2");
        assertEquals("300", text("walletText"));
    }

    @Test
    public void mistakesGiveTheServersMessage() {
        tap("withdrawLayout");
        transfer("9876500009", "300", "pw1");
        assertEquals("Enter the registered mobile number of another user", ShadowToast.getTextOfLatestToast());
        transfer("9876500002", "300", "wrong");
        assertEquals("Password does not match", ShadowToast.getTextOfLatestToast());
        // 1001 is one more than the sender's balance, so the server refuses it.
        transfer("9876500002", "1001", "pw1");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        // A refused transfer keeps the form open, and the wallet is still 1000 when Home is shown
        // again.
        assertTrue(current() instanceof TransferCoin);
        back();
        assertEquals("1000", text("walletText"));
    }
}
