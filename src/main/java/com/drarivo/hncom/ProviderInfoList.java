package com.drarivo.hncom;

import java.util.ArrayList;

/**
 * One page of a provider search. totalCount is the number of matches overall (Solr ngroups), not
 * the size of this page; 0 means nothing matched.
 */
public class ProviderInfoList {

    private ArrayList<ProviderInfo> providerList;
    /**
     * Paging must compare against this count, since providerList holds only the current page.
     */
    private int totalCount;

    public ArrayList<ProviderInfo> getProviderList() {
        return providerList;
    }

    public void setProviderList(ArrayList<ProviderInfo> providerList) {
        this.providerList = providerList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
