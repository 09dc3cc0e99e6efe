/*
 * Loads the starline market list as the Volley listener for the activity's request. On success it
 * parses the reply's result array into three parallel lists and hands them to a new
 * StarlineMarketAdapter shown in a one-column grid. A network failure or unparsable JSON only
 * dismisses the loading dialog, and the network case also shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.StarlineMarkets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.StarlineMarketAdapter;

public final class StarlineMarketsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final StarlineMarkets markets;

    public StarlineMarketsResponseListener(StarlineMarkets markets) {
        this.markets = markets;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int defaultCode = StarlineMarkets.DEFAULT_CODE;
        StarlineMarkets activity = this.markets;
        activity.getClass();
        error.printStackTrace();
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }

    @Override
    public void onResponse(String response) {
        StarlineMarkets activity = this.markets;
        activity.loadingDialog.dismiss();
        try {
            JSONArray rows = new JSONObject(response).getJSONArray("result");
            ArrayList results = new ArrayList();
            ArrayList gameNames = new ArrayList();
            ArrayList openStatus = new ArrayList();
            // Each row adds one entry to every list in the same iteration, so index i in results,
            // gameNames and openStatus always refers to the same market.
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // The result text joins digit and pana with a hyphen, so digit 5 and pana 140
                // become 5-140.
                results.add(row.getString("digit") + "-" + row.getString("pana"));
                gameNames.add(row.getString("games_name"));
                // The open flag is whatever isTimeInFuture returns for the row's open_time string.
                openStatus.add(Boolean.valueOf(StarlineMarkets.isTimeInFuture(row.getString("open_time"))));
            }
            StarlineMarketAdapter adapter = new StarlineMarketAdapter();
            adapter.results = new ArrayList<>();
            adapter.gameNames = new ArrayList<>();
            new ArrayList<>();
            adapter.context = activity;
            adapter.results = results;
            adapter.gameNames = gameNames;
            adapter.openStatus = openStatus;
            activity.marketsList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.marketsList.setAdapter(adapter);
            adapter.refresh();
        } catch (JSONException e) {
            // If any row fails to parse, the lists built so far are dropped and no adapter is set.
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
