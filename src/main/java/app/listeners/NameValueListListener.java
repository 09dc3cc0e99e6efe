/*
 * Turns a JSON reply into parallel name and value lists and hands them to a ResultAdapter on the
 * given RecyclerView. A reply carrying nosession only shows a login toast and leaves the list as
 * it was. A malformed reply, or a row missing name or value, is only logged, so nothing new is
 * shown. A network error only toasts.
 */
package app.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.ResultAdapter;

/**
 * Lists a reply's result[]{name, value} in a screen's list: the rates of get_rates.php (GameRates, also its error
 * listener) and the results of get_results.php (GameResultsMain).
 */
public final class NameValueListListener implements ResponseListener {
    public final Activity activity;
    public final RecyclerView list;

    public NameValueListListener(Activity activity, RecyclerView list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A nosession key wins over any result array in the same reply.
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray result = json.getJSONArray("result");
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            // One bad row throws JSONException and aborts the whole parse, so a partial list is
            // never shown.
            for (int i = 0; i < result.length(); i++) {
                JSONObject row = result.getJSONObject(i);
                names.add(row.getString("name"));
                values.add(row.getString("value"));
            }
            // Layout manager and adapter are replaced on every reply, so a later response replaces
            // the list rather than adding to it.
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new ResultAdapter(names, values));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
