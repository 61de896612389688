/*
 * Backs the provider results list, covering counts, sort buttons and the keyword filter. Sort and
 * filter actions only rewrite the criteria and ask the host to redoSearch. When new results
 * arrive, the host sets them with setCurrentProvidersInfo and setResultsCount, then calls
 * onFinishedRedoSearch to refresh the bound text. appendProviders handles paging by adding to the
 * current list and updating the count text.
 */
package com.drarivo.hncom.providersearch.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.view.View;

import com.drarivo.hncom.ProviderInfo;
import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.providersearch.model.SortType;

import java.util.ArrayList;

public class ListViewModel {
    /**
     * The two flags are separate: showFilter shows the applied-filter banner, and showFilterEdit
     * opens the keyword editor.
     */
    public final ObservableBoolean showFilterEdit = new ObservableBoolean(false);
    public final ObservableBoolean showFilter = new ObservableBoolean(false);
    public final ObservableField<String> clearableKeywordFilterText = new ObservableField<>();
    public final ObservableField<String> keywordFilterText = new ObservableField<>();
    public final ObservableField<String> currentDisplayCount = new ObservableField<>();
    public final ObservableField<String> resultsTotalCount = new ObservableField<>();
    /**
     * These three hold the strings "bold" or "normal", and exactly one is "bold" after each
     * refreshSorting.
     */
    public final ObservableField<String> distanceTextStyle = new ObservableField<>();
    public final ObservableField<String> alphaTextStyle = new ObservableField<>();
    public final ObservableField<String> reverseAlphaTextStyle = new ObservableField<>();
    private final ListActivity activity;
    private SearchCriteria searchCriteria;
    /**
     * Keeps the list it was given, so appendProviders also grows the caller's list object.
     */
    private ArrayList<ProviderInfo> currentProvidersInfo;
    /**
     * The total number of matches, which can exceed the number loaded so far.
     */
    private int resultsCount;

    public ListViewModel(ListActivity activity, SearchCriteria searchCriteria, ArrayList<ProviderInfo> providersInfo, int resultsCount) {
        this.activity = activity;
        this.searchCriteria = searchCriteria;
        this.currentProvidersInfo = providersInfo;
        this.resultsCount = resultsCount;
        refreshCounts();
        refreshFilters();
        refreshSorting();
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public ArrayList<ProviderInfo> getCurrentProvidersInfo() {
        return currentProvidersInfo;
    }

    public void appendProviders(ArrayList<ProviderInfo> more) {
        this.currentProvidersInfo.addAll(more);
        refreshCounts();
    }

    /**
     * Bolds the label for the active sort type. The default branch, like DISTANCE, bolds distance.
     */
    private void refreshSorting() {
        switch (searchCriteria.sortType()) {
            case DISTANCE:
                distanceTextStyle.set("bold");
                alphaTextStyle.set("normal");
                reverseAlphaTextStyle.set("normal");
                break;
            case ALPHA:
                distanceTextStyle.set("normal");
                alphaTextStyle.set("bold");
                reverseAlphaTextStyle.set("normal");
                break;
            case REVERSEALPHA:
                distanceTextStyle.set("normal");
                alphaTextStyle.set("normal");
                reverseAlphaTextStyle.set("bold");
                break;
            default:
                distanceTextStyle.set("bold");
                alphaTextStyle.set("normal");
                reverseAlphaTextStyle.set("normal");
                break;
        }
    }

    /**
     * The sort button styles do not change here. They update in onFinishedRedoSearch, after the
     * new results arrive.
     */
    public void onDistanceClick(View v) {
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .sortType(SortType.DISTANCE)
                .build();
        activity.redoSearch();
    }

    public void onAlphaClick(View v) {
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .sortType(SortType.ALPHA)
                .build();
        activity.redoSearch();
    }

    public void onReverseAlphaClick(View v) {
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .sortType(SortType.REVERSEALPHA)
                .build();
        activity.redoSearch();
    }

    /**
     * Example: 20 loaded of 57 found gives "Showing 1-20" and "of 57 Results". The range always
     * starts at 1 because it counts the loaded list.
     */
    private void refreshCounts() {
        currentDisplayCount.set(String.format("Showing 1-%1$d", currentProvidersInfo.size()));
        resultsTotalCount.set(String.format("of %1$d Results", resultsCount));
    }

    /**
     * Acts only when a keyword is set. With an empty keyword it leaves the flags as they were, so
     * clearing depends on onClearFilterClick having reset them.
     */
    private void refreshFilters() {
        if (searchCriteria.keyword() != null && !searchCriteria.keyword().isEmpty()) {
            keywordFilterText.set(searchCriteria.keyword());
            clearableKeywordFilterText.set("Filtered by Keyword: " + keywordFilterText.get());
            showFilter.set(true);
            showFilterEdit.set(false);
        }
    }

    /**
     * Does not refresh the count text. Call onFinishedRedoSearch afterwards.
     */
    public void setCurrentProvidersInfo(ArrayList<ProviderInfo> currentProvidersInfo) {
        this.currentProvidersInfo = currentProvidersInfo;
    }

    /**
     * Updates the banner and drops keyboard focus at once, then runs redoSearch one second later.
     * new Handler() uses the calling thread's Looper, so this must run on the main thread.
     */
    public void onApplyClick(View v) {
        clearableKeywordFilterText.set("Filtered by Keyword: " + keywordFilterText.get());
        activity.removeEditKeywordFocus();
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .keyword(keywordFilterText.get())
                .build();
        Runnable r = new Runnable() {@Override public void run() {activity.redoSearch();}};
        new Handler().postDelayed(r, 1000);
    }

    /**
     * Stores an empty keyword instead of null. Both count as no filter, since refreshFilters
     * checks for null and empty.
     */
    public void onClearFilterClick(View v) {
        showFilterEdit.set(false);
        showFilter.set(false);
        keywordFilterText.set("");
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .keyword(keywordFilterText.get())
                .build();
        activity.redoSearch();
    }

    public void onOpenCloseFilterEditClick(View v) {
        showFilterEdit.set(!showFilterEdit.get());
    }

    /**
     * Does not refresh the text either. It is picked up by the next refreshCounts.
     */
    public void setResultsCount(int resultsCount) {
        this.resultsCount = resultsCount;
    }

    public void onFinishedRedoSearch() {
        refreshCounts();
        refreshFilters();
        refreshSorting();
    }

    public interface ListActivity {
        void redoSearch();

        void removeEditKeywordFocus();
    }
}
