/*
 * Abstract base that stores the SuggestionListener given at construction; subclasses implement
 * search and report results by calling onSuggestions on the protected listener field.
 */
package com.zalvara.tgj.search.model;

import java.util.List;

/**
 * 名称：SuggestionSearchBase
 *
 */
public abstract class SuggestionSearchBase {

    protected SuggestionListener listener;

    public SuggestionSearchBase(SuggestionListener listener) {
        this.listener = listener;
    }
abstract public void search(boolean citylimit, String key, String cityName);

    public interface SuggestionListener {

        void onSuggestions(List<SuggestionItem> suggestions);
    }
}
