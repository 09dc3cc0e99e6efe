/*
 * Handles the server's JSON reply to a chat request: the loader is hidden first, then a
 * "nosession" key stops with a login message. In mode 1 the result array is turned into three
 * aligned lists for a new ChatAdapter; otherwise a "success" of "1" clears the input and sends a
 * fresh mode 1 request, whose reply comes back to a new listener of this class. A JSON parse or
 * missing key error is only printed.
 */
package adapters;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.cybevex.matka.Activity.MyApplication;
import com.cybevex.matka.Adapter.AdminMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success callback of the admin chat requests. Mode 1 (getChat.php): lists the messages
 * {sender, message, date}, newest at the bottom. Other modes (setChat.php): on success clears the
 * input and loads the chat again, otherwise shows the server's message.
 */
public final class ChatResponseListener implements Response.Listener<String> {
    public final AdminMessage activity;
    public final int mode;

    public ChatResponseListener(AdminMessage activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        AdminMessage activity = this.activity;
        Log.e("chat", response);
        // Dismissed before parsing so the loader closes on every outcome, a JSONException
        // included.
        activity.loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mode == 1) {
                // A missing "result" key, or an entry missing any of its three keys, throws and
                // leaves the old list on screen.
                JSONArray result = json.getJSONArray("result");
                ArrayList<String> senders = new ArrayList<>();
                ArrayList<String> messages = new ArrayList<>();
                ArrayList<String> dates = new ArrayList<>();
                for (int i = 0; i < result.length(); i++) {
                    JSONObject message = result.getJSONObject(i);
                    senders.add(message.getString("sender"));
                    messages.add(message.getString("message"));
                    dates.add(message.getString("date"));
                }
                // A new layout manager and adapter replace the old ones on every reload instead of
                // updating in place.
                activity.messageList.setLayoutManager(new LinearLayoutManager(activity));
                activity.messageList.setAdapter(new ChatAdapter(senders, messages, dates));
                if (!messages.isEmpty()) {
                    // Scrolls to the last element so the newest message is visible; skipped for an
                    // empty chat, where the index would be -1.
                    activity.messageList.scrollToPosition(messages.size() - 1);
                }
            } else if (json.getString("success").equals("1")) {
                activity.messageInput.setText("");
                // Shown again for the reload; the mode 1 reply dismisses it at the top of this
                // method.
                activity.loadingDialog.show();
                MyApplication.queue(activity.getApplicationContext()).add(new ChatRequest(activity, activity.getChatUrl, new ChatResponseListener(activity, 1), new ChatErrorListener(activity, 1), 1));
            } else {
                Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parse errors are only logged; the user sees no message.
            e.printStackTrace();
        }
    }
}
