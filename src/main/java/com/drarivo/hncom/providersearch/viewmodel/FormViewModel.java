/*
 * Backs the provider search form and keeps one immutable SearchCriteria in step with what the user
 * enters. Bound fields feed the criteria in two ways: constructor callbacks for typed text, and
 * setter or click methods that the screen calls for radio buttons, plans and groups. Each change
 * replaces the whole criteria with a copy. The FormActivity host opens pickers, shows validation
 * dialogs and runs the search. Plan and group pickers receive the current criteria and return
 * their choice through setPlanInfo and setGroupInfo.
 */
package com.drarivo.hncom.providersearch.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.drarivo.hncom.GroupInfo;
import com.drarivo.hncom.PlanInfo;
import com.drarivo.hncom.providersearch.model.LocationType;
import com.drarivo.hncom.providersearch.model.ProviderType;
import com.drarivo.hncom.providersearch.model.SearchCriteria;

/**
 * Holds no reference to Android views. Anything that needs a screen goes through the FormActivity
 * interface.
 */
public class FormViewModel {
    public final ObservableBoolean showMedicalGroup = new ObservableBoolean(false);
    public final ObservableField<String> planName = new ObservableField<>("Select a plan");
    public final ObservableField<String> zipCode = new ObservableField<>();
    public final ObservableField<String> myAddress = new ObservableField<>();
    public final ObservableField<String> currentLocation = new ObservableField<>();
    public final ObservableField<String> medicalGroup = new ObservableField<>("Select a Medical Group");
    public final ObservableField<ProviderType> providerType = new ObservableField<>(ProviderType.DOCTOR);
    public final ObservableField<LocationType> locationType = new ObservableField<>(LocationType.CURRENT_LOCATION);
    public final ObservableField<String> keyword = new ObservableField<>();
    public final ObservableBoolean pcp = new ObservableBoolean(false);
    public final ObservableBoolean showLogOff = new ObservableBoolean(false);
    private final FormActivity activity;

    /**
     * Replaced, never changed in place, by every callback and setter below. getSearchCriteria
     * therefore returns a snapshot that later edits will not alter.
     */
    private SearchCriteria searchCriteria;

    /**
     * isGuestSearch hides the log-off control.
     */
    public FormViewModel(FormActivity activity, SearchCriteria searchCriteria, boolean isGuestSearch) {
        this.activity = activity;
        this.searchCriteria = searchCriteria;
        showLogOff.set(!isGuestSearch);

        // Two-way binding writes typed text straight into myAddress, zipCode and keyword, and this
        // is the only path by which that text reaches the criteria.
        Observable.OnPropertyChangedCallback addressChangeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable dataBindingObservable, int i) {
                FormViewModel.this.searchCriteria = SearchCriteria.builder().from(FormViewModel.this.searchCriteria)
                        .address(FormViewModel.this.myAddress.get())
                        .build();
            }
        };

        // The callbacks are registered before loadFormFields runs, so setting these fields there
        // can fire them again. They then rebuild the criteria with the values it already holds.
        myAddress.addOnPropertyChangedCallback(addressChangeCallback);

        zipCode.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable dataBindingObservable, int i) {
                        FormViewModel.this.searchCriteria = SearchCriteria.builder().from(FormViewModel.this.searchCriteria)
                                .zipCode(FormViewModel.this.zipCode.get())
                                .build();
                    }
                });

        keyword.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable dataBindingObservable, int i) {
                        FormViewModel.this.searchCriteria = SearchCriteria.builder().from(FormViewModel.this.searchCriteria)
                                .keyword(FormViewModel.this.keyword.get())
                                .build();
                    }
                });

        pcp.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable dataBindingObservable, int i) {
                        FormViewModel.this.searchCriteria = SearchCriteria.builder().from(FormViewModel.this.searchCriteria)
                                .isPcp(FormViewModel.this.pcp.get())
                                .build();
                    }
                });

        // Copies the incoming criteria into the bound fields. The form then reopens with the
        // previous search's values.
        loadFormFields();
    }

    /**
     * Used for a new guest search, which starts from the builder defaults.
     */
    public FormViewModel(FormActivity activity) {
        this(activity, SearchCriteria.builder().build(), true);
    }

    public SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    /**
     * Only a non-empty planName replaces the placeholder. A null or empty one falls back to the
     * prompt text.
     */
    private void loadFormFields() {
        showMedicalGroup.set(searchCriteria.isMedicalGroupPlan());
        //if user selected a plan on previous search, then default to latest selection
        if (searchCriteria.planName() != null && !searchCriteria.planName().isEmpty()) {
            planName.set(searchCriteria.planName());
        } else {
            planName.set("Select a Plan");
        }
        zipCode.set(searchCriteria.zipCode());
        myAddress.set(searchCriteria.address());
        currentLocation.set(searchCriteria.currentLocation());
        // A null group name keeps the current prompt text rather than clearing the field.
        if (searchCriteria.medicalGroupName() != null) {
            medicalGroup.set(searchCriteria.medicalGroupName());
        }
        providerType.set(searchCriteria.providerType());
        locationType.set(searchCriteria.locationType());
        pcp.set(searchCriteria.isPcp());
        keyword.set(searchCriteria.keyword());
    }

    /**
     * Radio buttons call this directly because ObservableField has no callback registered for
     * providerType or locationType.
     */
    public void onProviderTypeClicked(ProviderType radioProviderType) {
        providerType.set(radioProviderType);
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .providerType(radioProviderType)
                .build();
    }

    public void onLocationTypeClicked(LocationType radioLocationType) {
        locationType.set(radioLocationType);
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .locationType(radioLocationType)
                .build();
    }

    /**
     * Choosing a plan clears any medical group chosen before, in the criteria and in the visible
     * text. A group picked under one plan therefore cannot carry over to another. showMedicalGroup
     * follows the plan's medical-group flag, and that flag later decides whether validates()
     * demands a group.
     */
    public void setPlanInfo(PlanInfo planInfo) {
        planName.set(planInfo.getProductDescription());
        showMedicalGroup.set(planInfo.isMedicalGroupPlan());
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .planName(planInfo.getProductDescription())
                .productCode(planInfo.getProductCode())
                .isMedicalGroupPlan(planInfo.isMedicalGroupPlan())
                .displayGroupId(planInfo.getDisplayGroupId())
                .medicalGroupId(null)
                .medicalGroupName(null)
                .build();
        medicalGroup.set("Select a Medical Group");
    }

    /**
     * Stores both the ID and the name. validates() checks only the name.
     */
    public void setGroupInfo(GroupInfo groupInfo) {
        medicalGroup.set(groupInfo.getGroupName());
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .medicalGroupId(groupInfo.getGroupID())
                .medicalGroupName(groupInfo.getGroupName())
                .build();
    }

    /**
     * Reaches the host only when every check passes. Otherwise validates() has already shown the
     * matching dialog.
     */
    public void onSearchClick(View v) {
        if (validates()) {
            activity.doProviderSearch(searchCriteria);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so at most one dialog shows
     * per click. Example: with location type ZIPCODE and an empty zip code, only
     * showDialogNoZipCode appears, returns false, and the plan is not checked. Each location type
     * checks only its own field, so a missing address is ignored while searching by current
     * location.
     */
    private boolean validates() {
        boolean validates = false;
        if (searchCriteria.locationType().equals(LocationType.CURRENT_LOCATION)
                && (searchCriteria.currentLocation() == null || searchCriteria.currentLocation().isEmpty())) {
            activity.showDialogNoCurrentLocation();
        } else if (searchCriteria.locationType().equals(LocationType.ADDRESS)
                && (searchCriteria.address() == null || searchCriteria.address().isEmpty())) {
            activity.showDialogNoAddress();
        } else if (searchCriteria.locationType().equals(LocationType.ZIPCODE)
                && (searchCriteria.zipCode() == null || searchCriteria.zipCode().isEmpty())) {
            activity.showDialogNoZipCode();
        } else if (searchCriteria.productCode() == null || searchCriteria.productCode().isEmpty()) {
            activity.showDialogNoPlanSelected();
        } else if (searchCriteria.isMedicalGroupPlan() && (searchCriteria.medicalGroupName() == null || searchCriteria.medicalGroupName().isEmpty())) {
            activity.showDialogNoGroupSelected();
        } else {
            validates = true;
        }
        return validates;
    }

    /**
     * Passes the criteria so the picker can show the plan already chosen.
     */
    public void onPlanClick(View v) {
        activity.selectPlan(searchCriteria);
    }

    public void onMedicalGroupClick(View v) {
        activity.selectMedicalGroup(searchCriteria);
    }

    public void onLogOutClick(View v) {
        activity.logOff();
    }

    /**
     * currentLocation has no property callback, so location updates must come through this setter
     * to reach the criteria.
     */
    public void setCurrentLocation(String newCurrentLocation) {
        currentLocation.set(newCurrentLocation);
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .currentLocation(newCurrentLocation)
                .build();
    }

    /**
     * Setting myAddress also fires the address callback, which writes the same value first. The
     * result is the same either way.
     */
    public void setMyAddress(String newMyAddress) {
        myAddress.set(newMyAddress);
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .address(newMyAddress)
                .build();
    }

    public void setZipCode(String newZipCode) {
        zipCode.set(newZipCode);
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .zipCode(newZipCode)
                .build();
    }

    public void setLocationType(LocationType newLocationType) {
        locationType.set(newLocationType);
        searchCriteria = SearchCriteria.builder().from(searchCriteria)
                .locationType(newLocationType)
                .build();
    }

    /**
     * Implemented by the form screen. showDialogNoResultFound and showDialogServerUnavailable are
     * not called from this class.
     */
    public interface FormActivity {
        void doProviderSearch(SearchCriteria searchCriteria);

        void selectPlan(SearchCriteria searchCriteria);

        void selectMedicalGroup(SearchCriteria searchCriteria);

        void logOff();

        void showDialogNoCurrentLocation();

        void showDialogNoAddress();

        void showDialogNoZipCode();

        void showDialogNoPlanSelected();

        void showDialogNoGroupSelected();

        void showDialogNoResultFound();

        void showDialogServerUnavailable();
    }
}
