// Stand-in for the AAChartCore copy's AASeriesElement (files absent from the repo): one series, its
// name, colour and values.
package cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator;

import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel.AAStates;

public class AASeriesElement {
    public String name;
    public String color;
    public Boolean allowPointSelect;
    public AAStates states;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean allowPointSelect) {
        this.allowPointSelect = allowPointSelect;
        return this;
    }

    public AASeriesElement states(AAStates states) {
        this.states = states;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
