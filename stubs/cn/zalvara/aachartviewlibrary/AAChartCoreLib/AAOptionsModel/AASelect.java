// Stand-in for the AAChartCore copy's AASelect (files absent from the repo): the colour of a
// selected point.
package cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel;

public class AASelect {
    public String color;

    public AASelect color(String color) {
        this.color = color;
        return this;
    }
}
