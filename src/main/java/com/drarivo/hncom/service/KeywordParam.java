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

        // Solr syntax characters and spaces in the keyword are escaped; "diabetes" gives
        // "SEARCH_TEXT:*diabetes*".
        builder.append("SEARCH_TEXT:*").append(keyword.replaceAll("[\\\\+\\-!():^\\[\\]\"{}~*?|&/\\s]", "\\\\$0")).append("*");

        return builder.toString();
    }
}
