/*
 * Orders GroupInfo objects by group name, using String.compareTo (case-sensitive, lexicographic).
 */
package com.drarivo.hncom;

import java.util.Comparator;

public class MedicalGroupInfoComparator implements Comparator<GroupInfo> {
	@Override
	public int compare(GroupInfo object1, GroupInfo object2) {
		String name1 = object1.getGroupName();
		String name2 = object2.getGroupName();
		return name1.compareTo(name2);

	}

}
