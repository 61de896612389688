package com.drarivo.hncom.providersearch.model;

/**
 * Order of provider search results. value is sent as the Solr "sort" parameter: distance from the
 * search point, name A-Z, name Z-A. DISTANCE is the default.
 */
public enum SortType {
    /**
     * These strings go to Solr as they are written, so editing one changes the query that is sent.
     */
    DISTANCE ("geodist() asc"),
    ALPHA ("PRV_FULL_NAME_SORT asc"),
    REVERSEALPHA ("PRV_FULL_NAME_SORT desc");

    private String value;

    SortType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
