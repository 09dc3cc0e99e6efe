/*
 * Parses the JSON reply to a profile-screen request, with the index choosing the branch: 0 for a
 * password change, any other value for a name and email update. Each branch dismisses the loading
 * dialog first. It then checks for a "nosession" key, then for "success" equal to "1" ignoring
 * case, and otherwise shows the server's "msg". On success the password branch clears both
 * password fields, and the profile branch saves the current name and email inputs to shared
 * preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.cybevex.matka.Activity.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class ProfileResponseListener
        implements Response.Listener<String>
{

    public final int index;
    public final Profile profile;

    public ProfileResponseListener(Profile activity, int index) {
        this.index = index;
        this.profile = activity;
    }

    @Override
    public void onResponse(String response) {
        switch (index) {
            case 0:
                Profile activity = profile;
                activity.loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // A "nosession" key takes priority over any success flag. The user is told to
                    // log in again, but nothing is cleared and no screen is opened.
                    if (object.has("nosession")) {
                        Toast.makeText(activity.getApplicationContext(),
                                "You are not authorized to use this, please login again",
                                Toast.LENGTH_SHORT).show();
                    } else if (object.getString("success").equalsIgnoreCase("1")) {
                        activity.passwordInput.setText("");
                        activity.confirmPasswordInput.setText("");
                        Toast.makeText(activity, "Password updated successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // getString throws JSONException if "msg" is absent, and control then
                        // passes to the catch below.
                        Toast.makeText(activity.getApplicationContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing "success" or "msg" key, ends here with no
                    // toast.
                    e.printStackTrace();
                    activity.loadingDialog.dismiss();
                }
                break;
            default:
                Log.e("edsa", "efsdc" + response);
                Profile activity2 = profile;
                activity2.loadingDialog.dismiss();
                try {
                    JSONObject object2 = new JSONObject(response);
                    if (object2.has("nosession")) {
                        Toast.makeText(activity2.getApplicationContext(),
                                "You are not authorized to use this, please login again",
                                Toast.LENGTH_SHORT).show();
                    } else if (object2.getString("success").equalsIgnoreCase("1")) {
                        SharedPreferences prefs = activity2.getSharedPreferences("matka", 0);
                        SharedPreferences.Editor editor = prefs.edit();
                        // The values are read from the inputs when the reply arrives, not taken
                        // from the request body. Edits made while the request was in flight are
                        // therefore the ones saved.
                        String nameText = activity2.nameInput.getText().toString();
                        editor.putString("name", nameText).apply();
                        String emailText = activity2.emailInput.getText().toString();
                        editor.putString("email", emailText).apply();
                        Toast.makeText(activity2, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity2.getApplicationContext(), object2.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity2.loadingDialog.dismiss();
                }
                break;
        }
    }
}
