/*
 * Adapts an immutable PlanListModel to an expandable list of plans grouped by display group. The
 * model pairs each display group with its plans. Group and child methods index that list, and
 * setFilterText rebuilds the model from a copy. Selection is kept here and tells the host to
 * redraw.
 */
package com.drarivo.hncom.providersearch.viewmodel;

import android.util.Pair;

import com.drarivo.hncom.PlanInfo;
import com.drarivo.hncom.providersearch.model.ImmutablePlanListModel;
import com.drarivo.hncom.providersearch.model.PlanDisplayGroup;
import com.drarivo.hncom.providersearch.model.PlanListModel;

import java.util.ArrayList;

public class PlanListViewModel {
    private final Activity activity;
    private PlanListModel model;
    private PlanInfo selectedPlan;

    public PlanListViewModel(Activity activity, ArrayList<PlanInfo> plans, ArrayList<PlanDisplayGroup> planDisplayGroupList, PlanInfo selectedPlan) {
        this.activity = activity;
        // groupedPlans yields pairs: first is the display group, second is its plans.
        model = ImmutablePlanListModel.builder().plans(plans).displayGroups(planDisplayGroupList).build();
        this.selectedPlan = selectedPlan;
    }

    public int getGroupCount() {
        return model.groupedPlans().size();
    }

    public int getChildrenCount(int groupPosition) {
        return model.groupedPlans().get(groupPosition).second.size();
    }

    public PlanDisplayGroup getGroup(int groupPosition) {
        return model.groupedPlans().get(groupPosition).first;
    }

    public PlanInfo getChild(int groupPosition, int childPosition) {
        return model.groupedPlans().get(groupPosition).second.get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Example: group 2, child 5 gives ID 205. IDs stay distinct only while each group has
        // fewer than 100 children.
        return getGroupId(groupPosition) * 100 + childPosition;
    }

    public void setSelectedPlan(PlanInfo selectedPlan) {
        this.selectedPlan = selectedPlan;
        activity.refreshDisplay();
    }

    /**
     * A plan matches only when product code, description and display group ID all agree. Needs a
     * non-null selectedPlan, so check hasSelectedPlan first.
     */
    public boolean isSelectedPlan(PlanInfo planInfo) {
        return planInfo.getProductCode().equals(selectedPlan.getProductCode())
                && planInfo.getProductDescription().equals(selectedPlan.getProductDescription())
                && planInfo.getDisplayGroupId() == selectedPlan.getDisplayGroupId();
    }

    public PlanInfo getSelectedPlan() {
        return selectedPlan;
    }

    public boolean hasSelectedPlan() {
        return selectedPlan != null && selectedPlan.getProductCode() != null;
    }

    /**
     * Rebuilding changes groupedPlans, so positions the adapter cached earlier no longer apply.
     */
    public void setFilterText(String text) {
        model = PlanListModel.builder().from(model).filterText(text).build();
    }

    public interface Activity {
        void refreshDisplay();
    }
}
