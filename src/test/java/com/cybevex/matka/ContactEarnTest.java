/*
 * Drives the signed-up app under Robolectric through Home's entries for contacting the admin, the
 * chat, the referral share and the My Account options list. Each test starts from Home after
 * ProfileTest.signUp. The helpers tap views by id name through StartApp and read the next activity
 * the application started, so most assertions check the Intent a click fires rather than a running
 * screen. The first test visits contact, chat, earn and the options rows in that order, pressing
 * back to Home after each. The second checks the chat's refusals: first an empty message, then a
 * session the server no longer accepts.
 */
package com.cybevex.matka;

import static com.cybevex.matka.ProfileTest.screenName;
import static com.cybevex.matka.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.back;
import static stubs.StartApp.current;
import static stubs.StartApp.tap;
import static stubs.StartApp.type;
import static stubs.StartApp.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.DelhiJodiMarkets;
import com.cybevex.matka.Activity.GameResultsMain;
import com.cybevex.matka.Activity.PlayHistory;
import com.cybevex.matka.Activity.StarlineTimings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Contact the admin on WhatsApp, chat with the admin, refer and earn, the user options menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactEarnTest {
    @Before
    public void signedUp() {
        // Every test taps entries that exist only on Home, so the sign-up must end on
        // MainActivity.
        assertEquals("MainActivity", ProfileTest.signUp().getClass().getSimpleName());
    }

    /**
     * Clicks the view with that id name and returns the Intent taken from the shadow application's
     * list of started activities. The result is null when the click started nothing, and each read
     * takes one entry off that list.
     */
    static Intent clickAndCatch(String id) {
        view(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads chatMessage from the list's last attached child view. That is the newest message only
     * while the newest rows are laid out, as they are with the two rows here.
     */
    static String lastMessage(RecyclerView list) {
        return ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.chatMessage)).getText().toString();
    }

    @Test
    public void contactChatEarnAndUserOptions() {
        tap("contactEntry"); // Home's drawer
        assertEquals("+919000000001", text("whattextt"));
        // The WhatsApp link's path is the shown number with its leading plus sign dropped.
        assertEquals("https://wa.me/919000000001", clickAndCatch("whattextt").getDataString());
        back();

        tap("chatEntry");
        RecyclerView chat = (RecyclerView) view("message_list");
        // The chat opens with one message already listed, so the first send makes two.
        assertEquals(1, chat.getAdapter().getItemCount());
        type("message_input", "When is the result out?");
        tap("send_button");
        chat = (RecyclerView) view("message_list");
        // A successful send appends the text as the last item and empties the input field.
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("When is the result out?", lastMessage(chat));
        assertEquals("", text("message_input"));
        back();

        tap("earnEntry");
        assertEquals("RAVI0001", text("codeee"));
        Intent share = clickAndCatch("earnButton");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the opening of the share text is checked, so the rest of the message can change
        // without failing this test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Use this referral code RAVI0001 at signup"));
        back();

        tap("gameFourLayout"); // Home's "My Account"
        assertEquals("UserOptions", screenName());
        // The three arrays are read in parallel by index: row i must open screens[i] with "type"
        // extra types[i], where null means no extra. For example, playHistoryRow opens PlayHistory
        // with "starline", while profileRow opens PlayHistory with no type. All three arrays must
        // keep the same length and order.
        String[] rows = {"profileRow", "historyRow", "playHistoryRow", "starlineRow", "delhiRow", "jodiRow"};
        Class<?>[] screens = {PlayHistory.class, GameResultsMain.class, PlayHistory.class, StarlineTimings.class, PlayHistory.class, DelhiJodiMarkets.class};
        String[] types = {null, null, "starline", null, "delhi", null};
        for (int i = 0; i < rows.length; i++) {
            Intent opened = clickAndCatch(rows[i]);
            // The row id is the assertion message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(rows[i], screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(rows[i], types[i], opened.getStringExtra("type"));
        }
    }

    @Test
    public void chatShowsWhatTheStandInRefuses() {
        tap("chatEntry");
        // An empty input is refused by a toast before any session check.
        tap("send_button");
        assertEquals("Enter a message", ShadowToast.getTextOfLatestToast());
        // The session is overwritten so the server no longer recognises it; commit writes
        // synchronously, so the next send reads the new value.
        current().getSharedPreferences("matka", 0).edit().putString("session", "elsewhere").commit();
        type("message_input", "Hello");
        tap("send_button");
        assertEquals("You are not authorized to use this, please login again", ShadowToast.getTextOfLatestToast());
        // A refused send keeps the typed text in the input, unlike the successful send above.
        assertEquals("Hello", text("message_input"));
    }
}
