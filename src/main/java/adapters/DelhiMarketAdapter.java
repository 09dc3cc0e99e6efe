/*
 * Binds the Delhi market lists into the shared item_market layout through MarketAdapter.Holder.
 * Each row shows name, result and the "Open … | Close …" times, and running state comes only from
 * the open-state list. Tapping a running market opens DelhiGames with its name; a closed one shows
 * a toast.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.DelhiGames;
import com.cybevex.matka.Activity.DelhiJodiMarkets;
import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * DelhiJodiMarkets' list: name, "hh:mm a" open and close times, result and open state ("1" until
 * close), index-aligned. An open market opens DelhiGames for it; a closed one only says so.
 */
public final class DelhiMarketAdapter extends RecyclerView.Adapter<MarketAdapter.Holder> {
    public final DelhiJodiMarkets activity;
    public final ArrayList<String> names;
    public final ArrayList<String> openTimes;
    public final ArrayList<String> closeTimes;
    public final ArrayList<String> results;
    public final ArrayList<String> openStates;

    public DelhiMarketAdapter(DelhiJodiMarkets activity, ArrayList<String> names, ArrayList<String> openTimes, ArrayList<String> closeTimes, ArrayList<String> results, ArrayList<String> openStates) {
        this.activity = activity;
        this.names = names;
        this.openTimes = openTimes;
        this.closeTimes = closeTimes;
        this.results = results;
        this.openStates = openStates;
    }

    @Override
    public MarketAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market, parent, false));
    }

    @Override
    public void onBindViewHolder(MarketAdapter.Holder holder, int position) {
        String market = names.get(position);
        // "1".equals is null-safe, so a null or any other value counts as closed.
        boolean open = "1".equals(openStates.get(position));
        holder.name.setText(market);
        holder.result.setText(results.get(position));
        holder.times.setText("Open " + openTimes.get(position) + " | Close " + closeTimes.get(position));
        holder.status.setText(open ? "Market Running" : "Market Closed");
        // The play label follows the open state on every bind, so recycled rows do not keep a
        // stale label.
        holder.play.setVisibility(open ? View.VISIBLE : View.GONE);
        // market and open are captured per bind, so the click reflects the row as it was bound.
        holder.itemView.setOnClickListener(view -> {
            if (!open) {
                Toast.makeText(activity, "Market closed", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.startActivity(new Intent(activity, DelhiGames.class).putExtra("market", market));
        });
    }

    @Override
    public int getItemCount() {
        // names sets the count; the other five lists must be at least as long.
        return names.size();
    }
}
