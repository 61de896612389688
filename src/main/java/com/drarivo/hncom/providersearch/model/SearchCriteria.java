/*
 * Holds one provider search as an immutable value. Immutables generates ImmutableSearchCriteria
 * and its builder, and view models change a field by copying the whole value with from(...) and
 * setting the new value. Nullable fields may stay unset, and each @Value.Default method supplies
 * its value when the builder leaves that field unset.
 */
package com.drarivo.hncom.providersearch.model;

import android.support.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public abstract class SearchCriteria {
    @Nullable public abstract String zipCode();

    @Nullable public abstract String address();

    @Nullable public abstract String currentLocation();

    @Nullable public abstract String planName();

    @Nullable public abstract String productCode();

    @Value.Default
    public ProviderType providerType() {
        return ProviderType.DOCTOR;
    }

    @Value.Default
    public LocationType locationType() {
        return LocationType.CURRENT_LOCATION;
    }

    @Value.Default
    public boolean isMedicalGroupPlan() {
        return false;
    }

    @Nullable public abstract String medicalGroupId();

    @Nullable public abstract String medicalGroupName();

    @Value.Default
    public int displayGroupId() {
        return 0;
    }

    @Value.Default
    public boolean isPcp() {
        return false;
    }

    @Nullable public abstract String keyword();

    @Value.Default
    public SortType sortType() {
        return SortType.DISTANCE;
    }

    /**
     * Building with no setters gives a doctor search by current location, sorted by distance, with
     * no plan.
     */
    public static ImmutableSearchCriteria.Builder builder() {
        return ImmutableSearchCriteria.builder();
    }
}
