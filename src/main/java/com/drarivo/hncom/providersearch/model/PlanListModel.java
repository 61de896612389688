/*
 * Holds a list of plans, their display groups and a filter text, and lazily groups the filtered
 * plans under their display groups. The Immutables-generated ImmutablePlanListModel implements the
 * abstract accessors and is created through builder(). groupedPlans() is computed once, on first
 * access.
 */
package com.drarivo.hncom.providersearch.model;

import android.util.Pair;

import com.drarivo.hncom.PlanInfo;

import java.util.ArrayList;

import org.immutables.value.Value;

@Value.Immutable
public abstract class PlanListModel {
    public abstract String filterText();

    public static ImmutablePlanListModel.Builder builder() {
        return ImmutablePlanListModel.builder();
    }

    public abstract @Value.Parameter(order = 1) ArrayList<PlanInfo> plans();
    public abstract @Value.Parameter(order = 2) ArrayList<PlanDisplayGroup> displayGroups();

    /**
     * Output follows displayGroups() order, and plans keep their list order within each group. A
     * plan whose display group id matches no group is left out.
     */
    @Value.Lazy
    public ArrayList<Pair<PlanDisplayGroup, ArrayList<PlanInfo>>> groupedPlans() {
        // this is the list of plans...grouped by display group
        ArrayList<Pair<PlanDisplayGroup, ArrayList<PlanInfo>>> groupedPlans = new ArrayList<>();

        // for each display group...we want to create a list.
        // this list should contain the plans that belong to the display group.
        for (PlanDisplayGroup group: displayGroups()) {
            ArrayList<PlanInfo> thisGroupsPlans = new ArrayList<>();

            for (PlanInfo plan : plans()) {
                if (plan.getDisplayGroupId() == group.getDisplayGroupId()) {
                    // A null or empty filter keeps every plan in the group. Otherwise the product
                    // description must contain the filter text, ignoring case, so "gold" keeps
                    // "Gold PPO".
                    if ((filterText() == null) || filterText().isEmpty()) {
                        thisGroupsPlans.add(plan);
                    }
                    else if (plan.getProductDescription().toLowerCase().contains(filterText().toLowerCase())){
                        thisGroupsPlans.add(plan);
                    }
                }
            }

            // Groups with no plans left after filtering are dropped.
            if (thisGroupsPlans.size() > 0) {
                Pair<PlanDisplayGroup, ArrayList<PlanInfo>> groupPlanPair = new Pair<>(group, thisGroupsPlans);
                groupedPlans.add(groupPlanPair);
            }
        }

        return groupedPlans;
    }
}
