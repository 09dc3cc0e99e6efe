package adapters;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.cybevex.matka.Adapter.AdminMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the admin chat. Mode 1 (getChat.php) sends the user's mobile and session; any
 * other mode (setChat.php) also sends the text of messageInput as "message".
 */
public final class ChatRequest extends StringRequest {
    public final AdminMessage activity;
    public final int mode;

    public ChatRequest(AdminMessage activity, String url, ChatResponseListener listener, ChatErrorListener errorListener, int mode) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Read from the private "matka" preferences; a missing key gives null.
        params.put("mobile", activity.getSharedPreferences("matka", 0).getString("mobile", null));
        params.put("session", activity.getSharedPreferences("matka", 0).getString("session", null));
        // The text is read when Volley builds the body, not when the request is created.
        if (mode != 1) {
            params.put("message", activity.messageInput.getText().toString());
        }
        return params;
    }
}
