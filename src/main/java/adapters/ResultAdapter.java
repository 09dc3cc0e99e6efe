/*
 * Binds two index-aligned lists into item_result rows, each element shown through String.valueOf.
 * The count follows the names list, so the results list must be at least as long.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * Two-column rows: a name (market, date or rate name) and its value (result or rate), from
 * index-aligned lists.
 */
public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    public final ArrayList<?> names;
    public final ArrayList<?> results;

    public ResultAdapter(ArrayList<?> names, ArrayList<?> results) {
        this.names = names;
        this.results = results;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Any element type works; a null element shows as "null".
        holder.name.setText(String.valueOf(names.get(position)));
        holder.result.setText(String.valueOf(results.get(position)));
    }

    @Override
    public int getItemCount() {
        // A shorter results list throws IndexOutOfBoundsException when its missing row is bound.
        return names.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView result;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.resultName);
            result = view.findViewById(R.id.resultValue);
        }
    }
}
