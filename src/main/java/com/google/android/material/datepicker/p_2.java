// The app's own renamed RecyclerView.OnScrollListener lambda of the home screen's ad carousel:
// while the user drags the carousel its auto-advance timers stop; once it settles they start
// again.
package com.google.android.material.datepicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.ads.AdsViewHolder;

public final class p_2 extends RecyclerView.OnScrollListener {
    private final Object binding;
    private final List<?> ads;
    private final AdsViewHolder holder;

    public p_2(Object binding, List<?> ads, AdsViewHolder holder) {
        this.binding = binding;
        this.ads = ads;
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            holder.cancelTimers();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !ads.isEmpty()) {
            holder.startTimer();
        }
    }
}
