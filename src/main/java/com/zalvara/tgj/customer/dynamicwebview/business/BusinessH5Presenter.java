/*
 * Handles the H5 trade-order screen. It flattens JSON strings from the page into maps for two API
 * calls, and it passes address suggestions from a SuggestionSearcher on to the attached view. The
 * searcher is created in attachView, so search must only be called after a view is attached. On
 * retry, each API method calls itself again with the same JSON.
 */
package com.zalvara.tgj.customer.dynamicwebview.business;

import android.text.TextUtils;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BusinessOrderBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.search.model.SuggestionSearchBase;
import com.zalvara.tgj.search.model.SuggestionSearcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * <pre>
 *     desc   : 交易单支持
 * </pre>
 */

public class BusinessH5Presenter extends BasePresenter<BusinessView> {
    /**
     * Stored by the latest search call and sent back with whatever results arrive next.
     */
    private boolean suggestionFlag;
    private List<SuggestionItem> suggestions = new ArrayList<>();
    private SuggestionSearchBase mapSearcher;

    private SuggestionSearchBase.SuggestionListener suggestionCallback = new SuggestionSearchBase.SuggestionListener() {
        @Override
        public void onSuggestions(List<SuggestionItem> addressList) {
            // The list contents are replaced, not appended to, and results are dropped while no
            // view is attached.
            suggestions.clear();
            suggestions.addAll(addressList);
            if (getAttachedView() != null) {
                getAttachedView().showSearchSuggestion(suggestionFlag, suggestions);
            }
        }
    };

    private void initMapSearcher() {
        // 每种 map_type 都创建默认的搜索器
        mapSearcher = new SuggestionSearcher(suggestionCallback);
    }

    public void uploadBusinessOrder(String json) {
        getView().showLoading();
        try {
            JSONObject object = new JSONObject(json);
            // The cast holds because jsonToMap always builds a HashMap.
            HashMap<String, Object> params = (HashMap<String, Object>) jsonToMap(object);
            addSubscription(apiService.createBusinessOrder(params)
                    .subscribe(subscribe(new Action1<BusinessOrderBean>() {
                        @Override
                        public void call(BusinessOrderBean businessOrderBean) {
                            getView().hideLoading();
                            LogUtils.log(String.valueOf(businessOrderBean));
                            // A missing bean or a missing id counts as a failed upload.
                            if (businessOrderBean == null || businessOrderBean.getId()==null) {
                                getAttachedView().uploadBusinessOrderFailed();
                            } else {
                                getAttachedView().uploadBusinessOrderSuccess(businessOrderBean.getId());
                            }

                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            // Repeats the whole upload, including showing the loading indicator
                            // again.
                            uploadBusinessOrder(json);
                        }
                    })));
        } catch (JSONException e) {
            e.printStackTrace();
            getView().hideLoading();
            getAttachedView().uploadBusinessOrderFailed();
        }

    }

    @Override
    protected void attachView(BusinessView view) {
        super.attachView(view);
        initMapSearcher();
    }

    public void submitHintEdit(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, Object> params = (HashMap<String, Object>) jsonToMap(object);
            addSubscription(apiService.hintEdit(params)
                    .subscribe(subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            getAttachedView().hintEditSuccess();
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            submitHintEdit(json);
                        }
                    })));
        } catch (JSONException e) {
            // A malformed JSON string is only logged here; the view gets no callback.
            e.printStackTrace();
        }
    }

    public void search(String csj, String city, boolean b, boolean cityLimit) {
        this.suggestionFlag = b;
        // The arguments go in as cityLimit, city, keyword; an empty keyword is replaced by the
        // user's current city.
        mapSearcher.search(cityLimit, city, TextUtils.isEmpty(csj) ? UserSession.getInstance(getContext()).getCurrentCity() : csj);
    }

    /**
     * Copies only the top-level keys: {"a":1,"b":{"c":2}} yields a→1 and b→a JSONObject, and a
     * JSON null stays JSONObject.NULL.
     */
    public Map<String, Object> jsonToMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> buffer = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            buffer.put(key, jsonObject.get(key));
        }
        return buffer;
    }
}
