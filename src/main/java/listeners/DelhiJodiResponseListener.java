/*
 * Turns the JSON reply of the Delhi markets request into the rows of DelhiJodiMarkets' market
 * list. Both callbacks dismiss the activity's loadingHelper first, so the loader closes whether
 * the request fails or answers. A reply carrying "nosession" only shows a login toast. Otherwise
 * each entry of "result" is split field by field into five parallel lists, which are handed to
 * DelhiMarketAdapter in one go.
 */
package listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.DelhiJodiMarkets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.DelhiMarketAdapter;

/**
 * Success and error callback of DelhiJodiMarkets' get_delhi_markets.php request: lists the
 * markets (name, times, result, open state) in marketList.
 */
public final class DelhiJodiResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final DelhiJodiMarkets activity;

    public DelhiJodiResponseListener(DelhiJodiMarkets activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DelhiJodiMarkets activity = this.activity;
        error.printStackTrace();
        activity.loadingHelper.dismiss();
        // A failed request leaves marketList as it was; only the toast tells the user.
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        DelhiJodiMarkets activity = this.activity;
        Log.e("response", response);
        activity.loadingHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // Returning here skips the adapter, so the list keeps whatever it showed before.
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray markets = json.getJSONArray("result");
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> openTimes = new ArrayList<>();
            ArrayList<String> closeTimes = new ArrayList<>();
            ArrayList<String> results = new ArrayList<>();
            ArrayList<String> openStates = new ArrayList<>();
            // The five lists grow together, so index i names the same market in each of them.
            for (int i = 0; i < markets.length(); i++) {
                JSONObject market = markets.getJSONObject(i);
                names.add(market.getString("name"));
                openTimes.add(market.getString("open_time"));
                closeTimes.add(market.getString("close_time"));
                results.add(market.getString("result"));
                openStates.add(market.getString("is_open"));
            }
            // A one-column grid gives one market per row, and each reply builds a fresh adapter
            // that replaces the old one.
            activity.marketList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.marketList.setAdapter(new DelhiMarketAdapter(activity, names, openTimes, closeTimes, results, openStates));
        } catch (JSONException e) {
            // A reply that is not JSON, or an entry missing any of the five fields, ends up here:
            // the list stays unchanged and the loader is already gone.
            e.printStackTrace();
        }
    }
}
