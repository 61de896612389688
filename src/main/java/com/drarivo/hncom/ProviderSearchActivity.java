/*
 * Drives the provider search form: it builds the form view model from the application-wide search
 * criteria, prefills it from the device's last known location and the signed-in user's profile,
 * and carries out the form's actions over Retrofit. Plan and medical-group selection first fetch a
 * list, sort it into the shared Session, then open a picker activity whose result onActivityResult
 * feeds back into the view model. A provider search sends the criteria as query parameters and
 * hands a non-empty result list to the map activity, also keeping it in ProviderCommon. Each
 * network action shows the shared progress dialog after enqueuing and hides it in its callbacks.
 * onPause writes the criteria back to the application so a later instance starts from them.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.Window;

import com.drarivo.hncom.databinding.ProviderSearchBinding;
import com.drarivo.hncom.providersearch.SearchUtil;
import com.drarivo.hncom.providersearch.model.ImmutableSearchCriteria;
import com.drarivo.hncom.providersearch.model.LocationType;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroup;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroupComparator;
import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.providersearch.model.SortType;
import com.drarivo.hncom.providersearch.viewmodel.FormViewModel;
import com.drarivo.hncom.service.DrariVoService;
import com.drarivo.hncom.service.MedicalGroupParam;
import com.drarivo.hncom.service.ProductCodeParam;
import com.drarivo.hncom.service.ProviderTypeParam;
import com.drarivo.hncom.service.SolrParam;
import com.drarivo.hncom.service.ZipCodeParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Serves both as the parser for the user profile (parse, postParse, trackErrorState) and as the
 * form host whose overridden methods the view model calls to pick plans or groups, run searches,
 * show validation dialogs and log off.
 */
public class ProviderSearchActivity extends BaseActivity implements LoadingTask.LoadingParser<UserInfo>, FormViewModel.FormActivity {

    /**
     * Assigned in setupView and replaced by logOff; onResume rebuilds it only when null.
     * onLocationChanged, the callbacks and onPause all dereference it, so setupView must run
     * before any of them.
     */
    private FormViewModel viewModel;

    /**
     * One dialog shared by every request; each request shows it after enqueuing and each of its
     * callbacks calls hide, whether or not other requests are still in flight.
     */
    private HNProgressDialog progressDialog = new HNProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which setupView calls next, so
        // this order cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setupView();
        // The last known location may be null, in which case onLocationChanged leaves the current
        // location unset; this call needs the view model created by setupView.
        Location location = Global.getLastKnownLocation(this);
        onLocationChanged(location);

        // September through December
        if (Calendar.getInstance().get(Calendar.MONTH) >= 8) {
            // The flag is set only by the dialog's positive button, so backing out of the dialog
            // leaves it false and the message appears again the next time the activity is created.
            if (!Session.SESSION.hasViewedOpenEnrollmentMessage) {
                showOpenEnrollmentDialog();
            }
        }
    }

    private void showOpenEnrollmentDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.ps_open_enrollment_msg))
                .setPositiveButton(R.string.agree_and_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Session.SESSION.hasViewedOpenEnrollmentMessage = true;
                    }
                })
                .show();
    }

    /**
     * Inflates the form layout directly into the dock frame's scroll container (attached
     * immediately) and binds a view model seeded from the application's criteria. The view model
     * is assigned before loadUserInfo so the asynchronous profile result can be rendered into it.
     */
    public void setupView() {
        DockView frame = new DockView(this, 4);
        ViewGroup scrollContainer = frame.getScrollContainer();
        setContentView(frame);

        ProviderSearchBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.provider_search, scrollContainer, true);

        HNApplication app = (HNApplication) getApplication();
        SearchCriteria searchCriteria = app.getSearchCriteria();

        viewModel = new FormViewModel(this, searchCriteria, ProviderCommon.isGuestSearch);
        binding.setViewModel(viewModel);

        loadUserInfo();
    }

    /**
     * Opens the group picker with request code 1001, sent both as an extra and to
     * startActivityForResult; onActivityResult accepts the group only when the picker also returns
     * 1001 as its result code.
     */
    public void selectMedicalGroup(int currentSearchType, String zipCodeText, String myAddressText, String productCode,
                                   Double lat, Double lng) {
        Intent i = new Intent(this, GroupListActivity.class);
        i.putExtra("SearchType", currentSearchType);
        i.putExtra("RequestCode", 1001);
        i.putExtra("PlanAndGroupSearchParams",
                makeGroupSearchString(currentSearchType, zipCodeText, myAddressText, productCode, lat, lng));

        startActivityForResult(i, 1001);
    }

    /**
     * The converted response body goes straight to postParse, which ignores null, so an error
     * status that yields no body changes nothing. Failures are only logged; the form keeps
     * whatever it already had.
     */
    private void loadUserInfo() {
        DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
        Call<UserInfo> userInfoCall = service.userInfo();

        userInfoCall.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                postParse(response.body());
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                Log.d("ProviderSearchActivity", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Searches providers from a caller-supplied url, starting at index 0 and sorted by distance.
     * parseResult receives an empty url, so the map activity's SearchURL extra is always empty
     * from here.
     */
    public void doProviderSearch(String url, int currentSearchType, String currentSearchProviderType,
                                 String productCode, boolean isMedicalGroupPlan,
                                 String groupName, String currentSearchZIP) {
        DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);

        // Converted to an array because the service takes the parameters as a trailing array.
        ArrayList<SolrParam> solrParams = getSolrParams(currentSearchType, currentSearchProviderType, productCode, isMedicalGroupPlan, groupName, currentSearchZIP);

        Call<ProviderInfoList> call = service.providerSearch(
                url,
                0,
                SortType.DISTANCE.getValue(),
                solrParams.toArray(new SolrParam[solrParams.size()])
        );

        call.enqueue(new Callback<ProviderInfoList>() {
            @Override
            public void onResponse(Call<ProviderInfoList> call, Response<ProviderInfoList> response) {
                progressDialog.hide();
                parseResult(response.body(), "");
            }

            @Override
            public void onFailure(Call<ProviderInfoList> call, Throwable t) {
                progressDialog.hide();
                // The failure path shows a generic load error, records the search exception state
                // with the current provider and location types, then logs the message.
                new AlertDialog.Builder(ProviderSearchActivity.this)
                        .setMessage(R.string.load_error)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                trackState("mobile|providersearch|search|exception",
                        getTrackContextData());
                Log.d("ProviderSearchActivity", String.valueOf(t.getMessage()));
            }
        });

        // Shown after enqueue; Retrofit delivers callbacks to the main thread, so the show always
        // runs before the callback's hide.
        progressDialog.show(this, null, "Loading");
    }

    /**
     * Builds the parameter list in a fixed order: product code always, medical group only for a
     * group plan with a non-null, non-empty name, zip code only for search type 2, and provider
     * type last. Example: type 2 with group plan "West" gives [product, group, zip, providerType];
     * type 1 with a non-group plan gives [product, providerType].
     */
    @NonNull
    public ArrayList<SolrParam> getSolrParams(int currentSearchType, String currentSearchProviderType,
                                              String productCode, boolean isMedicalGroupPlan, String groupName,
                                              String currentSearchZIP) {

        ArrayList<SolrParam> solrParams = new ArrayList<>();
        solrParams.add(new ProductCodeParam(productCode));
        if (isMedicalGroupPlan && (groupName != null && !groupName.isEmpty())) {
            solrParams.add(new MedicalGroupParam(groupName));
        }
        // zip code search
        if (currentSearchType == 2) {
            solrParams.add(new ZipCodeParam(currentSearchZIP));
        }

        solrParams.add(new ProviderTypeParam(currentSearchProviderType));
        return solrParams;
    }

    /**
     * Records the search exception action with a free-text detail, unlike the failure callbacks,
     * which record a state with context data.
     */
    private void trackError(String detail) {
        trackActionWithErrorDetail("mobile|providersearch|search|exception", detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match the picker that was opened; the picker has to return an Intent
        // carrying the selected object under the expected extra when it sets that result code.
        if (requestCode == 1000 && resultCode == 1000) {
            PlanInfo planInfo = (PlanInfo) data.getSerializableExtra("SelectedPlan");
            viewModel.setPlanInfo(planInfo);
        }
        if (requestCode == 1001 && resultCode == 1001) {
            GroupInfo groupInfo = (GroupInfo) data.getSerializableExtra("SelectedGroup");
            viewModel.setGroupInfo(groupInfo);
        }
    }

    /**
     * Maps search type 1 to a link built from coordinates, 2 to one from the zip code and 3 to one
     * from the address; lat and lng are read only for type 1, and any other type throws a
     * RuntimeException.
     */
    public String makePlanSearchString(int currentSearchType, String zipCodeText, String addressText, Double lat, Double lng) {
        String url;
        switch (currentSearchType) {
            case 1:
                url = LinkBuilder.CURRENT.buildPlanListLinkByLocation(lat, lng);
                break;
            case 2:
                url = LinkBuilder.CURRENT.buildPlanListLinkByZipCode(zipCodeText);
                break;
            case 3:
                url = LinkBuilder.CURRENT.buildPlanListLinkByAddress(addressText);
                break;
            default:
                throw new RuntimeException("Wrong search type: " + currentSearchType);
        }
        return url;
    }

    /**
     * Same mapping as makePlanSearchString, with the product code added to each group link so
     * groups are filtered by plan.
     */
    private String makeGroupSearchString(int currentSearchType, String zipCodeText, String myAddressText,
                                         String productCode, Double lat, Double lng) {
        switch (currentSearchType) {
            case 1:
                return LinkBuilder.CURRENT.buildGroupListLinkByLocation(productCode, lat, lng);
            case 2:
                return LinkBuilder.CURRENT.buildGroupListLinkByZipCode(productCode, zipCodeText);
            case 3:
                return LinkBuilder.CURRENT.buildGroupListLinkByAddress(productCode, myAddressText);
            default:
                throw new RuntimeException("Wrong search type: " + currentSearchType);
        }
    }

    /**
     * A null result shows the load error. Otherwise the total count is stored before branching, so
     * a zero count is recorded too; zero shows the no-results dialog, and a positive count stores
     * the list in ProviderCommon and passes the same list to the map activity.
     */
    private void parseResult(ProviderInfoList parsed, String url) {
        if (parsed == null) {
            showErrorMessage();
        } else {
            ProviderCommon.currentSearchResultsCount = parsed.getTotalCount();
            if (parsed.getTotalCount() == 0) {
                trackNoResults();
                showDialogNoResultFound();
            } else {
                Intent i = new Intent(this, ProviderSearchMapActivity.class);
                ArrayList<ProviderInfo> providerList = parsed.getProviderList();
                ProviderCommon.currentProviderList = providerList;
                i.putExtra("ProviderListForDisplay", providerList);
                i.putExtra("SearchURL", url);

                startActivity(i);
            }
        }
    }

    /**
     * Adds the provider and location type track names to the base context map, read from the view
     * model's current criteria, so every tracked event reflects the form as it is at the moment of
     * tracking.
     */
    @Override
    protected Map<String, Object> getTrackContextData() {
        Map<String, Object> trackContextData = super.getTrackContextData();
        trackContextData.put("providerType", viewModel.getSearchCriteria().providerType().getTrackName());
        trackContextData.put("locationType", viewModel.getSearchCriteria().locationType().getTrackName());
        return trackContextData;
    }

    private void trackNoResults() {
        trackAction("mobile|providersearch|noresults|exception", getTrackContextData());
    }

    /**
     * Error dialog with the app name as title; the validation dialogs below carry only a message
     * and an OK button.
     */
    protected void showErrorMessage() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.load_error)
                .setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Called by the view model; each of these dialogs only informs, and the OK button has no
     * listener, so tapping it just closes the dialog.
     */
    @Override
    public void showDialogServerUnavailable() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.load_error)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    @Override
    public void showDialogNoResultFound() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.provider_search_invalidate_message_2)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    @Override
    public void showDialogNoPlanSelected() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.provider_search_invalidate_message_3)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    @Override
    public void showDialogNoAddress() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.provider_search_invalidate_message_5)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    @Override
    public void showDialogNoCurrentLocation() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.provider_search_invalidate_message_7)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    @Override
    public void showDialogNoGroupSelected() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.provider_search_invalidate_message_8)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    @Override
    public void showDialogNoZipCode() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.provider_search_invalidate_message_6)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show();
    }

    /**
     * Parses the "lat,lng" form written by onLocationChanged; parts beyond the second are ignored,
     * and any failure (null string, no comma, non-numeric text) yields a pair of nulls instead of
     * throwing. Example: "34.05,-118.24" gives (34.05, -118.24); "abc" gives (null, null).
     */
    private Pair<Double, Double> latLngFromLocationString(String currentLocation) {
        Pair<Double, Double> latLng;
        try {
            String[] location = currentLocation.split(",");
            double lat = Double.parseDouble(location[0]);
            double lng = Double.parseDouble(location[1]);
            latLng = new Pair<>(lat, lng);
        } catch (Exception e) {
            latLng = new Pair<>(null, null);
        }

        return latLng;
    }

    /**
     * Picks the plan request from the location type value: 1 sends the parsed coordinates, 2 sends
     * the zip code and 3 sends the address, both of the latter through plansByAddress. On success
     * the plan list and display groups are sorted into Session before the plan picker opens.
     */
    @Override
    public void selectPlan(final SearchCriteria searchCriteria) {
        DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);

        Call<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> call = null;
        switch (searchCriteria.locationType().getValue()) {
            case 1:
                Pair<Double, Double> latLng = latLngFromLocationString(searchCriteria.currentLocation());
                call = service.plansByLatLng(latLng.first.doubleValue(), latLng.second.doubleValue());
                break;
            case 2:
                call = service.plansByAddress(searchCriteria.zipCode());
                break;
            case 3:
                call = service.plansByAddress(searchCriteria.address());
                break;
            default:
                break;
        }

        call.enqueue(new Callback<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>>() {
            @Override
            public void onResponse(Call<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> call, Response<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> response) {
                progressDialog.hide();
                // An error status has no body and is handled as a failure.
                if (response.body() == null) {
                    // Calling onFailure directly reuses its path, hiding the dialog again and
                    // showing the load error.
                    onFailure(call, new HttpException(response));
                    return;
                }

                ArrayList<PlanInfo> planInfos = response.body().first;
                // Sorts the response lists in place, so Session holds the sorted instances.
                Collections.sort(planInfos, new PlanInfoComparator());
                Session.SESSION.setPlanList(planInfos);

                ArrayList<PlanDisplayGroup> displayGroups = response.body().second;
                Collections.sort(displayGroups, new PlanDisplayGroupComparator());
                Session.SESSION.setDisplayGroups(displayGroups);

                // For types 2 and 3 the coordinates may be nulls, which is harmless because
                // makePlanSearchString reads lat and lng only for type 1.
                Pair<Double, Double> latLng = latLngFromLocationString(searchCriteria.currentLocation());
                selectPlan(searchCriteria.locationType().getValue(),
                        searchCriteria.zipCode(),
                        searchCriteria.address(),
                        latLng.first,
                        latLng.second);
            }

            @Override
            public void onFailure(Call<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> call, Throwable t) {
                progressDialog.hide();
                showErrorMessage();
                Log.d("ProviderSearchActivity", "fail");
            }
        });

        progressDialog.show(this, null, "Loading");
    }

    /**
     * Picks the group request from the location type value: 1 sends the current location string as
     * stored, 2 sends the zip code, and 3 first turns the address into a coordinate string through
     * SearchUtil and uses the same coordinate endpoint as 1. Each request carries the product
     * code; unlike selectPlan, a failure here is only logged.
     */
    @Override
    public void selectMedicalGroup(final SearchCriteria searchCriteria) {
        DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
        Call<ArrayList<GroupInfo>> call = null;
        switch (searchCriteria.locationType().getValue()) {
            case 1:
                call = service.groupsByLatLngSolr(searchCriteria.currentLocation(), new ProductCodeParam(searchCriteria.productCode()));
                break;
            case 2:
                call = service.groupsByZipCode(new ZipCodeParam(searchCriteria.zipCode()), new ProductCodeParam(searchCriteria.productCode()));
                break;
            case 3:
                String s = SearchUtil.getLatLngAsString(searchCriteria, this);
                call = service.groupsByLatLngSolr(s, new ProductCodeParam(searchCriteria.productCode()));
                break;
        }

        call.enqueue(new Callback<ArrayList<GroupInfo>>() {
            @Override
            public void onResponse(Call<ArrayList<GroupInfo>> call, Response<ArrayList<GroupInfo>> response) {
                progressDialog.hide();
                // An error status has no body and is handled as a failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                ArrayList<GroupInfo> groupInfos = response.body();
                // Orders groups by String.compareTo on their names, which is case-sensitive:
                // "Zeta" sorts before "alpha".
                Collections.sort(groupInfos, new Comparator<GroupInfo>() {
                    @Override
                    public int compare(GroupInfo group1, GroupInfo group2)
                    {
                        return group1.getGroupName().compareTo(group2.getGroupName());
                    }
                });
                Session.SESSION.setGroupList(groupInfos);

                Pair<Double, Double> latLng = latLngFromLocationString(searchCriteria.currentLocation());
                // Opens the group picker with the criteria's location values and product code,
                // where the selected group comes back through onActivityResult.
                selectMedicalGroup(searchCriteria.locationType().getValue(),
                        searchCriteria.zipCode(),
                        searchCriteria.address(),
                        searchCriteria.productCode(),
                        latLng.first,
                        latLng.second);
            }

            @Override
            public void onFailure(Call<ArrayList<GroupInfo>> call, Throwable t) {
                progressDialog.hide();
                Log.d("ProviderSearchActivity", "fail");
            }
        });

        progressDialog.show(this, null, "Loading");
    }

    /**
     * Same callback handling as the url-based overload, but the request is built from the form's
     * criteria by getProviderInfoListCall.
     */
    @Override
    public void doProviderSearch(SearchCriteria searchCriteria) {
        Call<ProviderInfoList> call = getProviderInfoListCall(searchCriteria);

        call.enqueue(new Callback<ProviderInfoList>() {
            @Override
            public void onResponse(Call<ProviderInfoList> call, Response<ProviderInfoList> response) {
                progressDialog.hide();
                parseResult(response.body(), "");
            }

            @Override
            public void onFailure(Call<ProviderInfoList> call, Throwable t) {
                progressDialog.hide();
                new AlertDialog.Builder(ProviderSearchActivity.this)
                        .setMessage(R.string.load_error)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                trackState("mobile|providersearch|search|exception",
                        getTrackContextData());
                Log.d("ProviderSearchActivity", String.valueOf(t.getMessage()));
            }
        });

        progressDialog.show(this, null, "Loading");
    }

    /**
     * Clears the session, replaces the application's criteria with an empty built instance,
     * switches to guest mode and rebuilds the view model from them, then opens login with this
     * activity as the target and finishes this one.
     */
    @Override
    public void logOff() {
        Session.SESSION.logout();
        HNApplication application = (HNApplication) getApplication();

        ImmutableSearchCriteria searchCriteria = SearchCriteria.builder().build();
        application.setSearchCriteria(searchCriteria);
        ProviderCommon.isGuestSearch = true;
        viewModel = new FormViewModel(this, searchCriteria, ProviderCommon.isGuestSearch);

        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("TargetClass", ProviderSearchActivity.class);
        i.putExtra("seletedItem", 4);
        startActivity(i);
        finish();
    }

    /**
     * The coordinate string from SearchUtil fills the slot that the url-based doProviderSearch
     * fills with its url, and the parameters come from SearchUtil rather than this class's
     * getSolrParams; start index 0 and distance sort match.
     */
    public Call<ProviderInfoList> getProviderInfoListCall(SearchCriteria searchCriteria) {
        String s = SearchUtil.getLatLngAsString(searchCriteria, this);

        ArrayList<SolrParam> solrParams = SearchUtil.getSolrParams(searchCriteria);

        DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
        return service.providerSearch(
                s,
                0,
                SortType.DISTANCE.getValue(),
                solrParams.toArray(new SolrParam[solrParams.size()])
        );
    }

    /**
     * Saves the current criteria so a later setupView or the onResume rebuild starts from what the
     * user entered.
     */
    @Override
    protected void onPause() {
        super.onPause();

        HNApplication app = (HNApplication) getApplication();
        app.setSearchCriteria(viewModel.getSearchCriteria());
    }

    @Override
    protected String getTrackState() {
        return "mobile|providersearch|landing";
    }

    /**
     * setupView normally assigns the view model first, so this branch only rebuilds it when the
     * field is null.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (viewModel == null) {
            HNApplication app = (HNApplication) getApplication();
            SearchCriteria searchCriteria = app.getSearchCriteria();

            viewModel = new FormViewModel(this, searchCriteria, ProviderCommon.isGuestSearch);
        }
    }

    /**
     * Writes the coordinates with Double's default text form, e.g. 34.05 and -118.24 become
     * "34.05,-118.24", the format latLngFromLocationString reads back.
     */
    private void onLocationChanged(Location location) {
        if (location != null) {
            viewModel.setCurrentLocation(location.getLatitude() + "," + location.getLongitude());
        }
    }

    /**
     * Builds a loader whose parser turns JSON into a plan list through genPlanInfoList, with a
     * null list replaced by an empty one and no display groups; a JSONException yields two empty
     * lists. Its postParse follows the same sort, store and open-picker steps as the success path
     * of selectPlan.
     */
    private LoadingTask<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>> newLoadingPlanListTask(final SearchCriteria searchCriteria) {
        return new LoadingTask<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>>(this, new LoadingTask.LoadingParser<Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>>>() {
            @Override
            public Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>> parse(JSONObject json) {
                Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>> result;
                try {
                    ArrayList<PlanInfo> planList = ProviderSearchSearchActivity.genPlanInfoList(json);
                    if (planList == null) {
                        planList = new ArrayList<>(0);
                    }
                    result = new Pair<>(planList, null);
                } catch (JSONException e) {
                    result = new Pair<>(new ArrayList<PlanInfo>(0), new ArrayList<PlanDisplayGroup>(0));
                }
                return result;
            }

            @Override
            public void postParse(Pair<ArrayList<PlanInfo>, ArrayList<PlanDisplayGroup>> parsed) {
                if (parsed != null) {
                    ArrayList<PlanInfo> planInfos = parsed.first;
                    Collections.sort(planInfos, new PlanInfoComparator());
                    Session.SESSION.setPlanList(planInfos);

                    ArrayList<PlanDisplayGroup> displayGroups = parsed.second;
                    Collections.sort(displayGroups, new PlanDisplayGroupComparator());
                    Session.SESSION.setDisplayGroups(displayGroups);

                    Pair<Double, Double> latLng = latLngFromLocationString(searchCriteria.currentLocation());
                    selectPlan(searchCriteria.locationType().getValue(),
                            searchCriteria.zipCode(),
                            searchCriteria.address(),
                            latLng.first,
                            latLng.second);
                }
            }

            @Override
            public void trackErrorState() {
                trackState("mobile|providersearch|search|exception", getTrackContextData());
            }
        }, null, true, false);
    }

    /**
     * The url is built before the Intent, so an unknown search type throws before any activity
     * starts; request code 1000 must match the picker's result code for onActivityResult to take
     * the plan.
     */
    public void selectPlan(int currentSearchType, String zipCodeText, String addressText, Double lat, Double lng) {
        String url = makePlanSearchString(currentSearchType, zipCodeText, addressText, lat, lng);
        Intent i = new Intent(this, PlanListActivity.class);
        i.putExtra("SearchType", currentSearchType);
        i.putExtra("RequestCode", 1000);
        i.putExtra("PlanAndGroupSearchParams", url);
        startActivityForResult(i, 1000);
    }

    /**
     * Joins street, city and state with single spaces, e.g. "1 Main St", "Springfield", "IL" gives
     * "1 Main St Springfield IL". Plan, plan type and medical group are read only when planInfo
     * has at least one key, and then medicalGroup is required. Any missing key or wrong type
     * throws JSONException and discards the whole model, even fields already parsed.
     */
    @Override
    public UserInfo parse(JSONObject json) {
        UserInfo model = new UserInfo();
        try {
            JSONObject memberAddress = json.getJSONObject("memberAddress");
            model.setMyAddress(memberAddress.getString("street1") + " " + memberAddress.getString("city") + " "
                    + memberAddress.getString("state"));
            model.setZipCode(memberAddress.getString("zip"));

            JSONObject plan = json.getJSONObject("planInfo");
            if (plan != null && plan.length() > 0) {
                model.setPlanInfo(Global.genPlanInfoBean(plan));
                model.setPlanType(plan.getString("productDescription"));

                JSONObject medicalGroup = json.getJSONObject("medicalGroup");
                model.setMedicalGroup(Global.genMedicalGroupInfoBean(medicalGroup));
            }
            model.setMyProviderId(json.getString("myProviderId"));
        } catch (JSONException e) {
            model = null;
        }
        return model;
    }

    /**
     * A null profile, from a parse failure or an empty response body, leaves both Session and the
     * form unchanged.
     */
    @Override
    public void postParse(UserInfo parsed) {
        if (parsed != null) {
            Session.SESSION.setUserInfo(parsed);
            renderUserInfo(parsed);
        }
    }

    /**
     * Records the same exception state as the search failure callbacks, with the current form
     * context.
     */
    @Override
    public void trackErrorState() {
        trackState("mobile|providersearch|search|exception", getTrackContextData());
    }

    /**
     * A known address also switches the form to address search and fills the zip code; the plan is
     * applied only when it has a product description, and the group only when the plan is a group
     * plan and a group was returned.
     */
    private void renderUserInfo(UserInfo userInfo) {
        if (userInfo.getMyAddress() != null) {
            viewModel.setMyAddress(userInfo.getMyAddress());
            viewModel.setLocationType(LocationType.ADDRESS);
            viewModel.setZipCode(userInfo.getZipCode());
        }

        if (userInfo.getPlanInfo() != null && userInfo.getPlanInfo().getProductDescription() != null) {
            viewModel.setPlanInfo(userInfo.getPlanInfo());
        }

        if (userInfo.getPlanInfo() != null && userInfo.getPlanInfo().isMedicalGroupPlan() && userInfo.getMedicalGroup() != null) {
            viewModel.setGroupInfo(userInfo.getMedicalGroup());
        }
    }
}
