// Stand-in for the AAChartCore copy's AAStates (files absent from the repo): a series' looks when
// hovered and selected.
package cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel;

public class AAStates {
    public AAHover hover;
    public AASelect select;

    public AAStates hover(AAHover hover) {
        this.hover = hover;
        return this;
    }

    public AAStates select(AASelect select) {
        this.select = select;
        return this;
    }
}
