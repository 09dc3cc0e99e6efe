/*
 * Checks the notice screen's HTML text with working links, the notifications list behind Home's
 * bell, and the Settings switch that stores the notification choice and queues FirebaseMessaging
 * topic operations. Setup signs up through ProfileTest, so every test starts on Home. Topic
 * operations arrive asynchronously, so topicCallsAfter polls the queue, idling the main looper
 * between waits. The test snapshots the queue before toggling, so only its own operations are
 * compared. The second test checks that a refused session leaves the notice empty.
 */
package com.cybevex.matka;

import static com.cybevex.matka.ProfileTest.screenName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.back;
import static stubs.StartApp.current;
import static stubs.StartApp.settle;
import static stubs.StartApp.tap;
import static stubs.StartApp.view;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.firebase.messaging.TopicOperations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The notice (HTML with links), the notifications list (Home's bell), Settings' notification switch. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSettingsTest {
    @Before
    public void signedUp() {
        assertEquals("MainActivity", ProfileTest.signUp().getClass().getSimpleName());
    }

    /** The topic operations FirebaseMessaging queued after the first `before` ones, once there are `count` of them. */
    static List<String> topicCallsAfter(List<String> before, int count) throws InterruptedException {
        // Polls up to 100 times, idling the main looper and sleeping 50 ms each round, until count
        // operations beyond the snapshot exist. It then checks that the snapshot is an unchanged
        // prefix and returns what follows. If the wait runs out, the result is short and the
        // caller's equality fails.
        List<String> all = TopicOperations.queued();
        for (int i = 0; i < 100 && all.size() < before.size() + count; i++, all = TopicOperations.queued()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The earlier operations must still lead the queue in the same order, so the returned tail
        // holds only new ones.
        assertEquals(before, all.subList(0, before.size()));
        return all.subList(before.size(), all.size());
    }

    @Test
    public void noticeNotificationsAndTheNotificationSwitch() throws InterruptedException {
        tap("noticeEntry"); // Home's drawer
        TextView notice = (TextView) view("linkText");
        assertTrue(notice.getText().toString().startsWith("Withdrawals are paid between 9:00 and 21:00. Read the rules"));
        assertTrue(notice.getMovementMethod() instanceof LinkMovementMethod);
        // The notice text is Spanned with URLSpans. Clicking the first link must start ACTION_VIEW
        // on that link's URL.
        URLSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), URLSpan.class);
        assertEquals("https://server.example/rules", links[0].getURL());
        links[0].onClick(notice);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://server.example/rules", opened.getDataString());
        back();

        tap("linkLayout"); // Home's bell
        assertEquals("NotificationActivity", screenName());
        RecyclerView list = (RecyclerView) view("notificationRecyclerView");
        // The list must hold 15 notifications, with "Offer 1" as the first row's title.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Offer 1", ((TextView) list.getChildAt(0).findViewById(R.id.notificationTitle)).getText().toString());
        back();

        tap("secondActionView"); // drawer "Settings"
        CompoundButton toggle = (CompoundButton) view("notification");
        // The switch starts checked, matching the default of true used when nothing is stored.
        assertTrue(toggle.isChecked());
        List<String> queued = TopicOperations.queued();
        toggle.performClick();
        settle();
        // Turning the switch off stores false under "Notifications" and queues exactly one
        // operation, "U!all".
        assertFalse(current().getSharedPreferences("matka", 0).getBoolean("Notifications", true));
        assertEquals(List.of("U!all"), topicCallsAfter(queued, 1));
        back();
        tap("secondActionView");
        toggle = (CompoundButton) view("notification");
        // Reopening Settings reads the stored choice, so the switch now shows off. Turning it on
        // again adds "S!all" after the first call, both measured against the same snapshot.
        assertFalse(toggle.isChecked()); // the stored choice
        toggle.performClick();
        assertEquals(List.of("U!all", "S!all"), topicCallsAfter(queued, 2));
    }

    @Test
    public void noticeRefusedForAnUnknownSession() {
        // commit writes the new session synchronously, before the notice is requested.
        current().getSharedPreferences("matka", 0).edit().putString("session", "elsewhere").commit();
        tap("noticeEntry");
        assertEquals("You are not authorized to use this, please login again", ShadowToast.getTextOfLatestToast());
        // The refusal leaves linkText empty.
        assertEquals("", ((TextView) view("linkText")).getText().toString());
    }
}
