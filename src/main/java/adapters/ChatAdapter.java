/*
 * Fills item_chat rows from three index-aligned lists, aligning each row by its sender and showing
 * the message text and date. The count follows the message list, so the sender and date lists must
 * be at least as long.
 */
package adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.R;

import java.util.ArrayList;

/**
 * Admin chat rows: message and date, the user's own messages on the right, the admin's on the
 * left.
 */
public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    public final ArrayList<String> senders;
    public final ArrayList<String> messages;
    public final ArrayList<String> dates;

    public ChatAdapter(ArrayList<String> senders, ArrayList<String> messages, ArrayList<String> dates) {
        this.senders = senders;
        this.messages = messages;
        this.dates = dates;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the exact sender "user" goes to the end side; any other value, null included, goes
        // to the start; set on every bind because holders are recycled.
        holder.row.setGravity("user".equals(senders.get(position)) ? Gravity.END : Gravity.START);
        holder.message.setText(messages.get(position));
        holder.date.setText(dates.get(position));
    }

    @Override
    public int getItemCount() {
        // messages sets the count; shorter senders or dates lists throw IndexOutOfBoundsException
        // on binding.
        return messages.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final TextView message;
        public final TextView date;

        public Holder(View view) {
            super(view);
            // The layout root itself is cast, so item_chat must have a LinearLayout as its root.
            row = (LinearLayout) view;
            message = view.findViewById(R.id.chatMessage);
            date = view.findViewById(R.id.chatDate);
        }
    }
}
