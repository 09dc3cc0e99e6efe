/*
 * Handles the string replies to Withdraw's Volley requests and always dismisses withdraw.loader
 * first. kind selects the expected reply shape. Kind 0 is result rows plus the two withdraw hours.
 * Any other kind is success and msg, plus wallet on success. The preferences file "matka" is the
 * state it shares with Withdraw and other screens: the hours and the new wallet are written there.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.cybevex.matka.Activity.Withdraw;
import com.cybevex.matka.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.BetListAdapter;

/**
 * Success callback of the Withdraw requests. Kind 0 handles get_request_history.php: it fills the
 * history list and stores the withdraw hours that Withdraw shows. Kind 1 handles the withdraw
 * submit: on success the new wallet is stored and a dialog closes the screen (DialogClickListener's
 * default action), otherwise the server's message is shown.
 */
public final class SuccessListener implements Response.Listener<String> {
    public final Withdraw activity;
    public final int kind;

    public SuccessListener(Withdraw withdraw, int kind) {
        this.activity = withdraw;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        Withdraw withdraw = this.activity;
        Log.e("response", response);
        // Dismissed before parsing, so the spinner closes even when the JSON below throws.
        withdraw.loader.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            switch (kind) {
                case 0:
                    // Read before anything is stored, so a reply without result throws here and
                    // leaves the stored hours unchanged.
                    JSONArray result = json.getJSONArray("result");
                    // "H:mm" values, read back by Withdraw.onCreate for the timing line.
                    SharedPreferences.Editor editor = withdraw.getSharedPreferences("matka", 0).edit();
                    editor.putString("withdrawOpenTime", json.getString("withdrawOpenTime"));
                    editor.putString("withdrawCloseTime", json.getString("withdrawCloseTime"));
                    editor.apply();
                    ArrayList<String> dates = new ArrayList<>();
                    ArrayList<String> remarks = new ArrayList<>();
                    ArrayList<String> amounts = new ArrayList<>();
                    ArrayList<String> statuses = new ArrayList<>();
                    // Four parallel lists with one entry per row; a row missing any of the four
                    // keys aborts the whole list.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject row = result.getJSONObject(i);
                        dates.add(row.getString("date"));
                        remarks.add(row.getString("remark"));
                        amounts.add(row.getString("amount"));
                        statuses.add(row.getString("status"));
                    }
                    // Span count 1 gives a single-column list.
                    withdraw.historyList.setLayoutManager(new GridLayoutManager(withdraw, 1));
                    withdraw.historyList.setAdapter(new BetListAdapter(dates, remarks, amounts, statuses));
                    return;
                default:
                    // Only the string "1" counts as success; any other value shows msg as a toast
                    // and stores nothing.
                    if (json.getString("success").equals("1")) {
                        String wallet = json.getString("wallet");
                        // Stored before the UI is updated, so screens reading wallet from
                        // preferences get the new balance from then on.
                        withdraw.getSharedPreferences("matka", 0).edit().putString("wallet", wallet).apply();
                        ((TextView) withdraw.findViewById(R.id.walletAmount)).setText("\u20b9 " + wallet);
                        AlertDialog.Builder builder = new AlertDialog.Builder(withdraw);
                        builder.setMessage(json.getString("msg"));
                        // With cancel off, the dialog can only be left through Okay.
                        builder.setCancelable(false);
                        builder.setPositiveButton("Okay", new DialogClickListener(3, this));
                        builder.create().show();
                    } else {
                        Toast.makeText(withdraw, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
            }
        } catch (JSONException e) {
            // Bad JSON is only logged; the loader is already gone by then.
            e.printStackTrace();
        }
    }
}
