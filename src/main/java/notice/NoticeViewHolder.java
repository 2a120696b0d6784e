package notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;
import app.content.DebouncedClickListener;
import jp.co.benesse.brabebex.R;
import kotlin.Unit;

/**
 * A row of the notice list (item__notify): its date, title, body, unread mark, and the list
 * header and divider that only the first row shows. A tap on the row, at most one per 500 ms,
 * tells the adapter's listener the row's position.
 */
public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final TextView header;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView dateText;
    public final ImageView unreadMark;
    public final View divider;

    public NoticeViewHolder(final MixedListAdapter adapter, View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.header);
        titleText = itemView.findViewById(R.id.titleText);
        contentText = itemView.findViewById(R.id.contentText);
        dateText = itemView.findViewById(R.id.dateText);
        unreadMark = itemView.findViewById(R.id.unreadMark);
        divider = itemView.findViewById(R.id.divider);
        itemView.setOnClickListener(new DebouncedClickListener(500L, view -> {
            adapter.listener.onItemClick((View) view, getAdapterPosition());
            return Unit.INSTANCE;
        }));
    }
}
