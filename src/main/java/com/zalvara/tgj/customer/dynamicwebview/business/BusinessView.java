/*
 * Callbacks the presenter makes on the H5 screen: upload result, hint-edit success, and address
 * suggestions.
 */
package com.zalvara.tgj.customer.dynamicwebview.business;

import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;

/**
 * <pre>
 *     desc   : 交易单支持
 * </pre>
 */

interface BusinessView  {

    void uploadBusinessOrderSuccess(String id);
    void uploadBusinessOrderFailed();

    void hintEditSuccess();

    void showSearchSuggestion(boolean suggestionFlag, List<SuggestionItem> suggestions);
}
