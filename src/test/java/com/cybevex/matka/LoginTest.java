package com.cybevex.matka;

import static com.cybevex.matka.StartTest.logIn;
import static com.cybevex.matka.StartTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.widget.EditText;
import android.widget.TextView;

import com.cybevex.matka.Activity.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.StartApp;

/** Login with phone and password, then the m-pin; VerifyPhone and Login's links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void freshBackend() {
        Backend.reset();
    }

    /** Login stores the user and goes through Splash to PinLogin, which opens Home on the right m-pin. */
    @Test
    public void loginThenPinOpensHome() {
        StartTest.firstRun();
        StartTest.signUp("9876500061", "Ravi", "secret1", "1234");
        // Back from Home after sign-up lands on Login.
        StartApp.back();
        assertEquals("PinLogin", name(logIn("9876500061", "secret1")));
        type("pin", "4321");
        // A wrong m-pin keeps PinLogin open.
        assertEquals("PinLogin", name(tap("submit")));
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        type("pin", "1234");
        assertEquals("MainActivity", name(tap("submit")));
        assertEquals("Ravi", ((TextView) view("headerText")).getText().toString());
    }

    /** Empty fields are named before anything is sent; a refusal shows the server's message and drops the loader. */
    @Test
    public void fieldChecksAndTheServersRefusal() {
        StartTest.firstRun();
        StartTest.signUp("9876500071", "Uma", "secret1", "1234");
        // The Login screen is kept so its loader can be checked after a refusal.
        Login login = (Login) StartApp.back();
        // An empty mobile is flagged first. The password error shows only once a mobile is given.
        logIn("", "");
        assertEquals("Enter mobile number", String.valueOf(((EditText) view("mobile")).getError()));
        logIn("9876500071", "");
        assertEquals("Enter password", String.valueOf(((EditText) view("password")).getError()));
        assertEquals("Login", name(logIn("9876500071", "wrong")));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // After a refusal the loader must be dismissed.
        assertFalse(login.loader.dialog.isShowing());
        // A mobile that is not registered gets the server's message and stays on Login.
        assertEquals("Login", name(logIn("9876500072", "secret1")));
        assertEquals("Mobile number not registered", ShadowToast.getTextOfLatestToast());
    }

    /** The language screen opens VerifyPhone, which hands a 10-digit number to SignUp; then Login's links. */
    @Test
    public void verifyPhoneAndLoginLinksOpenTheirScreens() {
        StartApp.launch();
        assertEquals("VerifyPhone", name(tap("languageSelectButton")));
        // Five digits are refused. Ten digits go on to SignUp, which fills its mobile field with
        // them.
        type("phoneField", "98765");
        assertEquals("VerifyPhone", name(tap("bottomView")));
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        type("phoneField", "9876500081");
        assertEquals("SignUp", name(tap("bottomView")));
        assertEquals("9876500081", ((EditText) view("mobile")).getText().toString());

        assertEquals("Login", name(tap("loginRedirect")));
        assertEquals("SignUp", name(tap("signup")));
        // Back from SignUp returns to Login.
        assertEquals("Login", name(StartApp.back()));
        assertEquals("ForgotPassword", name(tap("forgot")));
    }
}
