package com.drarivo.hncom;

import android.app.Application;

import com.drarivo.hncom.providersearch.model.SearchCriteria;

/**
 * Application class; keeps the provider search criteria while the search screens come and go.
 */
public class HNApplication extends Application {
    /**
     * Starts with empty criteria, so getSearchCriteria never returns null before a search sets
     * one.
     */
    private SearchCriteria searchCriteria = SearchCriteria.builder().build();

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(SearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
