/*
 * Keeps the map screen's keyword filter and search criteria in step. Apply and clear rewrite the
 * criteria and ask the host to redoSearch. After the data reloads, the host calls refresh to copy
 * the keyword back into the bound fields, and onFinishedMapLoad to show the banner. Sorting and
 * counts are not handled here.
 */
package com.drarivo.hncom.providersearch.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.view.View;

import com.drarivo.hncom.providersearch.model.SearchCriteria;

public class MapViewModel {
    public final ObservableBoolean showFilterEdit = new ObservableBoolean(false);
    public final ObservableBoolean showFilter = new ObservableBoolean(false);
    public final ObservableField<String> clearableKeywordFilterText = new ObservableField<>();
    public final ObservableField<String> keywordFilterText = new ObservableField<>();
    private final MapActivity activity;
    private SearchCriteria searchCriteria;

    public MapViewModel(MapActivity activity, SearchCriteria searchCriteria) {
        this.activity = activity;
        this.searchCriteria = searchCriteria;
    }

    /**
     * Redoes the search one second after the banner text and focus change. The Handler binds to
     * the calling thread's Looper.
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
     * Unlike refresh, this checks the bound text rather than the criteria. A keyword typed but
     * never applied can therefore show the banner.
     */
    public void onFinishedMapLoad() {
        if (keywordFilterText.get() != null && !keywordFilterText.get().isEmpty()) {
            showFilter.set(true);
            showFilterEdit.set(false);
        }
    }

    /**
     * Hides both the banner and the editor, then searches again at once with an empty keyword.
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

    public SearchCriteria getSearchCriteria() { return searchCriteria; }

    /**
     * Does nothing when the criteria has no keyword, so stale bound text is not cleared here.
     */
    public void refresh() {
        if (searchCriteria.keyword() != null && !searchCriteria.keyword().isEmpty()) {
            keywordFilterText.set(searchCriteria.keyword());
            clearableKeywordFilterText.set("Filtered by Keyword: " + keywordFilterText.get());
            showFilter.set(true);
            showFilterEdit.set(false);
        }
    }

    public interface MapActivity {
        void redoSearch();

        void removeEditKeywordFocus();
    }
}
