/*
 * Fills StarCharts' chart list from a chart request's JSON reply. charts is the same list object
 * the caller passed in, so the caller's reference sees each refill. The dates and results lists
 * feed a new ResultAdapter in a one-column grid.
 */
package responses;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.cybevex.matka.Activity.StarCharts;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.ResultAdapter;

/**
 * Success callback of StarCharts' get_game_chart.php / get_star_chart.php request. Each
 * result[]{date, result} entry is added to charts as a {date, result} map and listed in
 * StarCharts.chartList; a reply without success "1" shows its msg.
 */
public final class ChartResponseListener implements Response.Listener<String> {
    public final int kind;
    public final StarCharts activity;
    public final ArrayList<HashMap<String, String>> charts;

    public ChartResponseListener(int kind, StarCharts activity, ArrayList<HashMap<String, String>> charts) {
        this.kind = kind;
        this.activity = activity;
        this.charts = charts;
    }

    @Override
    public void onResponse(String response) {
        StarCharts activity = this.activity;
        Log.e("chart", response);
        try {
            JSONObject json = new JSONObject(response);
            // A reply without a "success" key throws and is caught below. Any value but "1" shows
            // msg and leaves both charts and the list untouched.
            if (!json.getString("success").equals("1")) {
                Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray result = json.getJSONArray("result");
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> results = new ArrayList<>();
            // Cleared only after the success check, so a failed reply keeps the previous rows.
            // Cleared before the loop, so rows never pile up across replies.
            charts.clear();
            // If a row lacks date or result, the loop stops there: charts keeps only the rows
            // before it, and the adapter is not replaced.
            for (int i = 0; i < result.length(); i++) {
                JSONObject row = result.getJSONObject(i);
                HashMap<String, String> chart = new HashMap<>();
                chart.put("date", row.getString("date"));
                chart.put("result", row.getString("result"));
                charts.add(chart);
                // Read back from the map so that dates and results match charts entry by entry.
                dates.add(chart.get("date"));
                results.add(chart.get("result"));
            }
            activity.chartList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.chartList.setAdapter(new ResultAdapter(dates, results));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
