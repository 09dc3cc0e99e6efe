/*
 * Handles a failed profile or password request from the profile screen. It prints the error,
 * dismisses the loading dialog and shows a connection toast. The index matches the request mode,
 * but both branches do the same work.
 */
package app.listeners;

import android.widget.Toast;

import com.cybevex.matka.Activity.Profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileErrorListener
        implements Response.ErrorListener
{

    public final int index;
    public final Profile profile;

    public ProfileErrorListener(Profile activity, int index) {
        this.index = index;
        this.profile = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (index) {
            case 0:
                error.printStackTrace();
                Profile profileActivity = profile;
                // loadingDialog must have been set before the request was queued, as
                // ProfileClickListener does; a null field here would throw.
                profileActivity.loadingDialog.dismiss();
                Toast.makeText(profileActivity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            default:
                error.printStackTrace();
                Profile activity = profile;
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
