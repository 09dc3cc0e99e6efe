/*
 * Shows each chart row's name in item_chart_menu and opens Charts with that row's href on tap.
 * Rows are read as maps by the keys "name" and "href".
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.Activity.ChartMenu;
import com.cybevex.matka.Activity.Charts;
import com.cybevex.matka.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * ChartMenu's list over rows {name, href} (ChartMenu.filteredRows); a row opens Charts with its
 * href.
 */
public final class ChartMenuAdapter extends RecyclerView.Adapter<ChartMenuAdapter.Holder> {
    public final ChartMenu activity;
    public final ArrayList<?> rows;

    public ChartMenuAdapter(ChartMenu activity, ArrayList<?> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each element must be a Map; any other type throws ClassCastException here.
        Map<?, ?> row = (Map<?, ?>) rows.get(position);
        // Read before the listener is set so each click uses this row's href; a missing key gives
        // "null".
        String href = String.valueOf(row.get("href"));
        holder.name.setText(String.valueOf(row.get("name")));
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, Charts.class).putExtra("href", href)));
    }

    @Override
    public int getItemCount() {
        // The count follows the list as passed, so changing its contents needs a notify call to
        // refresh.
        return rows.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.chartName);
        }
    }
}
