/*
 * Binds index-aligned lists into item_bet_list rows, one row per element of the first list.
 * Elements of any type are shown through String.valueOf. The fourth column appears only for the
 * four-list constructor; with three lists it is hidden.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * Rows of up to four texts from index-aligned lists. Mode 0 (four lists): date, game, points,
 * result. Mode 1 (bet list of the bulk screens): number, amount, session/type. Mode 2 (histories):
 * date, remark/type, amount.
 */
public final class BetListAdapter extends RecyclerView.Adapter<BetListAdapter.Holder> {
    public final ArrayList<?> first;
    public final ArrayList<?> second;
    public final ArrayList<?> third;
    public final ArrayList<?> fourth;
    public final int mode;

    /**
     * Four-list form: mode 0 and the fourth column shown.
     */
    public BetListAdapter(ArrayList<?> date, ArrayList<?> game, ArrayList<?> points, ArrayList<?> result) {
        this.first = date;
        this.second = game;
        this.third = points;
        this.fourth = result;
        this.mode = 0;
    }

    /**
     * The context is not kept; fourth is null, so the fourth view is hidden in every row.
     */
    public BetListAdapter(Context context, ArrayList<?> first, ArrayList<?> second, ArrayList<?> third, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // String.valueOf accepts any element type; a null element shows as the text "null".
        holder.first.setText(String.valueOf(first.get(position)));
        holder.second.setText(String.valueOf(second.get(position)));
        holder.third.setText(String.valueOf(third.get(position)));
        // Visibility is set both ways because a recycled holder keeps the previous row's state.
        if (fourth != null) {
            holder.fourth.setText(String.valueOf(fourth.get(position)));
            holder.fourth.setVisibility(View.VISIBLE);
        } else {
            holder.fourth.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The first list sets the count; a second, third or fourth list shorter than it throws
        // IndexOutOfBoundsException on binding.
        return first.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView first;
        public final TextView second;
        public final TextView third;
        public final TextView fourth;

        public Holder(View view) {
            super(view);
            first = view.findViewById(R.id.betFirst);
            second = view.findViewById(R.id.betSecond);
            third = view.findViewById(R.id.betThird);
            fourth = view.findViewById(R.id.betFourth);
        }
    }
}
