package com.cybevex.matka;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Backend;
import stubs.StartApp;

/** Job 1: the launcher intent runs Splash, which fetches the config and routes the user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void freshBackend() {
        Backend.reset();
    }

    @Test
    public void newUserIsSentToTheLanguageScreen() {
        Activity screen = StartApp.launch();
        assertEquals("LanguageSelectionActivity", screen.getClass().getSimpleName());
    }
}
