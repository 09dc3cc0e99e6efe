/*
 * Receives the server reply for an SP motor bet and serves as both the Volley success and error
 * listener for the held SpMotor activity. Either path first dismisses the activity's loading
 * dialog. A successful reply is parsed as JSON and checked in a fixed order: disabled account,
 * then session mismatch, then the success flag. The first two wipe the "matka" preferences and
 * send the user to Login, a success opens ThankYou, and any other reply shows the server's msg.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.Login;
import com.cybevex.matka.Activity.SpMotor;
import com.cybevex.matka.Activity.ThankYou;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpMotorResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final SpMotor motor;

    public SpMotorResponseListener(SpMotor motor) {
        this.motor = motor;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int defaultValue = SpMotor.defaultValue;
        SpMotor activity = this.motor;
        activity.getClass();
        error.printStackTrace();
        activity.loadingHelper.dismiss();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }

    @Override
    public void onResponse(String response) {
        int defaultValue = SpMotor.defaultValue;
        SpMotor activity = this.motor;
        activity.getClass();
        Log.e("edsa", "efsdc");
        activity.loadingHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // The account check runs before the session check, so a disabled account gets this
            // message even when its session is also stale; a reply without an "active" key skips
            // this check.
            if (json.has("active") && json.getString("active").equals("0")) {
                Toast.makeText(activity, "Your account temporarily disabled by admin", 0).show();
                activity.getSharedPreferences("matka", 0).edit().clear().apply();
                Intent intent = new Intent(activity.getApplicationContext(), Login.class);
                // The setFlags call below replaces these flags, so only
                // NEW_TASK stays set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // The reply's session is compared with the one stored in preferences; if none is
            // stored, the stored value is null and any session in the reply counts as expired.
            if (json.has("session") && !json.getString("session").equals(activity.getSharedPreferences("matka", 0).getString("session", null))) {
                Toast.makeText(activity, "Session expired ! Please login again", 0).show();
                activity.getSharedPreferences("matka", 0).edit().clear().apply();
                Intent intent = new Intent(activity.getApplicationContext(), Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // getString throws JSONException when success is absent, which lands in the catch
            // below and shows no message; only the string 1, in any case, counts as success.
            if (json.getString("success").equalsIgnoreCase("1")) {
                Intent intent = new Intent(activity.getApplicationContext(), ThankYou.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), json.getString("msg"), 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingHelper.dismiss();
        }
    }
}
