package com.cybevex.matka;

import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.Activity;
import android.widget.TextView;

import com.cybevex.matka.Activity.SignUp;
import com.cybevex.matka.Activity.Splash;
import com.cybevex.matka.easyupipayment.ui.PaymentUiActivity;

import stubs.StartApp;

/** Test setup through the app's own screens: users signed up or logged in from the launcher, money in the wallet. */
final class AppUser {
    private AppUser() {
    }

    /** Launcher -> (language on first run) -> VerifyPhone -> SignUp with the number; the user lands on Home, logged in. */
    static Activity signUp(String mobile, String name, String password) {
        StartApp.launch();
        return signUpHere(mobile, name, password);
    }

    /** Home -> drawer Logout -> (language) -> VerifyPhone -> SignUp; the other user lands on Home. */
    static Activity logOutAndSignUp(String mobile, String name, String password) {
        // supportLayout is the drawer's Logout entry.
        tap("supportLayout");
        return signUpHere(mobile, name, password);
    }

    /**
     * Home -> drawer Logout -> (language) -> VerifyPhone -> SignUp's login link -> Login with phone and password -> PIN
     * (the one signUp sets); back on Home.
     */
    static Activity logOutAndIn(String mobile, String password) {
        tap("supportLayout");
        toSignUp(mobile);
        tap("loginRedirect");
        type("mobile", mobile);
        type("password", password);
        tap("submit");
        pastSplash();
        // Every user gets this PIN from signUpHere.
        type("pin", "1234");
        return tap("submit");
    }

    /** Home -> Add Funds -> amount -> Pay with UPI, the payment going through; back on Home (wallet refreshed). */
    static Activity deposit(String amount) {
        tap("callLayout");
        type("editTextTextMultiLine", amount);
        // paid is static, so it is cleared in finally. Without that, a failing tap would leave
        // later payments going through.
        PaymentUiActivity.paid = true;
        try {
            tap("back");
        } finally {
            PaymentUiActivity.paid = false;
        }
        return StartApp.back();
    }

    static String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private static Activity signUpHere(String mobile, String name, String password) {
        toSignUp(mobile);
        type("name", name);
        // The address is built from the name, so two users with the same name get the same email.
        type("email", name.toLowerCase() + "@mail.example");
        type("password", password);
        type("pin", "1234");
        ((SignUp) current()).fcmToken = "fcm-" + mobile; // the push token Firebase hands over on a device
        return tap("submit");
    }

    /** (Language) -> VerifyPhone, the number -> SignUp, which shows it. */
    private static void toSignUp(String mobile) {
        // The language screen comes up when no language is stored yet. Otherwise VerifyPhone is
        // already showing.
        if (pastSplash().getClass().getSimpleName().equals("LanguageSelectionActivity")) {
            tap("languageEnglish");
            tap("languageSelectButton");
        }
        type("phoneField", mobile);
        tap("bottomView");
    }

    /** Splash routes after a delay and a request; on a busy machine one settle() may end before it has. */
    private static Activity pastSplash() {
        // The loop stops after at most 10 settles; a Splash that never routes is then returned as
        // it is.
        for (int i = 0; i < 10 && current() instanceof Splash; i++) settle();
        return current();
    }
}
