// Part of the Baidu Map SDK stand-in, not a class of the SDK: the cities that the search
// stand-ins know, those the app's city list (assets/city.json) names, each with its province and
// the public coordinates of its centre. SuggestionSearch finds them by name; GeoCoder answers a
// point with the nearest of them.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CityCentres {
    private static final String[] TABLE = {
            "北京市|北京市 39.904,116.407", "天津市|天津市 39.084,117.201", "上海市|上海市 31.230,121.474",
            "重庆市|重庆市 29.563,106.551",
            "河北省|石家庄市 38.042,114.515", "河北省|唐山市 39.630,118.180", "河北省|保定市 38.874,115.465",
            "河北省|邯郸市 36.625,114.539", "河北省|张家口市 40.767,114.886", "河北省|廊坊市 39.538,116.684",
            "山西省|太原市 37.870,112.549", "山西省|大同市 40.077,113.300", "山西省|长治市 36.195,113.117",
            "内蒙古自治区|呼和浩特市 40.842,111.749", "内蒙古自治区|包头市 40.657,109.840",
            "内蒙古自治区|鄂尔多斯市 39.609,109.781",
            "辽宁省|沈阳市 41.806,123.432", "辽宁省|大连市 38.914,121.615", "辽宁省|鞍山市 41.108,122.994",
            "吉林省|长春市 43.817,125.324", "吉林省|吉林市 43.838,126.550",
            "黑龙江省|哈尔滨市 45.803,126.535", "黑龙江省|大庆市 46.588,125.103", "黑龙江省|齐齐哈尔市 47.354,123.918",
            "江苏省|南京市 32.060,118.797", "江苏省|苏州市 31.299,120.585", "江苏省|无锡市 31.491,120.312",
            "江苏省|常州市 31.811,119.974", "江苏省|南通市 31.980,120.894", "江苏省|徐州市 34.205,117.285",
            "浙江省|杭州市 30.274,120.155", "浙江省|宁波市 29.868,121.544", "浙江省|温州市 27.994,120.699",
            "浙江省|嘉兴市 30.746,120.756", "浙江省|绍兴市 30.030,120.580",
            "安徽省|合肥市 31.821,117.227", "安徽省|芜湖市 31.353,118.433", "安徽省|蚌埠市 32.916,117.389",
            "安徽省|六安市 31.735,116.523",
            "福建省|福州市 26.074,119.296", "福建省|厦门市 24.480,118.089", "福建省|泉州市 24.874,118.676",
            "江西省|南昌市 28.682,115.858", "江西省|赣州市 25.831,114.935", "江西省|九江市 29.705,116.001",
            "山东省|济南市 36.651,117.120", "山东省|青岛市 36.067,120.383", "山东省|烟台市 37.464,121.448",
            "山东省|潍坊市 36.707,119.161", "山东省|临沂市 35.104,118.356",
            "河南省|郑州市 34.747,113.625", "河南省|洛阳市 34.618,112.454", "河南省|开封市 34.797,114.307",
            "河南省|南阳市 32.991,112.528",
            "湖北省|武汉市 30.593,114.305", "湖北省|宜昌市 30.692,111.286", "湖北省|襄阳市 32.009,112.122",
            "湖南省|长沙市 28.228,112.939", "湖南省|株洲市 27.828,113.134", "湖南省|湘潭市 27.830,112.944",
            "湖南省|岳阳市 29.357,113.129",
            "广东省|广州市 23.129,113.264", "广东省|深圳市 22.543,114.058", "广东省|佛山市 23.022,113.122",
            "广东省|东莞市 23.021,113.752", "广东省|珠海市 22.271,113.577",
            "广西壮族自治区|南宁市 22.817,108.366", "广西壮族自治区|柳州市 24.326,109.416",
            "广西壮族自治区|桂林市 25.274,110.290",
            "海南省|海口市 20.044,110.199", "海南省|三亚市 18.253,109.512",
            "四川省|成都市 30.573,104.066", "四川省|绵阳市 31.468,104.679", "四川省|乐山市 29.552,103.766",
            "贵州省|贵阳市 26.647,106.630", "贵州省|遵义市 27.726,106.927",
            "云南省|昆明市 24.880,102.833", "云南省|大理白族自治州 25.607,100.268",
            "西藏自治区|拉萨市 29.652,91.172",
            "陕西省|西安市 34.341,108.940", "陕西省|宝鸡市 34.362,107.237", "陕西省|咸阳市 34.330,108.709",
            "甘肃省|兰州市 36.061,103.834", "甘肃省|天水市 34.581,105.725",
            "青海省|西宁市 36.617,101.778",
            "宁夏回族自治区|银川市 38.487,106.231",
            "新疆维吾尔自治区|乌鲁木齐市 43.826,87.617", "新疆维吾尔自治区|克拉玛依市 45.580,84.889",
    };
    private static List<City> cities;

    private CityCentres() {
    }

    public static final class City {
        public final String province;
        public final String name;
        public final LatLng centre;

        City(String province, String name, LatLng centre) {
            this.province = province;
            this.name = name;
            this.centre = centre;
        }
    }

    public static synchronized List<City> all() {
        if (cities == null) {
            List<City> list = new ArrayList<>();
            for (String row : TABLE) {
                String[] names = row.substring(0, row.indexOf(' ')).split("\\|");
                String[] latLng = row.substring(row.indexOf(' ') + 1).split(",");
                list.add(new City(names[0], names[1],
                        new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]))));
            }
            cities = Collections.unmodifiableList(list);
        }
        return cities;
    }

    /** The city whose centre lies nearest to the point. */
    public static City nearest(LatLng point) {
        City nearest = null;
        double best = Double.MAX_VALUE;
        for (City city : all()) {
            double distance = DistanceUtil.getDistance(point, city.centre);
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }
}
