/*
 * Asks the Baidu map SDK for keyword suggestions and turns each reply into a list of
 * SuggestionItem for the listener held by SuggestionSearchBase. search only sends the request. The
 * reply comes back separately in onGetSuggestionResult, which this object receives because the
 * constructor registers it on its SuggestionSearch instance.
 */
package com.zalvara.tgj.search.model;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：SuggestionSearcher
 * 说明：输入提示检索类
 *
 */
public class SuggestionSearcher extends SuggestionSearchBase implements OnGetSuggestionResultListener {

    /**
     * One list is reused for every reply: it is cleared and refilled each time, so the listener
     * always gets the same instance and sees its contents change when the next reply arrives.
     */
    private List<SuggestionItem> suggestions = new ArrayList<>();
    private SuggestionSearch suggestionSearch;

    public SuggestionSearcher(SuggestionListener listener) {
        super(listener);
        suggestionSearch = SuggestionSearch.newInstance();
        // Without this registration, replies to requests made in search would never reach
        // onGetSuggestionResult.
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /***
     * 搜索输入提示
     * @param citylimit boolean
     * @param key String
     * @param cityName  String  地区名字
     */
    @Override
    public void search(boolean citylimit, String key, String cityName) {
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .keyword(key)
                .city(cityName)
                .citylimit(citylimit));
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // With no listener the reply is dropped and the list keeps its previous contents.
        if (listener != null) {
            suggestions.clear();
            //判空
            if (res == null || res.getAllSuggestions() == null || res.getAllSuggestions().size() <= 0) {
                listener.onSuggestions(suggestions);
                return;
            }
            for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                // Suggestions without coordinates are skipped, so five suggestions of which two
                // lack pt yield three items.
                if (info.pt == null) {
                    continue;
                }
                SuggestionItem suggestionItem = new SuggestionItem();
                suggestionItem.setDestName(info.key);
                // City and district are joined with no separator, e.g. "A" and "B" give "AB".
                suggestionItem.setAddress(info.city + info.district);
                suggestionItem.setCity(info.city);
                suggestionItem.setLongitude(String.valueOf(info.pt.longitude));
                suggestionItem.setLatitude(String.valueOf(info.pt.latitude));
                suggestions.add(suggestionItem);
            }
            listener.onSuggestions(suggestions);
        }
    }
}
