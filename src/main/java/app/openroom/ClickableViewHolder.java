/*
 * Holds one row view for the home adapter and makes it clickable through a shared listener built
 * with action code 25, the adapter and this holder.
 */
package app.openroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeAdapter;

import app.ui.action.ViewActionListener;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public static final int VIEW_TYPE = 0;

    public ClickableViewHolder(final HomeAdapter homeAdapter, View view) {
        super(view);
        this.root = view;
        view.setOnClickListener(new ViewActionListener(25, homeAdapter, this));
    }
}
