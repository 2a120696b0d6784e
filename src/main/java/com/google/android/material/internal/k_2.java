// The app's renamed list adapter of the partner-app screen: c is the list of apps
// (AppLinkData), b says whether they are linked; each row shows the app's name. A tapped unlinked
// row opens the app's link introduction (ViewActionListener 19); a tapped linked row asks for
// confirmation and then unlinks it through the screen (FriendActionRunnable, app-list kind).
package com.google.android.material.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;
import app.friend.FriendActionRunnable;
import app.link.AppLinkListener;
import app.ui.action.ViewActionListener;
import app.ui2.BaseFragment;
import jp.co.benesse.brabebex.R;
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
        if (!b) {
            row.setOnClickListener(new ViewActionListener(19, listener, item));
            return;
        }
        row.setOnClickListener(v -> AppHelper.showConfirmDialog(v.getContext(), R.string.label_action_confirm,
                v.getContext().getString(R.string.app_disconnect_hint, item.getName()), false,
                new FriendActionRunnable((BaseFragment) listener, item, 1), true, 0, false, 0,
                v.getContext().getString(R.string.app_linked)));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}
