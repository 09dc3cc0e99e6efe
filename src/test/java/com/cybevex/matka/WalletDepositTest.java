/*
 * Robolectric tests for adding funds and viewing the wallet. Each test resets Backend and signs up
 * one user on Home. Deposits go either through the UPI app path, where the static
 * PaymentUiActivity.paid decides the payment result, or through the payment-page path, which opens
 * PaymentWebActivity on a pay URL that Backend.paid controls. The tests check the wallet balance
 * after each outcome, refusals of bad amounts on both buttons, and the server's refusal when the
 * stored session has been replaced.
 */
package com.cybevex.matka;

import static com.cybevex.matka.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.back;
import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.widget.EditText;

import com.cybevex.matka.Activity.DepositMoney;
import com.cybevex.matka.Activity.PaymentWebActivity;
import com.cybevex.matka.easyupipayment.ui.PaymentUiActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

/** Wallet and deposit (UPI app path and payment-page path). */
@RunWith(RobolectricTestRunner.class)
public class WalletDepositTest {
    @Before
    public void signedUp() {
        Backend.reset();
        AppUser.signUp("9876500001", "Asha", "pw1");
    }

    @Test
    public void upiPaymentThatWentThroughIsCreditedAndWalletShowsIt() {
        tap("callLayout"); // Home: Add Funds
        tap("thousand"); // quick amount
        assertEquals("1500", text("editTextTextMultiLine"));
        // The static flag is set only around the tap, and the finally block clears it even on
        // failure, so later tests see an unpaid result.
        PaymentUiActivity.paid = true;
        try {
            tap("back"); // Pay with UPI -> payment screen -> result -> add_amount_razor.php
        } finally {
            PaymentUiActivity.paid = false;
        }
        // The credited amount matches the 1500 the quick-amount button put in the field.
        assertEquals("1500 points added to your wallet", ShadowToast.getTextOfLatestToast());
        back(); // Home refreshes the wallet
        tap("contactLayout"); // My Wallet
        assertEquals("Wallet", current().getClass().getSimpleName());
        // The Wallet screen shows the balance with a rupee sign and the user's name after "@ ".
        assertEquals("\u20b9 1500", text("editamount"));
        assertEquals("@ Asha", text("userid"));
    }

    @Test
    public void paymentThatDidNotGoThroughLeavesTheWallet() {
        tap("callLayout");
        type("editTextTextMultiLine", "500");
        tap("back"); // the payment screen answers: not paid
        // An unpaid result shows this toast, and Home's wallet stays at 0.
        assertEquals("Something isn't right", ShadowToast.getTextOfLatestToast());
        back();
        assertEquals("0", text("walletText"));
    }

    @Test
    public void emptyTooSmallOrTooLongAmountIsRefusedOnBothPaths() {
        tap("callLayout");
        ShadowToast.reset();
        // The same three bad inputs are tried on both buttons, and each must be refused locally
        // with a field error while staying on DepositMoney.
        for (String pay : new String[] {"back", "clickfive"}) { // UPI app / payment page (Paytm)
            type("editTextTextMultiLine", "");
            tap(pay);
            assertEquals("Enter points", String.valueOf(((EditText) view("editTextTextMultiLine")).getError()));
            type("editTextTextMultiLine", "99"); // min_deposite is 100
            tap(pay);
            assertEquals("Enter points above 100", String.valueOf(((EditText) view("editTextTextMultiLine")).getError()));
            // 10000000000 is above Integer.MAX_VALUE (2147483647), and it gets the same "Enter
            // points" error as an empty field.
            type("editTextTextMultiLine", "10000000000"); // more than an int holds
            tap(pay);
            assertEquals("Enter points", String.valueOf(((EditText) view("editTextTextMultiLine")).getError()));
            assertTrue(current() instanceof DepositMoney);
        }
        // The toast was reset before the loop, so null shows that no refusal raised a toast or
        // reached the server.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** The page's Pay link credits the wallet only when the payment goes through (a test sets it); then Home. */
    @Test
    public void paymentPageOpensAndItsSuccessLinkReturnsHome() throws Exception {
        tap("callLayout");
        type("editTextTextMultiLine", "500");
        tap("clickfive"); // upi_payment.php -> its pay_url in PaymentWebActivity
        PaymentWebActivity web = (PaymentWebActivity) current();
        assertTrue(web.payUrl, web.payUrl.startsWith("https://server.example/application_api/pay.php?ref="));
        assertEquals(web.payUrl, shadowOf(web.webView).getLastLoadedUrl());
        // false means the WebView loads the pay page itself instead of the app taking over.
        assertFalse(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, request(web.payUrl)));
        String pay = web.payUrl + "&status=success";
        // The same success link is fetched twice: before Backend.paid is set it reports failure,
        // and after it is set it reports the credit.
        assertTrue(page(pay).contains("did not go through"));
        Backend.paid = true;
        try {
            assertTrue(page(pay).contains("500 added to the wallet"));
        } finally {
            // Clearing the flag in finally keeps a failed assertion from leaving later tests paid.
            Backend.paid = false;
        }
        // true means the app handles the success link itself; after settling it must be on Home
        // with the 500 credited.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, request(pay)));
        settle();
        assertEquals("MainActivity", current().getClass().getSimpleName());
        assertEquals("500", text("walletText"));
    }

    /** The page as the payer's browser gets it. */
    static String page(String url) throws Exception {
        // The page is fetched with java.net.URL, outside the WebView, and read whole as UTF-8;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void staleSessionIsNotAuthorized() {
        // Replacing the stored session makes the next server calls use a session the server does
        // not accept.
        current().getSharedPreferences("matka", 0).edit().putString("session", "signed-in-elsewhere").apply();
        tap("callLayout");
        type("editTextTextMultiLine", "500");
        tap("clickfive"); // upi_payment.php checks the session
        assertTrue(current() instanceof DepositMoney);
        assertEquals("You are not authorized to use this, please login again", ShadowToast.getTextOfLatestToast());
        back();
        tap("withdrawLayout"); // Transfer Coins: transfer.php checks the session too
        type("coinsField", "9876500002");
        type("editamount", "10");
        type("remarkField", "pw1");
        // The earlier refusal left the same toast text, so it is reset first; the assertion then
        // proves transfer.php refused on its own.
        ShadowToast.reset();
        tap("submitBtn");
        assertEquals("You are not authorized to use this, please login again", ShadowToast.getTextOfLatestToast());
    }

    static WebResourceRequest request(String url) {
        // A minimal main-frame GET request with a user gesture and no headers is all the
        // WebViewClient override needs to decide on the URL.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
