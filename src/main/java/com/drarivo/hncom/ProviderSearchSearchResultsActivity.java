/*
 * Shows provider search results in a data-bound ListViewModel built from ProviderCommon's current
 * list and count and the application's SearchCriteria. Tapping a row opens the provider detail
 * screen with the whole current list. loadMoreProviders fetches the next page through Retrofit,
 * starting at the current count, and appends it. The ListActivity callback redoSearch reruns the
 * search from offset 0 and replaces the list, and removeEditKeywordFocus hides the keyboard. Every
 * successful load rebuilds the list adapter from the view model's current providers.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivo.hncom.databinding.ProviderSearchSearchResultsBinding;
import com.drarivo.hncom.providersearch.SearchUtil;
import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.providersearch.viewmodel.ListViewModel;
import com.drarivo.hncom.service.DrariVoService;
import com.drarivo.hncom.service.SolrParam;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProviderSearchSearchResultsActivity extends BaseActivity
        implements ListViewModel.ListActivity {

    private TextView activityTitle;
    private Button titleButton;
    // Variables for log
    private final static String CLASS_NAME = "ProviderSearchSearchResultsActivity";
    private static final String EVENT_NAME_ON_LOW_MEMORY = "onLowMemory";
    private ListView providerListView;
    private ListViewModel viewModel;
    private ProviderSearchSearchResultsBinding binding;

    private String lastLoginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before setContentView, which setupView calls;
        // the title layout is then applied after the content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setupView();
        this.lastLoginName = Session.SESSION.getSafeLoginName();
    }

    public void setupView() {
        DockView frame = new DockView(this, 4);
        ViewGroup scrollContainer = frame.getScrollContainer();
        setContentView(frame);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.map_title);

        // Inflates the results layout through data binding and attaches it to the dock frame's
        // scroll container, so the binding owns those views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.provider_search_search_results, scrollContainer, true);

        HNApplication app = (HNApplication) getApplication();
        SearchCriteria searchCriteria = app.getSearchCriteria();

        // The view model is built from the static ProviderCommon fields as they stand at this
        // moment.
        ArrayList<ProviderInfo> providerList = ProviderCommon.currentProviderList;
        int resultsCount = ProviderCommon.currentSearchResultsCount;
        viewModel = new ListViewModel(this, searchCriteria, providerList, resultsCount);
        binding.setViewModel(viewModel);

        titleButton = (Button) findViewById(R.id.activity_button);
        activityTitle = (TextView) findViewById(R.id.activity_title);
        activityTitle.setText("Provider Search");
        providerListView = (ListView) findViewById(R.id.provider_list);
        titleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The title bar button simply closes this screen.
                finish();
            }
        });

        providerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View listRow, int arg2, long arg3) {
                // Rows that are plain TextViews are skipped. Other rows are LinearLayouts tagged
                // with their ProviderInfo. A tap clears the provider's new-added flag, then passes
                // the full current list and that provider's index in it to ProviderViewActivity.
                if (!(listRow instanceof TextView)) {
                    LinearLayout providerListRow = (LinearLayout) listRow;
                    LinearLayout newAddedRow = (LinearLayout) providerListRow.findViewById(R.id.row);
                    newAddedRow.setBackgroundResource(R.drawable.my_plan_detail_header_background);

                    ProviderInfo providerInfo = (ProviderInfo) providerListRow.getTag();
                    providerInfo.setNewAdded(false);
                    Intent i = new Intent(ProviderSearchSearchResultsActivity.this, ProviderViewActivity.class);
                    i.putExtra("ProviderListForDisplay", viewModel.getCurrentProvidersInfo());
                    i.putExtra("CurrentIndex", viewModel.getCurrentProvidersInfo().indexOf(providerInfo));
                    startActivity(i);
                }
            }
        });

        loadProviderList(viewModel.getCurrentProvidersInfo());
    }

    /**
     * Builds a new ProvidersAdapter on each call, using the view model's search criteria, so the
     * whole list is redrawn after every load.
     */
    public void loadProviderList(ArrayList<ProviderInfo> providers) {
        providerListView.setAdapter(new ProvidersAdapter(this, providers, viewModel.getSearchCriteria()));
        providerListView.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);

        // Rebuilds the view model from the same static sources as setupView, but only when none
        // exists.
        if (viewModel == null) {
            HNApplication app = (HNApplication) getApplication();
            SearchCriteria searchCriteria = app.getSearchCriteria();
            ArrayList<ProviderInfo> providerList = ProviderCommon.currentProviderList;
            int resultsCount = ProviderCommon.currentSearchResultsCount;
            viewModel = new ListViewModel(this, searchCriteria, providerList, resultsCount);
        }
    }

    public void loadMoreProviders() {
        // A service proxy is created from the shared Retrofit instance on each call.
        DrariVoService hns = DrariVoService.retrofit.create(DrariVoService.class);

        // The location string and Solr filter parameters are derived from the view model's
        // criteria, so a page request uses the same filters as the list already shown.
        String latLng = SearchUtil.getLatLngAsString(viewModel.getSearchCriteria(), this);
        ArrayList<SolrParam> solrParams = SearchUtil.getSolrParams(viewModel.getSearchCriteria());
        // The start offset is 0-based (the first page asks for 0), so the current count is where
        // the next page begins. For example, with 25 shown the request starts at 25.
        Call<ProviderInfoList> call = hns.providerSearch(latLng, viewModel.getCurrentProvidersInfo().size(),
                viewModel.getSearchCriteria().sortType().getValue(),
                solrParams.toArray(new SolrParam[solrParams.size()]));

        call.enqueue(new Callback<ProviderInfoList>() {
            @Override
            public void onResponse(Call<ProviderInfoList> call, Response<ProviderInfoList> response) {
                // A failed request, or an error status without a body, is ignored, and the list
                // stays unchanged.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                ArrayList<ProviderInfo> providers = response.body().getProviderList();
                // Each fetched provider is flagged new-added, which a row tap clears. Unless the
                // criteria are for a medical group plan, the provider's medical group display data
                // is set to null.
                for (ProviderInfo provider : providers) {
                    provider.setNewAdded(true);
                    if (!viewModel.getSearchCriteria().isMedicalGroupPlan()) {
                        provider.setMedicalGroupsForDisplay(null);
                    }
                }
                // The new page is appended to the existing providers, and the adapter is rebuilt
                // from the combined list.
                viewModel.appendProviders(providers);
                loadProviderList(viewModel.getCurrentProvidersInfo());
            }

            @Override
            public void onFailure(Call<ProviderInfoList> call, Throwable t) {
            }
        });
    }

    @Override
    protected String getTrackState() {
        return "mobile|providersearch|list";
    }

    @Override
    public void onLowMemory() {
        // Logs the alert and shows a dialog whose OK button only dismisses it.
        super.onLowMemory();
        Logger.debugUserInterface("%s.%s: Encounter a low memory alert, release memory in cache.", CLASS_NAME, EVENT_NAME_ON_LOW_MEMORY);
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.low_memory)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // Clears focus from the filter field and hides the soft keyboard
    @Override
    public void removeEditKeywordFocus() {
        // The filter field is looked up on each call. Its window token tells the input method
        // which window's keyboard to hide.
        EditText keywordEdit = (EditText) findViewById(R.id.filterEdit);
        keywordEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
    }

    @Override
    public void redoSearch() {
        SearchCriteria criteria = viewModel.getSearchCriteria();
        ArrayList<SolrParam> solrParams = SearchUtil.getSolrParams(criteria);
        String latLng = SearchUtil.getLatLngAsString(criteria, this);

        DrariVoService hns = DrariVoService.retrofit.create(DrariVoService.class);
        Call<ProviderInfoList> call = hns.providerSearch(latLng, 0,
                viewModel.getSearchCriteria().sortType().getValue(),
                solrParams.toArray(new SolrParam[solrParams.size()]));
        call.enqueue(new Callback<ProviderInfoList>() {
            @Override
            public void onResponse(Call<ProviderInfoList> call, Response<ProviderInfoList> response) {
                // An error status has no body and is handled as a failure. An empty or null result
                // keeps the existing list and only shows a toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getProviderList() == null || response.body().getProviderList().size() == 0) {
                    Toast.makeText(ProviderSearchSearchResultsActivity.this, "No providers found.", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<ProviderInfo> providers = response.body().getProviderList();
                    for (ProviderInfo provider : providers) {
                        provider.setNewAdded(true);
                        if (!viewModel.getSearchCriteria().isMedicalGroupPlan()) {
                            provider.setMedicalGroupsForDisplay(null);
                        }
                    }
                    // Replaces the list, takes the total count from the response, and notifies the
                    // view model before rebuilding the adapter.
                    viewModel.setCurrentProvidersInfo(providers);
                    viewModel.setResultsCount(response.body().getTotalCount());
                    viewModel.onFinishedRedoSearch();
                    loadProviderList(viewModel.getCurrentProvidersInfo());
                }
            }

            @Override
            public void onFailure(Call<ProviderInfoList> call, Throwable t) {
                // Any failure, including an error status without a body, shows a load error alert,
                // and the current list is left as it was.
                new AlertDialog.Builder(ProviderSearchSearchResultsActivity.this).setMessage(R.string.load_error)
                        .setTitle(R.string.app_name).setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }
}
