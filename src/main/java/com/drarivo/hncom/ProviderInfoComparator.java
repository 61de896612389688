package com.drarivo.hncom;

import java.util.Comparator;

/**
 * Orders providers by their specialities display text.
 */
public class ProviderInfoComparator implements Comparator<ProviderInfo> {

	@Override
	public int compare(ProviderInfo pi1, ProviderInfo pi2) {
		// Two nulls, or the same string instance, compare as equal.
		String value1 = pi1.getSpecialitiesForDisplay();
		String value2 = pi2.getSpecialitiesForDisplay();
		if (value1 == value2) {
			return 0;
		}
		// Throws a NullPointerException when only value2 is null.
		if (value1 != null) {
			return value1.compareTo(value2);
		}
		// Also throws here, because value1 is null at this point.
		if (value2 != null) {
			return value2.compareTo(value1);
		}
		return 0;
	}

}
