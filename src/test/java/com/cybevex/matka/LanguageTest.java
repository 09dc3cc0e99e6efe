/*
 * Checks that the language picked on the first-run screen, and later from the drawer's language
 * entry, is applied to each screen's resource configuration. The first test signs up through
 * VerifyPhone and SignUp in Tamil, checks both screens, then switches to Bengali from Home. The
 * second taps every row and compares the toast with that row's label.
 */
package com.cybevex.matka;

import static com.cybevex.matka.StartTest.name;
import static org.junit.Assert.assertEquals;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.StartApp;

/** The language chosen on first run and from the drawer is stored and every screen takes it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Before
    public void freshBackend() {
        // Resets the Backend stub so each test signs up from the reset state.
        Backend.reset();
    }

    static String language(Activity screen) {
        // Returns the language code of the first locale in the screen's configuration, for example
        // "ta" after Tamil is chosen.
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstRunChoiceThenDrawerChoiceAreAppliedToTheScreens() {
        StartApp.launch();
        tap("languageTamil");
        Activity verify = tap("languageSelectButton");
        assertEquals("VerifyPhone", name(verify));
        assertEquals("ta", language(verify));
        type("phoneField", "9876500011");
        tap("bottomView");
        type("name", "Meena");
        type("password", "secret1");
        type("pin", "1357");
        Activity home = tap("submit");
        assertEquals("MainActivity", name(home));
        assertEquals("ta", language(home));

        assertEquals("LanguageActivity", name(tap("firstActionView")));
        tap("languageBengali");
        // Home is created again after the choice, so the returned activity is a new one carrying
        // the new language.
        home = tap("languageSelectButton"); // Home again, made anew
        assertEquals("MainActivity", name(home));
        assertEquals("bn", language(home));
    }

    /** ActionClickListener maps each row's id to a language: the row tapped is the one named. */
    @Test
    public void eachRowSelectsItsOwnLanguage() {
        StartApp.launch();
        String[] rows = {"languageEnglish", "languageHindi", "languageGujarati", "languageBengali", "languageMarathi", "languageTamil"};
        for (String row : rows) {
            // The row is fetched before the tap. Its first child's text is the label the toast
            // must repeat after "Selected: ".
            LinearLayout view = (LinearLayout) StartApp.view(row);
            tap(row);
            assertEquals("Selected: " + ((TextView) view.getChildAt(0)).getText(), ShadowToast.getTextOfLatestToast());
        }
    }
}
