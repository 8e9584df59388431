// Stand-in for the AAChartCore copy's AAChartView (cn.zalvara.aachartviewlibrary, files absent from
// the repo; the original draws Highcharts in a WebView): draws the model natively on a Canvas as
// grouped columns, one colour per series, over a y axis from yAxisMin (or 0) to a rounded maximum
// in yTickAmount steps, with the categories under the columns and an optional legend.
package cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;

public class AAChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private AAChartModel model;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        model = chartModel;
        invalidate();
    }

    public void aa_refreshChartWithChartModel(AAChartModel chartModel) {
        aa_drawChartWithChartModel(chartModel);
    }

    static double value(Object point) {
        if (point instanceof Number) {
            return ((Number) point).doubleValue();
        }
        try {
            return point == null ? 0 : new BigDecimal(point.toString().trim()).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The top of the y axis: the largest value rounded up to a whole step of 1, 2, 2.5 or 5 x 10^n. */
    static double axisMax(double min, double max, int ticks, boolean decimals) {
        double span = max > min ? max - min : 1;
        double rawStep = span / ticks;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double step = magnitude;
        for (double factor : new double[] {1, 2, 2.5, 5, 10}) {
            step = factor * magnitude;
            if (step >= rawStep) {
                break;
            }
        }
        if (!decimals) {
            step = Math.max(1, Math.ceil(step));
        }
        return min + step * ticks;
    }

    private static int color(String text, int fallback) {
        try {
            return text == null ? fallback : Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null) {
            return;
        }
        canvas.drawColor(color(model.backgroundColor, Color.WHITE));
        Object[] series = model.series == null ? new Object[0] : model.series;
        int points = 0;
        double min = model.yAxisMin == null ? 0 : model.yAxisMin.doubleValue();
        double max = min;
        for (Object item : series) {
            if (item instanceof AASeriesElement && ((AASeriesElement) item).data != null) {
                Object[] data = ((AASeriesElement) item).data;
                points = Math.max(points, data.length);
                for (Object point : data) {
                    max = Math.max(max, value(point));
                }
            }
        }
        int ticks = model.yTickAmount == null || model.yTickAmount < 1 ? 5 : model.yTickAmount;
        double top = axisMax(min, max, ticks, !Boolean.FALSE.equals(model.yAxisAllowDecimals));
        float textHeight = paint.getTextSize();
        float left = Boolean.TRUE.equals(model.yAxisLabelsEnabled) ? paint.measureText(format(top)) + 8 * density : 4 * density;
        float bottom = getHeight() - (Boolean.TRUE.equals(model.xAxisLabelsEnabled) ? textHeight * 2 : 4 * density)
                - (Boolean.TRUE.equals(model.legendEnabled) ? textHeight * 2 : 0);
        float topY = textHeight;
        float right = getWidth() - 4 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0xE6, 0xE6, 0xE6));
        paint.setStrokeWidth(model.yAxisGridLineWidth == null ? 1 : model.yAxisGridLineWidth.floatValue() * density);
        paint.setPathEffect("ShortDash".equals(model.yGridLineDashStyle)
                ? new DashPathEffect(new float[] {6 * density, 2 * density}, 0) : null);
        for (int i = 0; i <= ticks; i++) {
            float y = bottom - (bottom - topY) * i / ticks;
            canvas.drawLine(left, y, right, y, paint);
            if (Boolean.TRUE.equals(model.yAxisLabelsEnabled)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(Color.GRAY);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(min + (top - min) * i / ticks), left - 4 * density, y + textHeight / 3, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.rgb(0xE6, 0xE6, 0xE6));
                paint.setPathEffect("ShortDash".equals(model.yGridLineDashStyle)
                        ? new DashPathEffect(new float[] {6 * density, 2 * density}, 0) : null);
            }
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (points == 0) {
            return;
        }
        float slot = (right - left) / points;
        float barWidth = slot * 0.8f / Math.max(1, series.length);
        for (int s = 0; s < series.length; s++) {
            if (!(series[s] instanceof AASeriesElement)) {
                continue;
            }
            AASeriesElement element = (AASeriesElement) series[s];
            paint.setColor(color(element.color, Color.DKGRAY));
            for (int p = 0; element.data != null && p < element.data.length; p++) {
                double v = Math.max(min, value(element.data[p]));
                float x = left + slot * p + slot * 0.1f + barWidth * s;
                float y = (float) (bottom - (bottom - topY) * (v - min) / (top - min));
                canvas.drawRect(x, y, x + barWidth, bottom, paint);
                if (Boolean.TRUE.equals(model.dataLabelsEnabled)) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(format(v), x + barWidth / 2, y - 2 * density, paint);
                }
            }
        }
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        if (Boolean.TRUE.equals(model.xAxisLabelsEnabled) && model.categories != null) {
            for (int p = 0; p < Math.min(points, model.categories.length); p++) {
                canvas.drawText(String.valueOf(model.categories[p]), left + slot * (p + 0.5f), bottom + textHeight * 1.4f, paint);
            }
        }
        if (Boolean.TRUE.equals(model.legendEnabled)) {
            float x = left;
            float y = getHeight() - textHeight / 2;
            paint.setTextAlign(Paint.Align.LEFT);
            for (Object item : series) {
                if (item instanceof AASeriesElement && ((AASeriesElement) item).name != null) {
                    AASeriesElement element = (AASeriesElement) item;
                    paint.setColor(color(element.color, Color.DKGRAY));
                    canvas.drawRect(x, y - textHeight * 0.8f, x + textHeight * 0.8f, y, paint);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(element.name, x + textHeight, y, paint);
                    x += textHeight * 2 + paint.measureText(element.name);
                }
            }
        }
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
