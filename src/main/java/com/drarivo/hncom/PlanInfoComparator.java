/*
 * Orders plans by product description with String.compareTo, which is case-sensitive; both
 * descriptions must be non-null.
 */
package com.drarivo.hncom;

import java.util.Comparator;

public class PlanInfoComparator implements Comparator<PlanInfo> {

	@Override
	public int compare(PlanInfo object1, PlanInfo object2) {
		String description1 = object1.getProductDescription();
		String description2 = object2.getProductDescription();
		
		return description1.compareTo(description2);
	}

}
