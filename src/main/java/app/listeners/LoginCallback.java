/*
 * Receives two unrelated outcomes for the Login screen: the end of the FCM token fetch and a
 * failed Volley login request. A successful fetch stores the token on Login; a network failure
 * dismisses the loading dialog and shows a connectivity toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cybevex.matka.Activity.Login;

public final class LoginCallback implements OnCompleteListener, Response.ErrorListener {
    public final Login login;

    public LoginCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onComplete(Task task) {
        // If the fetch fails, fcmToken keeps its earlier value.
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        this.login.fcmToken = (String) task.getResult();
        Log.d("FCM_TOKENSAA", "FCM token received");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // loadingDialog must already be set; LoginClickListener assigns it before it queues the
        // request.
        this.login.loadingDialog.dismiss();
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
        Toast.makeText(this.login, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
