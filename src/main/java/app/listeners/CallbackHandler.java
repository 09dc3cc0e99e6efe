/*
 * Handles the results of Volley string requests. Errors are routed by kind: kind 0 goes to a
 * StarlineTimings screen and every other kind to a WithdrawDetails screen. Successful replies are
 * always parsed as a TransferCoin reply. A successful transfer stores the new wallet balance and
 * shows a dialog whose button listener reaches back through this handler's target to close the
 * transfer screen.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.cybevex.matka.Activity.StarlineTimings;
import com.cybevex.matka.Activity.TransferCoin;
import com.cybevex.matka.Activity.WithdrawDetails;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackHandler implements Response.ErrorListener, Response.Listener<String> {
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Kind 0 expects target to be a StarlineTimings and every other kind a WithdrawDetails;
        // any other target makes the cast throw ClassCastException.
        switch (kind) {
            case 0 -> {
                error.printStackTrace();
                StarlineTimings activity = (StarlineTimings) target;
                activity.loader.dismiss();
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
            default -> {
                error.printStackTrace();
                WithdrawDetails activity = (WithdrawDetails) target;
                activity.loader.dismiss();
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(String response) {
        // Success handling ignores kind and always casts to TransferCoin, so only handlers built
        // for that screen can serve as the response listener.
        TransferCoin activity = (TransferCoin) this.target;
        // The loader is dismissed before parsing, so it closes whatever the reply contains.
        activity.loader.dismiss();
        Log.e("edsa", "efsdc" + response);
        try {
            JSONObject json = new JSONObject(response);
            // A nosession key short-circuits, and no other field is read.
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
            } else {
                // Both active and success are read with getString, so a reply missing either one
                // throws JSONException and ends in the catch with no message shown.
                if (json.getString("active").equals("0")) {
                    Toast.makeText(activity, "Password does not match, Please enter correct password", Toast.LENGTH_SHORT).show();
                }
                // The comparison with "1" ignores case; the new balance is written under wallet
                // before the dialog appears.
                if (json.getString("success").equalsIgnoreCase("1")) {
                    activity.getSharedPreferences("matka", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(json.getString("msg"));
                    builder.setCancelable(true);
                    // Action 2 makes DialogClickListener cancel the dialog, then cast this
                    // handler's target back to TransferCoin and finish it.
                    builder.setNegativeButton("Okay", new DialogClickListener(2, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.dismiss();
        }
    }
}
