/*
 * Immutable value holding a group list and a filter string; the Immutables library generates the
 * concrete class. filteredGroups keeps groups whose name contains filterText, ignoring case, or
 * all groups when the filter is null or empty, and it is computed once per instance.
 */
package com.drarivo.hncom.providersearch.model;

import com.drarivo.hncom.GroupInfo;

import java.util.ArrayList;

import org.immutables.value.Value;

@Value.Immutable
public abstract class GroupListModel {

  public abstract ArrayList<GroupInfo> groups();

  public abstract String filterText();

  @Value.Lazy
  public ArrayList<GroupInfo> filteredGroups() {
    ArrayList<GroupInfo> filteredGroups = new ArrayList<>();
    for (GroupInfo group : groups()) {
      if (filterText() == null || filterText().isEmpty() || group.getGroupName().toLowerCase().contains(filterText().toLowerCase())) {
        filteredGroups.add(group);
      }
    }

    return filteredGroups;
  }

  public static ImmutableGroupListModel.Builder builder() {
    return ImmutableGroupListModel.builder();
  }
}
