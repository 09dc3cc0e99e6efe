/*
 * Robolectric tests for the Profile screen reached from Home's drawer. The signUp helper runs a
 * fresh first launch through language choice, phone entry and the sign-up form, and the @Before
 * method requires it to end on MainActivity, so each test starts signed in on Home. The first test
 * saves a new name, email and password, checks Home and Profile show them, then logs out and shows
 * that only the new password logs in again. The second test covers field errors and a session
 * replaced while the screen is open.
 */
package com.cybevex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static stubs.StartApp.back;
import static stubs.StartApp.current;
import static stubs.StartApp.launch;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.Activity;
import android.widget.TextView;

import com.cybevex.matka.Activity.SignUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;

/** Profile (drawer "Profile") edits name, email and password; the drawer's Logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One number serves the sign-up, the Profile mobile field check and the later re-login, so all
     * three refer to the same account.
     */
    static final String PHONE = "9876500001";

    /** First run through the app: language, VerifyPhone, sign-up; the app then opens Home. */
    static Activity signUp() {
        // Backend.reset() comes before launch() so the run starts from a first launch and reaches
        // the language screen.
        Backend.reset();
        launch();
        tap("languageEnglish");
        tap("languageSelectButton");
        type("phoneField", PHONE);
        tap("bottomView");
        type("name", "Ravi Kumar");
        type("password", "secret1");
        type("pin", "1234");
        ((SignUp) current()).fcmToken = "fcm-token"; // the FCM token SignUpFcmListener would store
        // tap returns the screen the app settles on, which the @Before check expects to be
        // MainActivity.
        return tap("submit");
    }

    static String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Returns the field's error text, or null when none is set, so callers can compare it directly
     * with the expected message.
     */
    static CharSequence error(String id) {
        return ((TextView) view(id)).getError();
    }

    static String screenName() {
        return current().getClass().getSimpleName();
    }

    @Before
    public void signedUp() {
        assertEquals("MainActivity", signUp().getClass().getSimpleName());
    }

    @Test
    public void profileSavesNameEmailAndPasswordAndLogoutEndsTheSession() {
        tap("profileView");
        // screenName compares simple class names, so this confirms the drawer item opened the
        // Profile activity.
        assertEquals("Profile", screenName());
        assertEquals("Ravi Kumar", text("name"));
        assertEquals("testemail@gmail.com", text("email"));
        assertEquals(PHONE, text("mobile"));
        type("name", "Ravi Verma");
        type("email", "ravi@mail.example");
        tap("submit");
        // The toast is the only sign the save succeeded, because the screen stays on Profile.
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        type("password", "newpass9");
        type("cpassword", "newpass9");
        tap("logout"); // the button under the password fields
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
        // An empty confirm field shows the form was cleared after a successful change. The refused
        // change in the other test leaves its fields as typed.
        assertEquals("", text("cpassword"));

        back(); // Home reloads the profile from the stand-in
        assertEquals("Ravi Verma", text("headerText"));
        tap("profileView");
        assertEquals("ravi@mail.example", text("email"));
        back();

        tap("supportLayout"); // drawer "Logout": Splash, then the language screen of a new start
        assertEquals("LanguageSelectionActivity", screenName());
        // Logout must drop the stored session; a null default means the key is gone, not merely
        // empty.
        assertNull(current().getSharedPreferences("matka", 0).getString("session", null));
        tap("languageEnglish");
        tap("languageSelectButton");
        type("phoneField", PHONE);
        tap("bottomView");
        tap("loginRedirect");
        type("mobile", PHONE);
        type("password", "secret1");
        tap("submit");
        // The old password is refused first, which proves the earlier change reached the server
        // and did not just stay on screen.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        type("password", "newpass9");
        tap("submit");
        // A correct password leads to PinLogin rather than straight to Home.
        assertEquals("PinLogin", screenName());
    }

    @Test
    public void profileChecksItsFieldsAndTheSession() {
        tap("profileView");
        type("name", "");
        tap("submit");
        // An empty name fails locally, so submit shows the field error instead of a toast.
        assertEquals("Enter name", error("name"));
        type("password", "abc123");
        type("cpassword", "abc124");
        int toasts = ShadowToast.shownToastCount();
        tap("logout");
        assertEquals("Password does not match", error("cpassword"));
        assertEquals(toasts, ShadowToast.shownToastCount()); // nothing was sent

        // Another login took the session: the stand-in refuses the change.
        current().getSharedPreferences("matka", 0).edit().putString("session", "elsewhere").commit();
        // The confirm field now matches, so the local check passes and the server's refusal is
        // what gets tested.
        type("cpassword", "abc123");
        tap("logout");
        assertEquals("You are not authorized to use this, please login again", ShadowToast.getTextOfLatestToast());
        // The password field keeps its text after a refusal, unlike the cleared confirm field
        // after success.
        assertEquals("abc123", text("password"));
    }
}
