// Stand-in for the AAChartCore copy's AAHover (cn.zalvara.aachartviewlibrary, whose files the repo
// lacks): the colour of a hovered point.
package cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel;

public class AAHover {
    public String color;

    public AAHover color(String color) {
        this.color = color;
        return this;
    }
}
