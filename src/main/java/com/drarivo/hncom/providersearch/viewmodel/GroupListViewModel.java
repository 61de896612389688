/*
 * Drives a filterable list of medical groups for the picker. The list lives in an immutable
 * GroupListModel that is rebuilt when the filter text changes, and the adapter methods index its
 * filtered list. Changing the selection asks the host to redraw.
 */
package com.drarivo.hncom.providersearch.viewmodel;

import com.drarivo.hncom.GroupInfo;
import com.drarivo.hncom.providersearch.model.GroupListModel;

import java.util.ArrayList;

public class GroupListViewModel {
    private final Activity activity;
    private GroupListModel model;
    private GroupInfo selectedGroup;

    public GroupListViewModel(Activity activity, ArrayList<GroupInfo> groupList, GroupInfo selectedGroup) {
        this.activity = activity;
        model = GroupListModel.builder().groups(groupList).build();
        this.selectedGroup = selectedGroup;
    }

    public GroupInfo getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(GroupInfo selectedGroup) {
        this.selectedGroup = selectedGroup;
        activity.refreshDisplay();
    }

    /**
     * Matches on both name and ID. It needs a non-null selectedGroup, so check hasSelectedGroup
     * first.
     */
    public boolean isSelectedGroup(GroupInfo groupInfo) {
        return groupInfo.getGroupName().equals(selectedGroup.getGroupName()) && groupInfo.getGroupID().equals(selectedGroup.getGroupID());
    }

    /**
     * After this call, positions in getCount and getItem refer to the filtered list, not the
     * original one.
     */
    public void setFilterText(String text) {
        model = GroupListModel.builder().from(model).filterText(text).build();
    }

    public int getCount() {
        return model.filteredGroups().size();
    }

    public GroupInfo getItem(int position) {
        return model.filteredGroups().get(position);
    }

    /**
     * The ID is just the position, so IDs change whenever the filter changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public boolean hasSelectedGroup() {
        return selectedGroup != null && selectedGroup.getGroupName() != null;
    }

    public interface Activity {
        void refreshDisplay();
    }
}
