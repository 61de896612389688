package com.drarivo.hncom.providersearch.model;

/**
 * A heading of the plan list; plans join it through their displayGroupId. displayOrder is parsed
 * but nothing orders by it (PlanDisplayGroupComparator treats all groups as equal).
 */
public class PlanDisplayGroup {

    private String groupName;
    /**
     * Only a setter exists and nothing here reads the value, so changing it has no effect on
     * order.
     */
    private int displayOrder;
    /**
     * Plans match a group by this id, so two groups with the same id would both claim the same
     * plans.
     */
    private int displayGroupId;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayGroupId() {
        return displayGroupId;
    }

    public void setDisplayGroupId(int displayGroupId) {
        this.displayGroupId = displayGroupId;
    }
}
