package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.MainActivity;
import com.cybevex.matka.Activity.StarlineGames;
import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * Home's market list. Each row shows the market name, its result, its "hh:mm a" open and close
 * times and whether it is still running; openRunning / closeRunning hold "1" while that time
 * has not passed (MainActivity.isTimeNotPassed). With playEnabled set (wallet status "1") a running
 * market opens its games screen; a closed one only says so.
 */
public final class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.Holder> {
    /**
     * Set from outside after construction. activity must be set before any click. The lists must
     * be index-aligned with gameNames, which gives the count.
     */
    public MainActivity activity;
    public ArrayList<?> gameNames = new ArrayList<>();
    public ArrayList<?> results = new ArrayList<>();
    public ArrayList<?> closeRunning = new ArrayList<>();
    public ArrayList<?> openTimes = new ArrayList<>();
    public ArrayList<?> closeTimes = new ArrayList<>();
    public ArrayList<?> openRunning = new ArrayList<>();
    /**
     * When false, every row hides play and drops its click listener.
     */
    public boolean playEnabled;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String market = String.valueOf(gameNames.get(position));
        // "Market Running" depends on closeRunning alone, and only the exact string "1" counts.
        boolean running = "1".equals(closeRunning.get(position));
        // Passed on as text, so a null element becomes "null".
        String openAvailable = String.valueOf(openRunning.get(position));
        holder.name.setText(market);
        holder.result.setText(String.valueOf(results.get(position)));
        holder.times.setText("Open " + openTimes.get(position) + " | Close " + closeTimes.get(position));
        holder.status.setText(running ? "Market Running" : "Market Closed");
        holder.play.setVisibility(playEnabled ? View.VISIBLE : View.GONE);
        if (!playEnabled) {
            // Cleared because a reused holder may still carry a listener from a bind made while
            // playEnabled was true.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(view -> {
            if (!running) {
                Toast.makeText(activity, "Market closed", Toast.LENGTH_SHORT).show();
                return;
            }
            // "open_av" is "1" while the open session still takes bets; a main market has no starline timing ("").
            activity.startActivity(new Intent(activity, StarlineGames.class).putExtra("market", market).putExtra("open_av", openAvailable).putExtra("timing", ""));
        });
    }

    @Override
    public int getItemCount() {
        return gameNames.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView result;
        public final TextView times;
        public final TextView status;
        public final TextView play;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.marketName);
            result = view.findViewById(R.id.marketResult);
            times = view.findViewById(R.id.marketTimes);
            status = view.findViewById(R.id.marketStatus);
            play = view.findViewById(R.id.marketPlay);
        }
    }
}
