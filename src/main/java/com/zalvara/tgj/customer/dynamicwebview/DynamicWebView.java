/*
 * Callbacks DynamicWebPresenter uses to report order creation, edit and publish results, finished
 * video uploads as a file-name-to-URL map, and search suggestions.
 */
package com.zalvara.tgj.customer.dynamicwebview;

import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;
import java.util.Map;

interface DynamicWebView {


    void uploadBusinessOrderSuccess(String id);

    void uploadBusinessOrderFailed();

    void hintEditSuccess();

    void uploadMoreVideoSDone(Map<String, String> urls);

    void showSearchSuggestion(boolean searchMode, List<SuggestionItem> suggestions);

    void hintPublishSuccess();
}
