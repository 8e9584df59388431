// Stand-in for the AAChartCore copy's AAChartModel (files absent from the repo): what a chart
// shows and how.
package cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator;

public class AAChartModel {
    public String chartType = "line";
    public Boolean legendEnabled = true;
    public String backgroundColor = "#ffffff";
    public Boolean dataLabelsEnabled = false;
    public Boolean xAxisLabelsEnabled = true;
    public Boolean yAxisLabelsEnabled = true;
    public Boolean touchEventEnabled = false;
    public Number yAxisLineWidth = 0;
    public Number yAxisGridLineWidth = 1;
    public String yGridLineDashStyle = "Solid";
    public Number yAxisMin;
    public Integer yTickAmount = 5;
    public Boolean yAxisAllowDecimals = true;
    public String[] categories;
    public Object[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel legendEnabled(Boolean enabled) {
        legendEnabled = enabled;
        return this;
    }

    public AAChartModel backgroundColor(String color) {
        backgroundColor = color;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(Boolean enabled) {
        xAxisLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean enabled) {
        yAxisLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean enabled) {
        touchEventEnabled = enabled;
        return this;
    }

    public AAChartModel yAxisLineWidth(Number width) {
        yAxisLineWidth = width;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number width) {
        yAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel yGridLineDashStyle(String style) {
        yGridLineDashStyle = style;
        return this;
    }

    public AAChartModel yAxisMin(Number min) {
        yAxisMin = min;
        return this;
    }

    public AAChartModel yTickAmount(Integer amount) {
        yTickAmount = amount;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean allow) {
        yAxisAllowDecimals = allow;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }
}
