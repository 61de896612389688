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
		// A provider without the text sorts after those with it.
		if (value1 != null) {
			return value2 == null ? -1 : value1.compareTo(value2);
		}
		if (value2 != null) {
			return 1;
		}
		return 0;
	}

}
