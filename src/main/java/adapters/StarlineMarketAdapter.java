/*
 * Backs a RecyclerView of starline markets from three lists that the owner fills by index and then
 * publishes with refresh(). Each bound row reads the same position from every list and sets a
 * click listener that either starts StarlineGames for that market or only shows a closed toast.
 * The lists must be filled together, since row count comes from one list and binding reads the
 * other two at the same index.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.StarlineGames;
import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * StarlineMarkets' list: game name, result ("digit-pana") and open state, index-aligned. An open
 * market opens StarlineGames for it; a closed one only says so.
 */
public final class StarlineMarketAdapter extends RecyclerView.Adapter<StarlineMarketAdapter.Holder> {
    /**
     * Read when a row is tapped, not when it is bound, so it must be set before the first tap; it
     * shows the toast and starts StarlineGames.
     */
    public Context context;
    /**
     * Aligned by index with gameNames; getItemCount counts only gameNames, so this list needs at
     * least as many entries or binding throws IndexOutOfBoundsException.
     */
    public ArrayList<String> results = new ArrayList<>();
    public ArrayList<String> gameNames = new ArrayList<>();
    public ArrayList<Boolean> openStatus = new ArrayList<>();

    /**
     * Redraws every row with no diffing, so call it once after all three lists are filled.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starline_market, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String market = gameNames.get(position);
        boolean open = openStatus.get(position);
        holder.name.setText(market);
        holder.result.setText(results.get(position));
        holder.status.setText(open ? "Betting is running" : "Betting closed");
        // The lambda keeps market and open from bind time, so a list changed in place affects taps
        // only after the row is rebound, for example through refresh().
        holder.itemView.setOnClickListener(view -> {
            if (!open) {
                Toast.makeText(context, "Betting closed", Toast.LENGTH_SHORT).show();
                return;
            }
            context.startActivity(new Intent(context, StarlineGames.class).putExtra("market", market).putExtra("timing", ""));
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes from gameNames alone.
        return gameNames.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView result;
        public final TextView status;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.starlineName);
            result = view.findViewById(R.id.starlineResult);
            status = view.findViewById(R.id.starlineStatus);
        }
    }
}
