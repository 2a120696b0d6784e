/*
 * Holds a plain TextView row of the mixed list and sends clicks on the text, with this holder, to
 * the adapter through a dispatch listener.
 */
package app.adapter2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;
import app.ui.statistics.DispatchClickListener;

public final class TextItemHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_HEADER = 0;


    public final TextView titleView;

    public TextItemHolder(MixedListAdapter listener, TextView textView) {
        super(textView);

        this.titleView = textView;

        // Code 1 differs from the 2 that LabelItemHolder passes to the same listener type.
        textView.setOnClickListener(new DispatchClickListener(1, listener, this));
    }
}
