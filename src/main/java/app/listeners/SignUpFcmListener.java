package app.listeners;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.cybevex.matka.Activity.SignUp;

import Q1.OnTokenCompleteListener;
import Q1.Task;
import y0.ErrorCallback;
import y0.RequestError;

/**
 * Handles both the FCM token task and sign-up request errors for the SignUp screen.
 */
public final class SignUpFcmListener
        implements OnTokenCompleteListener, ErrorCallback
{
    public final SignUp signUp;

    public SignUpFcmListener(SignUp activity)
    {
        this.signUp = activity;
    }

    @Override
    public void onError(RequestError error)
    {
        Activity activity = signUp;
        error.printStackTrace();
        // The loading dialog is dismissed on error so the form becomes usable again.
        signUp.loadingDialog.l();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenComplete(Task task)
    {
        // The token is read only when the task succeeded. On failure the stored value is left as
        // it was.
        if (task.j()) {
            String token = (String) task.h();
            // The FCM token is kept in referralCode, and that value is what later sign-up code
            // will read.
            signUp.referralCode = token;
            Log.d("FCM_TOKENSAA", "FCM registration token received");
        } else {
            Log.w("FCM", "Fetching FCM registration token failed", task.g());
        }
    }
}
