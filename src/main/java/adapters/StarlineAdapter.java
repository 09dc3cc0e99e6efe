/*
 * Binds starline slot lists into item_starline_timing rows showing time, result and betting state.
 * All rows share one market name from the constructor. Tapping an open slot starts StarlineGames
 * with that market and the slot's time as "timing"; a closed slot only shows a toast.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.StarlineGames;
import com.cybevex.matka.Activity.StarlineTimings;
import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * StarlineTimings' slot list: time, result and open state ("1" while the slot takes bets), index-
 * aligned. An open slot opens StarlineGames with the market and the slot's time as timing.
 */
public final class StarlineAdapter extends RecyclerView.Adapter<StarlineAdapter.Holder> {
    public final StarlineTimings activity;
    public final String market;
    public final ArrayList<?> isOpen;
    public final ArrayList<?> time;
    public final ArrayList<?> result;

    public StarlineAdapter(StarlineTimings activity, String market, ArrayList<?> isOpen, ArrayList<?> time, ArrayList<?> result) {
        this.activity = activity;
        this.market = market;
        this.isOpen = isOpen;
        this.time = time;
        this.result = result;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starline_timing, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The time text is both shown and passed on as the timing extra, e.g. a slot "10:00 AM"
        // opens StarlineGames with timing "10:00 AM".
        String timing = String.valueOf(time.get(position));
        // Only an element equal to the string "1" counts as open; a number 1 or null counts as
        // closed.
        boolean open = "1".equals(isOpen.get(position));
        holder.time.setText(timing);
        holder.result.setText(String.valueOf(result.get(position)));
        holder.status.setText(open ? "Betting is running" : "Betting closed");
        // Set on every bind, so a recycled holder always carries this row's state and time.
        holder.itemView.setOnClickListener(view -> {
            if (!open) {
                Toast.makeText(activity, "Betting closed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only market and timing are sent; no "open_av" extra is added here.
            activity.startActivity(new Intent(activity, StarlineGames.class).putExtra("market", market).putExtra("timing", timing));
        });
    }

    @Override
    public int getItemCount() {
        // time sets the count; isOpen and result must be at least as long.
        return time.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView result;
        public final TextView status;

        public Holder(View view) {
            super(view);
            time = view.findViewById(R.id.timingTime);
            result = view.findViewById(R.id.timingResult);
            status = view.findViewById(R.id.timingStatus);
        }
    }
}
