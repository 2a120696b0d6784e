/*
 * Holds a plain TextView row of the mixed list, and routes clicks on that text back to the adapter
 * through a dispatch listener.
 */
package app.adapter2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;
import app.ui.statistics.DispatchClickListener;

public final class LabelItemHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_HEADER = 0;


    public final TextView titleView;

    public LabelItemHolder(MixedListAdapter listener, TextView textView) {
        super(textView);

        this.titleView = textView;

        // Code 2 differs from the 1 that TextItemHolder passes to the same listener type with the
        // same adapter.
        textView.setOnClickListener(new DispatchClickListener(2, listener, this));
    }
}
