/*
 * Keeps the current provider search's parameters and results in static fields shared across the
 * whole package for the life of the process. Nothing here resets them, so each new search must
 * overwrite every value it relies on.
 */
package com.drarivo.hncom;

import java.util.ArrayList;

public class ProviderCommon {

	// Current Search info
	static int currentSearchResultsCount = 0;
	static String currentSearchPlanCodeList;
	static String currentSearchMedGroupList;
	static String currentSearchMedicalGroupName;
	static String currentSearchFirstName;
	static String currentSearchLastName;
	static String currentSearchAddress;
	static String currentSearchZIP;
	static double currentSearchLatitude;
	static double currentSearchLongitude;
	static int currentSearchType;
	static ArrayList<ProviderInfo> currentProviderList;
	static String currentSearchProviderType;

	// whether the search is done by a guest user
	public static boolean isGuestSearch = false;
}
