/*
 * Volley POST string request for the profile screen whose form body depends on mode. Mode 0 sends
 * the new password; any other mode sends the name and email. Both modes add the mobile number from
 * the activity's prefs and the session token from shared preferences.
 */
package app.listeners;

import com.cybevex.matka.Activity.Profile;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ProfileUpdateRequest extends StringRequest {

    public final int mode;
    public final Profile profile;

    public ProfileUpdateRequest(Profile activity, String url, Response.Listener<String> listener,
                                Response.ErrorListener errorListener, int mode) {
        // Method 1 is Request.Method.POST, so Volley encodes getParams() as the request body.
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.profile = activity;
    }

    @Override
    public final Map getParams() {
        switch (mode) {
            case 0:
                HashMap params = new HashMap();
                UiHelpers.putInputText(profile.passwordInput, params, "pass");
                // A missing "mobile" or "session" key yields a null value in the map.
                params.put("mobile", profile.prefs.getString("mobile", null));
                params.put("session", profile.getSharedPreferences("matka",0).getString("session",null));
                return params;
            default:
                HashMap params2 = new HashMap();
                UiHelpers.putInputText(profile.nameInput, params2, "name");
                UiHelpers.putInputText(profile.emailInput, params2, "email");
                params2.put("mobile", profile.prefs.getString("mobile", null));
                params2.put("session", profile.getSharedPreferences("matka",0).getString("session",null));
                return params2;
        }
    }
}
