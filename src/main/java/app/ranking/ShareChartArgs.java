/*
 * Bundles what the share task needs once the chart image is saved: the owning fragment, the label
 * list with the chosen position, and the chart binding that supplies the time text.
 */
package app.ranking;

import app.binding.TimeChartBinding;

public final class ShareChartArgs {
    public final TimeChartBinding binding;
    public final MyDataFragment fragment;
    public final String[] labels;
    public final int position;

    public ShareChartArgs(MyDataFragment chartFragment, String[] labels, int position, TimeChartBinding timeChartBinding) {
        this.fragment = chartFragment;
        this.labels = labels;
        this.position = position;
        this.binding = timeChartBinding;
    }
}
