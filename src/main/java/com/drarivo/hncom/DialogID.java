/*
 * Integer ids for dialogs, grouped by screen and mostly package-private.
 */
package com.drarivo.hncom;

public class DialogID {
	static final int PROVIDER_SEARCH_NULL_PLAN = 1000;
	static final int PROVIDER_SEARCH_INVALID_LAST_NAME = 1001;
	static final int PROVIDER_SEARCH_NULL_ADDRESS = 1002;
	static final int PROVIDER_SEARCH_NULL_ZIP_CODE = 1003;
	static final int PROVIDER_SEARCH_NO_RESULT_FOUND = 1004;
	static final int PROVIDER_SEARCH_NULL_CURRENT_LOCATION = 1005;
	static final int PROVIDER_SEARCH_NULL_GROUP = 1006;
	public static final int PROVIDER_SEARCH_SELECT_PROVIDER = 1008;
	// invalid input
	public static final int PROVIDER_SEARCH_INVALID_FIRST_NAME = 1009;
	
	/**
	 * Shares 1000 with PROVIDER_SEARCH_NULL_PLAN, so a handler keyed only on the id value cannot
	 * tell these two apart.
	 */
	static final int CONTACT_US_REQUIRE_LOGIN = 1000;
	
	/**
	 * Sits below the 1000 range that the other ids use.
	 */
	static final int LOAD_DATA_FAIL = 999;
}
