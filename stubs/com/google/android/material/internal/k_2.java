// Stand-in for the renamed list adapter of the partner-app screen: c is the list of apps
// (AppLinkData), b says whether they are linked; each row shows the app's name and, tapped, opens
// the app link through the screen.
package com.google.android.material.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.link.AppLinkListener;
import jp.co.calsazo.brabebex.model.AppLinkData;

public final class k_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final AppLinkListener listener;
    public List c = new ArrayList();
    public boolean b;

    public k_2(Context context, AppLinkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppLinkData item = (AppLinkData) c.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.getName());
        row.setOnClickListener(v -> listener.onAppLinkOpened(item));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}
