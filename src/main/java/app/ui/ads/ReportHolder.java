/*
 * Holds one home-list row whose first view is a line chart, keeping the row's binding and home
 * listener, and sets that chart's three-colour palette once, when the row is created.
 */
package app.ui.ads;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FenviNexItemBinding;

import app.home.callbacks.HomeListener;

import jp.co.calsazo.brabebex.chart.LineChart;

public final class ReportHolder extends RecyclerView.ViewHolder {
    public final FenviNexItemBinding binding;
    public final HomeListener listener;

    public ReportHolder(FenviNexItemBinding binding, HomeListener homeListener) {
        // The binding's constraint container becomes the view that RecyclerView recycles for this
        // row.
        super(binding.getConstraintContainer());
        this.binding = binding;
        this.listener = homeListener;

        // 色指定
        ((LineChart) binding.firstView).setColorArray(new int[]{Color.rgb(0x79, 0xd9, 0xfc), Color.rgb(0xec, 0xee, 0xf2), Color.rgb(0xfe, 0x88, 0x63)});
    }
}
