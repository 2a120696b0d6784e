/*
 * Holds the drawing settings for one chart entry: index, weight, order, label colour, start angle
 * and sweep, plus a fixed padding that is worked out once from the chart's context when the entry
 * is built.
 */
package app.chart;

import android.content.Context;

import jp.co.calsazo.brabebex.chart.LineChart;

public final class ChartSpec {
    public float angle;
    public float sweep;
    public int labelColor;
    public int index;
    public float weight;
    public int order;
    public final int padding;

    public ChartSpec(LineChart chart, int index, float weight, int labelColor, float angle, float sweep, int order) {
        this.index = index;
        this.weight = weight;
        this.order = order;
        // A null context gives zero padding. Otherwise 5 is scaled by density and truncated:
        // density 2.0 gives 10 px, and 2.75 gives 13 px.
        Context context = chart.getContext();
        // 5dp converted to pixels
        int padding = context == null ? 0 : (int) (5 * context.getResources().getDisplayMetrics().density);
        this.padding = padding;
        this.labelColor = labelColor;
        this.angle = angle;
        this.sweep = sweep;
        this.order = order;
    }
}
