/*
 * Binds each NotificationItem's title and message into an item_notification row, in list order.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevex.matka.R;

import java.util.List;

import models.NotificationItem;

/**
 * Notification rows: title above message.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    public final List<NotificationItem> items;

    public NotificationAdapter(List<NotificationItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // One item per position; the list must not change without a notify call, or the position
        // may point past its end.
        NotificationItem item = items.get(position);
        holder.title.setText(item.title);
        holder.message.setText(item.message);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView message;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.notificationTitle);
            message = view.findViewById(R.id.notificationMessage);
        }
    }
}
