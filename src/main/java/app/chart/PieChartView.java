/*
 * Draws a pie chart of percentage slices in the middle of a square view. onMeasure forces the view
 * square and sizes the pie to three quarters of its width. onDraw then makes two passes over the
 * same slice list, each starting at 270 degrees (the top) and running clockwise. The first pass
 * fills the wedges. The second pass, for slices of at least 10 percent, draws a ringed badge on
 * the pie's rim with a three-letter category label, and the rounded percentage halfway along the
 * radius. Slices are read from the public field at each draw, and a null list draws nothing.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.calsazo.brabebex.model.GraphStatisticDTO;

public final class PieChartView extends View {
    /**
     * Pie size in pixels. The 800 default holds only until onMeasure replaces it.
     */
    public float chartWidth = 800.0F;
    public float chartHeight = 800.0F;
    /**
     * Percent values are out of 100, so slices that sum to 100 fill the whole circle.
     */
    public List<GraphStatisticDTO> slices;
    
    public PieChartView(Context context) {
        super(context);
        new LinkedHashMap();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These offsets centre the pie square in the view. A 1000 px view with a 750 px pie gives
        // 125 px on each side.
        float width = (getWidth() - this.chartWidth) / 2.0f;
        float height = (getHeight() - this.chartHeight) / 2.0f;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rectF = new RectF(width, height, this.chartWidth + width, this.chartHeight + height);
        List<GraphStatisticDTO> list = this.slices;
        float startAngle = 270.0f;
        if (list != null) {
            Iterator<GraphStatisticDTO> iterator = list.iterator();
            startAngle = 270.0f;
            while (iterator.hasNext()) {
                GraphStatisticDTO graphStatisticDTO = (GraphStatisticDTO) iterator.next();
                // Zero-percent slices draw nothing and do not move the angle.
                if (graphStatisticDTO.getPercent() != 0.0f) {


                // Converts percent to degrees: 25 percent gives 90 degrees.
                float sweepAngle = (graphStatisticDTO.getPercent() * 360.0f) / 100.0f;
                // The colour string goes to Color.parseColor, which throws
                // IllegalArgumentException if it cannot parse it.
                paint.setColor(Color.parseColor(graphStatisticDTO.getColor()));
                canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
                startAngle += sweepAngle;
                    }
            }
        }
        List<GraphStatisticDTO> list2 = this.slices;
        if (list2 != null) {
            Iterator<GraphStatisticDTO> iterator = list2.iterator();
            // Restarts at the top so the badges line up with the wedges from the first pass.
            startAngle = 270.0f;
            while (iterator.hasNext()) {
                GraphStatisticDTO graphStatisticDTO = (GraphStatisticDTO) iterator.next();
                if (graphStatisticDTO.getPercent() != 0.0f) {

                float sweepAngle = (graphStatisticDTO.getPercent() * 360.0f) / 100.0f;
                // The pattern ### has no fraction digits, so the percent is rounded to a whole
                // number. DecimalFormat rounds half-even by default, so 12.5 shows as 12.
                DecimalFormat decimalFormat = new DecimalFormat("###");
                String valueOf = String.valueOf(decimalFormat.format(Float.valueOf(graphStatisticDTO.getPercent())));
                // Slices under 10 percent get no badge, but they still move the angle.
                if (graphStatisticDTO.getPercent() >= 10.0f) {
                    String categoryName = graphStatisticDTO.getCategory_name();

                    String color = graphStatisticDTO.getColor();
                    // Names longer than three characters are cut to their first three.
                    if (categoryName.length() > 3) {
                        String substring = categoryName.substring(0, 3);
                        categoryName = substring + "";
                    }
                    String str = valueOf + '%';
                    paint.setColor(Color.parseColor(color));
                    // middle of the slice, degrees to radians
                    double midAngle = ((sweepAngle / 2) + startAngle) * 0.017453292519943295d;
                    // The badge centre sits on the rim, chartHeight/2 from the centre. With a 750
                    // px pie and a mid angle of 270 degrees, cos is 0 and sin is -1, so the badge
                    // sits 375 px straight above the centre.
                    int centerX = (int) ((int) rectF.centerX() + (this.chartHeight / 2) * Math.cos(midAngle));
                    int centerY = (int) ((int) rectF.centerY() + (this.chartHeight / 2) * Math.sin(midAngle));
                    // A coloured disc of radius width/8 is drawn, then a white disc 8 px smaller
                    // over it, which leaves an 8 px coloured ring.
                    canvas.drawCircle(centerX, centerY, rectF.width() / 8, paint);
                    paint.setColor(getContext().getColor(android.R.color.white));
                    canvas.drawCircle(centerX, centerY, (rectF.width() / 8) - 8.0f, paint);
                    paint.setColor(Color.parseColor(color));
                    paint.setTextSize(rectF.width() / 17.0f);
                    paint.setTypeface(Typeface.create("Arial", 1));
                    // Text is centred horizontally by subtracting half its measured width, and
                    // vertically by adding half the height of its bounds to the baseline.
                    float measureText = (int) paint.measureText(categoryName) / 2.0f;
                    Rect rect = new Rect();
                    paint.getTextBounds(categoryName, 0, categoryName.length(), rect);
                    canvas.drawText(categoryName, centerX - measureText, rect.height() / 2.0f + centerY, paint);
                    // The percentage sits a quarter of the pie size from the centre, halfway to
                    // the rim. It is drawn in white on top of the wedge.
                    int centerX2 = (int) ((int) rectF.centerX() + (this.chartHeight / 4) * Math.cos(midAngle));
                    int centerY2 = (int) ((int) rectF.centerY() + (this.chartHeight / 4) * Math.sin(midAngle));
                    paint.setColor(getContext().getColor(android.R.color.white));
                    paint.setTextSize(rectF.width() / 12);
                    paint.setTypeface(Typeface.create("Arial", 0));
                    float measureText2 = (int) paint.measureText(str) / 2.0f;
                    Rect rect2 = new Rect();
                    paint.getTextBounds(str, 0, str.length(), rect2);
                    canvas.drawText(str, centerX2 - measureText2, rect2.height() / 2.0f + centerY2, paint);
                }
                startAngle += sweepAngle;
            }}
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to equal the measured width, so the view is square whatever height the
        // parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());


        // The pie takes three quarters of the width. A 1000 px width gives a 750 px pie and 125 px
        // margins, which leaves room for the rim badges.
        this.chartWidth = getMeasuredWidth() - (getMeasuredWidth() / 4.0f);
        this.chartHeight = getMeasuredWidth() - (getMeasuredWidth() / 4.0f);

    }

}
