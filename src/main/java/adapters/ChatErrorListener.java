package adapters;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Adapter.AdminMessage;

/**
 * Error callback of the admin chat requests: hides the loader and tells the user to check the
 * connection.
 */
public final class ChatErrorListener implements Response.ErrorListener {
    public final AdminMessage activity;
    public final int mode;

    public ChatErrorListener(AdminMessage activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both modes get the same handling, and every VolleyError, including a server error
        // status, shows the same connection message.
        error.printStackTrace();
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
