/*
 * Routes clicks on the profile screen by index: 0 closes the screen, 1 submits a name and email
 * update, and any other index submits a password change. Both submissions first validate their
 * fields, then show a loading dialog stored on the activity. They then queue a
 * ProfileUpdateRequest whose mode equals the index given to its ProfileResponseListener and
 * ProfileErrorListener, so the body sent and the reply handling agree. Those listeners dismiss the
 * dialog.
 */
package app.listeners;

import android.view.View;

import utils.ViewUtils;
import com.cybevex.matka.Activity.Profile;
import com.cybevex.matka.Activity.MyApplication;
import dialogs.LoadingDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;

public final class ProfileClickListener
        implements View.OnClickListener
{

    /**
     * 0 is the back button, 1 the profile update, and any other value the password change.
     */
    public final int index;
    public final Profile profile;

    public ProfileClickListener(Profile activity, int index) {
        this.index = index;
        this.profile = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                profile.finish();
                break;
            case 1:
                Profile activity = profile;
                // Checks stop at the first empty field, so only one error shows at a time.
                if (ViewUtils.isEmpty(activity.nameInput)){
                    activity.nameInput.setError("Enter name");
                } else if (ViewUtils.isEmpty(activity.emailInput)){
                    activity.emailInput.setError("Enter email");
                } else {
                    // The dialog must be stored on the activity before queuing, because the
                    // response and error listeners dismiss it through this field.
                    activity.loadingDialog = new LoadingDialog(21, activity);
                    activity.loadingDialog.show();
                    RequestQueue queue = MyApplication.queue(activity.getApplicationContext());
                    Request request = new ProfileUpdateRequest(activity, activity.updateProfileUrl,
                            new ProfileResponseListener(activity, 1),
                            new ProfileErrorListener(activity, 1), 1);
                    // Initial timeout of 0 ms, with Volley's default retry count and backoff
                    // multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                break;
            default:
                Profile activity2 = profile;
                // Checks run in order: password, then confirmation, then a match between the two.
                if (ViewUtils.isEmpty(activity2.passwordInput)){
                    activity2.passwordInput.setError("Enter password");
                } else if (ViewUtils.isEmpty(activity2.confirmPasswordInput)){
                    activity2.confirmPasswordInput.setError("Confirm password");
                } else if (!activity2.passwordInput.getText().toString().equals(
                        activity2.confirmPasswordInput.getText().toString())){
                    // The texts are compared as exact strings, so case and surrounding spaces
                    // count.
                    activity2.confirmPasswordInput.setError("Password does not match");
                } else {
                    activity2.loadingDialog = new LoadingDialog(21, activity2);
                    activity2.loadingDialog.show();
                    RequestQueue queue = MyApplication.queue(activity2.getApplicationContext());
                    // Mode 0 makes the request send the password fields, and index 0 sends both
                    // listeners down their password branches.
                    Request request = new ProfileUpdateRequest(activity2,
                            activity2.updatePasswordUrl, new ProfileResponseListener(activity2, 0),
                            new ProfileErrorListener(activity2, 0), 0);
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                break;
        }
    }
}
