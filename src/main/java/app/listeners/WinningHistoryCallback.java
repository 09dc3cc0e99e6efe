/*
 * Volley callback for the winning-history screen, and both paths dismiss the activity's loader. An
 * error shows a connection toast. A reply is parsed for a result array, and each entry becomes a
 * row in resultList. A row holds the entry's date, the label Winning, and points_action and
 * winning_points joined by a hyphen.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.WinningHistory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.BetListAdapter;

public final class WinningHistoryCallback implements Response.Listener<String>, Response.ErrorListener {
    public final WinningHistory activity;

    public WinningHistoryCallback(WinningHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int defaultValue = WinningHistory.DEFAULT_VALUE;
        WinningHistory activity = this.activity;
        error.printStackTrace();
        activity.loader.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        int defaultValue = WinningHistory.DEFAULT_VALUE;
        WinningHistory activity = this.activity;
        Log.e("edsa", "efsdc" + response);
        // The loader is dismissed before parsing, so it closes even on invalid JSON; the catch
        // dismisses it again.
        activity.loader.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            ArrayList<String> points = new ArrayList<>();
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> types = new ArrayList<>();
            ArrayList<String> amounts = new ArrayList<>();
            JSONArray resultArray = json.getJSONArray("result");
            int i = 0;
            // The adapter, the one-column grid layout manager and the change notice are rebuilt on
            // each pass over the lists filled so far. An empty result array sets no new adapter.
            while (resultArray.length() > i) {
                JSONObject object = resultArray.getJSONObject(i);
                dates.add(object.getString("date"));
                // For points_action "5" and winning_points "90" the amount is "5-90". A missing
                // key throws JSONException and ends the loop, leaving any rows already set in
                // place.
                amounts.add(object.getString("points_action") + "-" + object.getString("winning_points"));
                types.add("Winning");
                RecyclerView.Adapter adapter = new BetListAdapter(activity, dates, types, amounts, 2);
                activity.resultList.setLayoutManager(new GridLayoutManager(activity, 1));
                activity.resultList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                i += 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.dismiss();
        }
    }
}
