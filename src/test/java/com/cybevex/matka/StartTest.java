package com.cybevex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.animation.AlphaAnimation;

import com.cybevex.matka.Activity.Splash;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.Backend;
import stubs.StartApp;

/** The launcher intent runs Splash, which fetches the config and routes the user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void freshBackend() {
        Backend.reset();
    }

    @Test
    public void newUserIsSentToTheLanguageScreen() {
        // This test drives Splash itself, so the server must be up before Splash's delayed
        // request.
        StartApp.startBackend();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Splash.class);
        // Only create() here, so the fade set up in onCreate can be checked before the rest of the
        // lifecycle runs.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launcher).create();
        assertTrue("the logo fades in", splash.get().findViewById(R.id.applogo).getAnimation() instanceof AlphaAnimation);
        splash.start().postCreate(null).resume().visible();
        assertFalse(FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty());
        // Make this controller the only screen, so settle follows on from Splash.
        StartApp.screens.clear();
        StartApp.screens.add(splash);
        Activity screen = StartApp.settle(); // DelayedStart's get_wallet, then ResponseDispatcher 22
        assertEquals("LanguageSelectionActivity", screen.getClass().getSimpleName());
    }

    /** The m-pin that PinLogin checks comes from the config Splash stores (sign-up does not store it). */
    @Test
    public void userWhoSignedUpBeforeGetsThePinScreen() {
        firstRun();
        signUp("9876500001", "Asha", "secret1", "2468");
        // The relaunch after sign-up asks for the pin given at sign-up.
        assertEquals("PinLogin", StartApp.launch().getClass().getSimpleName());
        type("pin", "2468");
        assertEquals("MainActivity", tap("submit").getClass().getSimpleName());
    }

    /** get_wallet answers nosession for a mobile the server doesn't know: the language screen, not PinLogin. */
    @Test
    public void storedMobileUnknownToTheServerGoesToTheLanguageScreen() {
        // Only a mobile is stored: no session and no config.
        RuntimeEnvironment.getApplication().getSharedPreferences("matka", Context.MODE_PRIVATE).edit()
                .putString("mobile", "9876500002").commit();
        assertEquals("LanguageSelectionActivity", StartApp.launch().getClass().getSimpleName());
    }

    // ---- steps the other tests share ----

    /** Launcher -> language screen (first run) -> VerifyPhone -> SignUp -> its login link -> Login. */
    static Activity firstRun() {
        StartApp.launch();
        tap("languageEnglish");
        tap("languageSelectButton");
        type("phoneField", "9876500000");
        tap("bottomView");
        // Ends on Login, where signUp and logIn start.
        return tap("loginRedirect");
    }

    /** From Login: the sign-up link, the form, submit; returns where the app settles. */
    static Activity signUp(String mobile, String name, String password, String pin) {
        tap("signup");
        type("mobile", mobile);
        type("name", name);
        type("password", password);
        type("pin", pin);
        return tap("submit");
    }

    /** On Login: phone and password, then submit. */
    static Activity logIn(String mobile, String password) {
        type("mobile", mobile);
        type("password", password);
        return tap("submit");
    }

    /** On OTPVerification: the code from the SMS, then the verify button (view resendText). */
    static Activity enterOtp(String code) {
        String[] digits = {"digitOne", "digitTwo", "digitThree", "digitFour"};
        // One digit per box, so the code needs at least four characters.
        for (int i = 0; i < 4; i++) type(digits[i], code.substring(i, i + 1));
        return tap("resendText");
    }

    static String name(Activity screen) {
        return screen.getClass().getSimpleName();
    }
}
