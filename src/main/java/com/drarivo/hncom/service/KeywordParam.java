package com.drarivo.hncom.service;

/**
 * Substring filter on the search text.
 */
public class KeywordParam implements SolrParam {

    private final String keyword;

    public KeywordParam(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
//        fq=SEARCH_TEXT:*diabetes*
        final StringBuilder builder = new StringBuilder();

        // The keyword goes in as given, so Solr syntax in it is not escaped; "diabetes" gives
        // "SEARCH_TEXT:*diabetes*".
        builder.append("SEARCH_TEXT:*").append(keyword).append("*");

        return builder.toString();
    }
}
