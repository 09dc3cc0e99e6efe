/*
 * Robolectric tests for registration from the Login screen's sign-up link. Each test calls
 * Backend.reset(), then StartTest.firstRun to reach Login. StartTest.signUp fills and submits the
 * form, and the screen the app settles on shows whether sign-up went straight to MainActivity,
 * stopped on OTPVerification, or stayed on SignUp with an error. OTP codes are read back through
 * StartApp.sms for the mobile number, so the tests never need to know how codes are made.
 */
package com.cybevex.matka;

import static com.cybevex.matka.StartTest.enterOtp;
import static com.cybevex.matka.StartTest.name;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cybevex.matka.Activity.Login;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.StartApp;

/** Sign-up, with the OTP check when the server's config asks for it; the new user then logs in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Before
    public void freshBackend() {
        // Runs before each test so accounts and sent codes from one test cannot affect the next.
        Backend.reset();
    }

    /**
     * On first run there is no config yet, so no OTP. Once Splash has stored the server's config
     * (otp_verification "1"), sign-up goes through OTPVerification.
     */
    @Test
    public void signUpWithOtpWhenTheServerAsksThenLogIn() {
        StartTest.firstRun();
        // No OTP step yet, because nothing has stored otp_verification before this first sign-up.
        assertEquals("MainActivity", name(StartTest.signUp("9876500021", "Kiran", "secret1", "1111")));
        // Relaunching runs Splash again; a signed-up user lands on PinLogin, and this launch is
        // what stores the server config that turns on OTP.
        assertEquals("PinLogin", name(StartApp.launch()));

        // Login is started directly rather than through the language screens, so the second
        // sign-up begins from the same form.
        StartApp.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        assertEquals("OTPVerification", name(StartTest.signUp("9876500022", "Nila", "secret2", "2222")));
        assertEquals("OTP Sent", ShadowToast.getTextOfLatestToast());
        // The code is read back for this exact number, so it matches the one the server issued.
        Activity home = enterOtp(StartApp.sms("9876500022"));
        assertEquals("MainActivity", name(home));
        assertEquals("Nila", ((TextView) view("headerText")).getText().toString());

        // Going back from Home lands on the Login screen started earlier, ready for a normal
        // password login.
        assertEquals("Login", name(StartApp.back()));
        assertEquals("PinLogin", name(StartTest.logIn("9876500022", "secret2")));
        type("pin", "2222");
        assertEquals("MainActivity", name(tap("submit")));
    }

    @Test
    public void emptyOrShortFieldsGetTheirMessage() {
        StartTest.firstRun();
        tap("signup");
        // Each step fills one more field, so the next missing or short one is reported. For
        // example, "98765" has only five digits and gets the mobile error. Then "9876500031"
        // passes, and the empty name is flagged next.
        String[][] steps = { // field to fill, value; then the field whose error shows
            {"mobile", "98765", "mobile", "Enter valid mobile number"},
            {"mobile", "9876500031", "name", "Enter name"},
            {"name", "Ravi", "password", "Enter valid password"},
            {"password", "secret1", "pin", "Enter valid pin"},
            {"pin", "123", "pin", "Enter valid pin"},
        };
        for (String[] s : steps) {
            type(s[0], s[1]);
            // Every failing submit must leave the app on SignUp; a step that moved on would fail
            // here before its error is checked.
            assertEquals("SignUp", name(tap("submit")));
            // String.valueOf turns a missing error into the text "null", so the assertion fails
            // with a readable mismatch instead of a NullPointerException.
            assertEquals(s[3], String.valueOf(((EditText) view(s[2])).getError()));
        }
        // Four digits is the first pin accepted after "123" was refused, which also completes the
        // form.
        type("pin", "1234");
        assertEquals("MainActivity", name(tap("submit")));
    }

    /** The four digits must match the code sent; resend waits for the timer and sends a new code. */
    @Test
    public void otpMustMatchAndResendWaitsForTheTimer() {
        StartTest.firstRun();
        // What Splash stores from a config that asks for OTP (see the first test).
        RuntimeEnvironment.getApplication().getSharedPreferences("matka", Context.MODE_PRIVATE).edit()
                .putString("otp_verification", "1").commit();
        StartTest.signUp("9876500041", "Devi", "secret1", "4444");
        String sent = StartApp.sms("9876500041");
        // Adds one modulo 10000 and pads to four digits, so the code always differs from the real
        // one and keeps its length. For example, "9999" gives (9999 + 1) % 10000 = 0, formatted as
        // "0000".
        String wrong = String.format("%04d", (Integer.parseInt(sent) + 1) % 10000);

        // No digits have been typed yet, so verify reports "Enter OTP" and stays on the screen.
        assertEquals("OTPVerification", name(tap("resendText")));
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        assertEquals("OTPVerification", name(enterOtp(wrong)));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        // verifyText is the resend control; it refuses while the countdown runs.
        tap("verifyText");
        assertEquals("Wait before resend", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock 61 seconds lets the posted countdown finish, after
        // which the label reads "Resend".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend", ((TextView) view("verifyText")).getText().toString());
        tap("verifyText");
        assertEquals("OTP Sent", ShadowToast.getTextOfLatestToast());
        // sms is read again after the resend, so the newly sent code is entered, not the first
        // one.
        assertEquals("MainActivity", name(enterOtp(StartApp.sms("9876500041"))));
    }

    @Test
    public void aMobileAlreadyRegisteredGetsTheServersMessage() {
        StartTest.firstRun();
        StartTest.signUp("9876500051", "Arun", "secret1", "5555");
        StartApp.back();
        // A second sign-up with an already used mobile stays on SignUp, and the server's message
        // is shown as a toast.
        assertEquals("SignUp", name(StartTest.signUp("9876500051", "Other", "secret2", "6666")));
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
    }
}
