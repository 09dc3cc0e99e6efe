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

/**
 * Loads the Starline market results for one StarlineMarkets screen and binds them to a
 * single-column list.
 */
public final class StarlineMarketsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final StarlineMarkets markets;

    public StarlineMarketsResponseListener(StarlineMarkets markets) {
        this.markets = markets;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = StarlineMarkets.DEFAULT_CODE;
        StarlineMarkets activity = this.markets;
        activity.getClass();
        error.printStackTrace();
        // On failure the loader is hidden before the toast. The existing list is left untouched.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }

    @Override
    public void onResponse(String str) {
        StarlineMarkets activity = this.markets;
        activity.loadingDialog.dismiss();
        try {
            // A missing "result" array throws JSONException. The list is then not replaced, and
            // the loader is hidden again.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("result");
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // The three lists stay index-aligned: entry i of each describes market i. For example,
            // digit 5 and pana 230 give "5-230".
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                arrayList.add(jSONObject.getString("digit") + "-" + jSONObject.getString("pana"));
                arrayList2.add(jSONObject.getString("games_name"));
                // True when open_time is still ahead, which the adapter uses as the open state of
                // market i.
                arrayList3.add(Boolean.valueOf(StarlineMarkets.isTimeInFuture(jSONObject.getString("open_time"))));
            }
            StarlineMarketAdapter adapter = new StarlineMarketAdapter();
            adapter.results = new ArrayList<>();
            adapter.gameNames = new ArrayList<>();
            new ArrayList<>();
            adapter.context = activity;
            // These assignments replace the empty lists created just above, so the adapter shares
            // the lists built in the loop.
            adapter.results = arrayList;
            adapter.gameNames = arrayList2;
            adapter.openStatus = arrayList3;
            activity.marketsList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.marketsList.setAdapter(adapter);
            adapter.refresh();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }
}
