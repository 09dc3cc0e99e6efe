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
import static stubs.StartApp.view;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.Withdraw;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

/** Withdraw request and history, bank details, payment-method details. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Before
    public void signedUp() {
        Backend.reset();
        AppUser.signUp("9876500001", "Asha", "pw1");
    }

    @Test
    public void withdrawRequestIsRecordedAndItsAmountHeld() {
        AppUser.deposit("1000");
        tap("walletLayout"); // drawer: Withdraw
        assertEquals("\u20b9 1000", text("walletAmount"));
        type("editamount", "600");
        ((Spinner) view("multi")).setSelection(3); // Bank (MethodSelectedListener only logs it; the request carries no method)
        tap("submitText");
        assertEquals("Withdraw request of 600 received", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(); // the screen closes; Home refreshes the wallet
        assertEquals("400", text("walletText"));
        tap("walletLayout");
        assertEquals("\u20b9 400", text("walletAmount"));
        assertEquals(1, ((RecyclerView) view("historyRecycler")).getAdapter().getItemCount());
        assertEquals("Withdraw timing - 09:00 AM to 09:00 PM", text("timingText"));
    }

    @Test
    public void amountMistakesGiveTheirMessages() {
        tap("walletLayout");
        EditText amount = (EditText) view("editamount");
        for (String typed : new String[] {"", "0"}) {
            type("editamount", typed);
            tap("submitText");
            assertEquals("Enter points", String.valueOf(amount.getError()));
        }
        type("editamount", "499"); // min_withdraw is 500
        tap("submitText");
        assertEquals("Enter points above 500", String.valueOf(amount.getError()));
        type("editamount", "600"); // the wallet holds 0
        tap("submitText");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        type("editamount", "60000");
        tap("submitText");
        assertEquals("Withdraw between 500 and 50000", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof Withdraw);
    }

    @Test
    public void bankDetailsAreSavedAndLoadedAgain() {
        tap("depositLayout"); // drawer: Bank Details
        type("holderName", "Asha Rao");
        type("midTextt", "001122334455");
        type("coinsField", "HDFC0000123");
        tap("submitText"); // withdraw_mode.php
        assertEquals("Bank details saved", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", current().getClass().getSimpleName());
        tap("depositLayout"); // get_bank_details.php fills the form
        assertEquals("Asha Rao", text("holderName"));
        assertEquals("001122334455", text("midTextt"));
        assertEquals("HDFC0000123", text("coinsField"));
    }

    @Test
    public void paymentMethodFormSavesTheDetails() {
        tap("walletLayout");
        tap("methodFour"); // WithdrawClickListener 3 opens position 2, the bank form
        assertEquals("Bank Details", text("Paytm"));
        type("acDetails", "001122334455");
        type("ifsc", "HDFC0000123");
        type("acHolder", "Asha Rao");
        tap("submit"); // edit_profile.php
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof Withdraw);
        tap("methodFour");
        assertEquals("001122334455", text("acDetails"));
        assertEquals("Asha Rao", text("acHolder"));
        back();
    }
}
