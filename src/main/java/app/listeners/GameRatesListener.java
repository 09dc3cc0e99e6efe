package app.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.cybevex.matka.Activity.GameRates;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.ResultAdapter;

/**
 * Success and error listener of the get_rates.php request: lists each game's name and rate.
 */
public final class GameRatesListener implements ResponseListener {
    public final GameRates activity;

    public GameRatesListener(GameRates activity) {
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
                JSONObject rate = result.getJSONObject(i);
                names.add(rate.getString("name"));
                values.add(rate.getString("value"));
            }
            activity.ratesList.setLayoutManager(new LinearLayoutManager(activity));
            activity.ratesList.setAdapter(new ResultAdapter(names, values));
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
