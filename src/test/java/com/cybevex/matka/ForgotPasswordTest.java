/*
 * Checks the forgot-password flow reached from Login. The mobile and new password are entered and
 * OTPVerification opens; only after the OTP received by SMS is entered does the new password
 * replace the old one. Each test resets Backend, runs StartTest.firstRun, signs a user up, and
 * goes back to Login before tapping "forgot". The second test covers field errors in order, a
 * mobile the server does not know, and leaving the OTP screen without the code, after which the
 * original password still works.
 */
package com.cybevex.matka;

import static com.cybevex.matka.StartTest.enterOtp;
import static com.cybevex.matka.StartTest.logIn;
import static com.cybevex.matka.StartTest.name;
import static org.junit.Assert.assertEquals;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.StartApp;

/** Forgot password: the mobile, the server asks for OTP, then the new password goes out. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Before
    public void freshBackend() {
        // Resets the Backend stub before each test, so every test starts from the reset state.
        Backend.reset();
    }

    @Test
    public void newPasswordAfterOtpThenLogIn() {
        StartTest.firstRun();
        StartTest.signUp("9876500091", "Gita", "secret1", "1234");
        // Back from the screen the sign-up left open returns to Login, where the "forgot" link
        // lives.
        StartApp.back();
        tap("forgot");
        type("whattextt", "9876500091");
        type("nbmaxset", "newpass9");
        assertEquals("OTPVerification", name(tap("button")));
        // enterOtp types the code StartApp.sms holds for that mobile. The right code returns to
        // Login with the success toast.
        assertEquals("Login", name(enterOtp(StartApp.sms("9876500091"))));
        assertEquals("Password update successfully, login with your new password", ShadowToast.getTextOfLatestToast());
        // After the update, the old password gets "Wrong password" and stays on Login, while the
        // new one leads on to PinLogin.
        assertEquals("Login", name(logIn("9876500091", "secret1")));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("PinLogin", name(logIn("9876500091", "newpass9")));
    }

    /** Field checks; an unknown mobile gets the server's message; leaving the OTP screen sends no password. */
    @Test
    public void checksUnknownMobileAndOtpNotDone() {
        StartTest.firstRun();
        StartTest.signUp("9876500101", "Hari", "secret1", "1234");
        StartApp.back();
        tap("forgot");
        // Five digits fails the mobile check, which sets an error on the field. The password error
        // appears only once the mobile passes, so the fields are fixed in that order.
        type("whattextt", "98765");
        tap("button");
        assertEquals("Enter valid mobile number", String.valueOf(((EditText) view("whattextt")).getError()));
        type("whattextt", "9876500109");
        tap("button");
        assertEquals("Enter new password", String.valueOf(((EditText) view("nbmaxset")).getError()));
        type("nbmaxset", "newpass9");
        // A well-formed but unregistered mobile stays on ForgotPassword and shows the server's
        // message.
        assertEquals("ForgotPassword", name(tap("button")));
        assertEquals("Mobile number not registered", ShadowToast.getTextOfLatestToast());

        type("whattextt", "9876500101");
        assertEquals("OTPVerification", name(tap("button")));
        // Backing out of OTPVerification without a code returns to ForgotPassword and leaves the
        // password unchanged, so the original still logs in.
        assertEquals("ForgotPassword", name(StartApp.back()));
        StartApp.back();
        assertEquals("PinLogin", name(logIn("9876500101", "secret1")));
    }
}
