/*
 * Fills ChartMenu's chart list from the server reply. Both callbacks first close the screen's
 * loading dialog, and the error path only shows a toast. The success path rebuilds chartRows from
 * the result array, copies it into filteredRows, and attaches a fresh adapter over filteredRows.
 */
package listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.ChartMenu;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.ChartMenuAdapter;

/**
 * Success and error callback of ChartMenu's get_charts.php request. Each chart becomes a row
 * {name, href} in chartRows; filteredRows starts as a copy (the search box narrows it) and is
 * what chartList shows. A row opens Charts with its href.
 */
public final class ChartMenuListener implements Response.Listener<String>, Response.ErrorListener {
    public final ChartMenu activity;

    public ChartMenuListener(ChartMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ChartMenu activity = this.activity;
        error.printStackTrace();
        activity.loadingHelper.dismiss();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        ChartMenu activity = this.activity;
        // The whole raw reply is logged under the "response" tag on every success call.
        Log.e("response", response);
        activity.loadingHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // A "nosession" reply leaves the existing rows and adapter untouched.
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray charts = json.getJSONArray("result");
            // Clearing makes a repeated load replace the rows instead of appending to them.
            activity.chartRows.clear();
            for (int i = 0; i < charts.length(); i++) {
                JSONObject chart = charts.getJSONObject(i);
                HashMap<String, String> row = new HashMap<>();
                row.put("name", chart.getString("name"));
                row.put("href", chart.getString("href"));
                // If a chart lacks name or href, getString throws and the catch below runs,
                // leaving chartRows with only the charts before it and filteredRows and the
                // adapter unchanged.
                activity.chartRows.add(row);
            }
            activity.filteredRows.clear();
            // The same map objects go into both lists, so a row in filteredRows is the very row
            // held in chartRows.
            activity.filteredRows.addAll(activity.chartRows);
            // A grid with one column lays the charts out as a single vertical list.
            activity.chartList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.chartList.setAdapter(new ChartMenuAdapter(activity, activity.filteredRows));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
