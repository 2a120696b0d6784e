/*
 * Holds the home ad carousel row and rotates it with java.util.Timer instances. startTimer first
 * cancels every timer started so far. Unless the carousel's adapter holds exactly one item, it
 * then schedules an AdRefreshTask every intervalMs. cancelTimers stops them all.
 */
package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.r0_2;

import app.binding.HomeFooterBannerBinding;

import app.home.callbacks.HomeListener;

import java.util.ArrayList;
import java.util.Timer;

public final class AdsViewHolder extends RecyclerView.ViewHolder {
    public final HomeFooterBannerBinding binding;
    public final HomeListener listener;
    public final r0_2 refreshTask;
    public final ArrayList<Timer> timers;
    public final long intervalMs;
    public long lastUpdate;

    public AdsViewHolder(HomeFooterBannerBinding binding, HomeListener homeListener) {
        super(binding.getFrameRoot());
        this.binding = binding;
        this.listener = homeListener;

        // タイマーセット
        this.refreshTask = new r0_2(this, 1);
        // Every timer startTimer has created. Cancelled timers stay in the list, and cancelling a
        // java.util.Timer a second time has no effect.
        this.timers = new ArrayList<>();
        this.intervalMs = 5000;

        // カルーセルビューのスナップ位置を整える
        new f0_2().a((RecyclerView) binding.secondBanner);
    }

    public final void cancelTimers() {
        for (Timer timer : this.timers) {
            timer.cancel();
        }
    }

    public final void startTimer() {
        int singleItem;

        cancelTimers();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) this.binding.secondBanner).getAdapter();
        // A null adapter or any count other than one, zero included, still starts a timer. For
        // example, with three ads the first run is 5000 ms later and then every 5000 ms, on the
        // Timer's own background thread.
        if (adapter == null || adapter.getItemCount() != 1) {
            singleItem = 0;
        } else {
            singleItem = 1;
        }
        // A single ad does not need to rotate
        if (singleItem == 0) {
            Timer timer = new Timer();
            timer.schedule(new AdRefreshTask(this, timer), this.intervalMs, this.intervalMs);
            this.timers.add(timer);
        }
    }
}
