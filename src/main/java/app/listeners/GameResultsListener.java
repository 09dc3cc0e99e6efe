package app.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.cybevex.matka.Activity.GameResultsMain;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.ResultAdapter;

/**
 * Success listener of the get_results.php request (ApiRequest kind 6); errors go to
 * DispatchCallbacks(18). Lists each market's name and result.
 */
public final class GameResultsListener implements Response.Listener<String> {
    public final GameResultsMain activity;

    public GameResultsListener(GameResultsMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("nosession")) {
                Toast.makeText(activity.getApplicationContext(), "You are not authorized to use this, please login again", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray result = json.getJSONArray("result");
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            for (int i = 0; i < result.length(); i++) {
                JSONObject market = result.getJSONObject(i);
                names.add(market.getString("name"));
                values.add(market.getString("value"));
            }
            activity.resultsList.setLayoutManager(new LinearLayoutManager(activity));
            activity.resultsList.setAdapter(new ResultAdapter(names, values));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
