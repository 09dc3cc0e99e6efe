/*
 * Serves the sign-up screen in two roles. As a Task listener, it stores the FCM registration token
 * on the activity when the fetch succeeds and logs a warning otherwise. As a Volley error
 * listener, it dismisses the loading dialog and shows a connection toast.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.cybevex.matka.Activity.SignUp;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SignUpFcmListener
        implements OnCompleteListener, Response.ErrorListener
{
    public final SignUp signUp;

    public SignUpFcmListener(SignUp activity)
    {
        this.signUp = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Activity activity = signUp;
        error.printStackTrace();
        // loadingDialog must have been set before the request was sent, or this call throws.
        signUp.loadingDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Task task)
    {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful. On failure fcmToken keeps whatever value
            // it held before.
            String token = (String) task.getResult();
            // The FCM token is kept in fcmToken, and that value is what later sign-up code
            // will read.
            signUp.fcmToken = token;
            Log.d("FCM_TOKENSAA", "FCM registration token received");
        } else {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
        }
    }
}
