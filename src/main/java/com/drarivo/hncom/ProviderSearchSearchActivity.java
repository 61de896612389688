/*
 * Lets the user pick one plan or one medical group from a filterable list and returns the choice
 * to the calling screen. The intent extra "RequestCode" selects the mode: 1000 shows plans already
 * held in Session, and 1001 fetches groups in a LoadingTask using "PlanAndGroupSearchParams", then
 * keeps them in groupList. Typing in the keyword field or pressing search filters the current
 * source by case-insensitive substring and rebuilds the list adapter, and clear restores the full
 * source. Tapping a row stores its item, and done returns that item through setResult, using the
 * request code as the result code, then finishes.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderSearchSearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {

	// Variables for log
	private static final String CLASS_NAME = "ProviderSearchSearchActivity";
	private static final String EVENT_NAME_ON_CREATE = "onCreate";
	private static final String EVENT_NAME_SETUP_RESULT_LIST = "setupResultList";
	private static final String EVENT_NAME_ON_RESUME = "onResume";
	private static final String EVENT_NAME_ON_LOADED = "onLoaded";
	private static final String EVENT_NAME_ON_GROUP_LIST_LOADED = "onGroupListLoaded";

	private EditText keywordEdit;
	private ListView searchReuslts;
	private ImageButton searchButton;
	private ImageButton clearButton;
	private View doneButton;

	/**
	 * Mode read from the intent. Only 1000 (plans) and 1001 (groups) change behavior; any other
	 * value leaves the list empty, and search does nothing.
	 */
	private int requestType;
	/**
	 * Set by a row tap only in plan mode; done checks this and selectedGroup for null.
	 */
	private PlanInfo selectedPlan;
	/**
	 * Full, unfiltered group list, set when the load task's postParse runs. It stays null until
	 * then, and the filters and onGroupListLoaded treat null as an empty list.
	 */
	protected ArrayList<GroupInfo> groupList;
	private GroupInfo selectedGroup;

	/**
	 * Captured once at creation and compared by checkSecurity on every resume.
	 */
	private String lastLoginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	public void setupView() {
		DockView frame = new DockView(this, 4);
		ViewGroup scrollContainer = frame.getScrollContainer();
		LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.search_frame, scrollContainer);
		setContentView(frame);

		// These lookups run after setContentView so findViewById can reach the search_frame views
		// inflated into the dock frame.
		clearButton = (ImageButton) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);

		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);

		keywordEdit = (EditText) findViewById(R.id.key_words);
		keywordEdit.setOnKeyListener(this);

		searchReuslts = (ListView) findViewById(R.id.search_results);
		searchReuslts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView view, View linerLayout, int position, long id) {

				// Each row is cast to a LinearLayout whose first child is a TextView tagged with
				// its PlanInfo or GroupInfo, so the adapters must keep that row structure.
				linerLayout.setSelected(true);
                TextView tvSelect = (TextView) ((LinearLayout) linerLayout).getChildAt(0);

				if (requestType == 1000) {
					selectedPlan = (PlanInfo) tvSelect.getTag();
				}
				if (requestType == 1001) {
					selectedGroup = (GroupInfo) tvSelect.getTag();
				}

                Logger.debugUserInterface("%s.%s: selected = '%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, tvSelect.getText().toString());
			}
		});

		doneButton = findViewById(R.id.done_button);
		doneButton.setOnClickListener(this);

		setupResultsList();
	}

	private void setupResultsList() {
		// getExtras is used without a null check, so the starting intent must carry extras.
		Bundle bundle = this.getIntent().getExtras();
		requestType = bundle.getInt("RequestCode");
		String searchParams = bundle.getString("PlanAndGroupSearchParams");

		LoadingTask.LoadingParser<ArrayList<GroupInfo>> groupListParser;
		LoadingTask task;

		// Plan mode only sets the title here; the plan list is shown from Session in onResume,
		// which runs after onCreate.
		if (requestType == 1000) {
			setTitle("Select Plan");
		} else if (requestType == 1001) {
			setTitle("Select Group");

			// parse maps a null result or a JSONException to an empty list, so postParse never
			// receives null from it. postParse stores the unfiltered list in groupList before
			// displaying it, so later filtering starts from the full set.
			groupListParser = new LoadingTask.LoadingParser<ArrayList<GroupInfo>>() {
				@Override
				public ArrayList<GroupInfo> parse(JSONObject jsonResult) {
					ArrayList<GroupInfo> ret = null;
					try {
						ret = genGroupInfoList(jsonResult);
						if (ret == null) {
							ret = new ArrayList<GroupInfo>(0);
						}
					} catch (JSONException e) {
                        Logger.debugWebService(e, "%s.%s: Failed to parse plan list from JSON.", CLASS_NAME, EVENT_NAME_SETUP_RESULT_LIST);
						ret = new ArrayList<GroupInfo>(0);
					}

					return ret;
				}

				@Override
				public void postParse(ArrayList<GroupInfo> result) {
					groupList = result;
					ProviderSearchSearchActivity.this.onGroupListLoaded(result);
				}

				@Override
				public void trackErrorState() {
					trackState("mobile|providersearch|plangroup|exception", getTrackContextData());
				}
			};

			task = new LoadingTask<ArrayList<GroupInfo>>(this, groupListParser, null, true, false);
			task.execute(searchParams);
		}

	}

	/**
	 * Reads the "result" array and converts each element through Global.genPlanInfoBean, keeping
	 * array order. A missing key throws JSONException, and a non-object element fails the cast.
	 */
	public static ArrayList<PlanInfo> genPlanInfoList(JSONObject jsonResult) throws JSONException {

		ArrayList<PlanInfo> planList = new ArrayList<PlanInfo>();

		JSONArray planArray = jsonResult.getJSONArray("result");
		for (int i = 0; i < planArray.length(); i++) {
			JSONObject obj = (JSONObject) planArray.get(i);
			planList.add(Global.genPlanInfoBean(obj));
		}

		return planList;
	}

	/**
	 * Reads "result" as an object that maps group ID to group name. For example,
	 * {"result":{"G1":"Alpha"}} yields one GroupInfo with ID G1 and name Alpha. Output order
	 * follows the JSONObject key iterator, which is why onGroupListLoaded sorts the list.
	 */
	public static ArrayList<GroupInfo> genGroupInfoList(JSONObject resultJson) throws JSONException {
		ArrayList<GroupInfo> groupList = new ArrayList<GroupInfo>();

		JSONObject resultGroups = resultJson.getJSONObject("result");
		Iterator groupIDs = resultGroups.keys();

		while (groupIDs.hasNext()) {
			String groupID = groupIDs.next().toString();

			GroupInfo info = new GroupInfo();
			info.setGroupID(groupID);
			info.setGroupName(resultGroups.getString(groupID));

			groupList.add(info);
		}

		return groupList;
	}

	/**
	 * Shows a dialog whose retry button has no listener and only dismisses it.
	 */
	public void showInvalidateMessage(int message) {
		new AlertDialog.Builder(this).setMessage(message).setTitle(R.string.login_message_title)
				.setPositiveButton(R.string.login_retry_button, null).show();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Bundle bundle = this.getIntent().getExtras();
		requestType = bundle.getInt("RequestCode");
		// In plan mode, the full Session plan list is put back on screen at every resume, whatever
		// the keyword field holds.
		if (1000 == requestType) {
			setTitle("Select Plan");
			ArrayList<PlanInfo> preloadedPlanList = Session.SESSION.getPlanList();
			onLoaded(preloadedPlanList);
            Logger.debugUserInterface("%s.%s: Get pre-loaded plan list from session.", CLASS_NAME, EVENT_NAME_ON_RESUME);
		}

		ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
	}

	@Override
	protected String getTrackState() {
		return "mobile|providersearch|plangroup";
	}

	/**
	 * A null list becomes an empty one, so the adapter always gets a list. Setting a new adapter
	 * replaces all rows, and postInvalidate requests a redraw.
	 */
	private void onLoaded(ArrayList<PlanInfo> result) {
		if (null == result) {
			result = new ArrayList<PlanInfo>(0);
		}
		PlansAdapter adapter = new PlansAdapter(this, result);

        Logger.debugWebService("%s.%s: The adapter = '%s'.", CLASS_NAME, EVENT_NAME_ON_LOADED, String.valueOf(adapter));
        Logger.debugWebService("%s.%s: The adapter.count = %d.", CLASS_NAME, EVENT_NAME_ON_LOADED, adapter.getCount());

		searchReuslts.setAdapter(adapter);
		searchReuslts.postInvalidate();
	}

	private void onGroupListLoaded(ArrayList<GroupInfo> result) {

		if (null == result) {
			result = new ArrayList<GroupInfo>(0);

		}

		// Sorts in place. When clear or postParse passes groupList itself, the stored list is
		// reordered too.
		Collections.sort(result, new MedicalGroupInfoComparator());

		GroupsAdapter adapter = new GroupsAdapter(this, result);

        Logger.debugWebService("%s.%s: The adapter = '%s'.", CLASS_NAME, EVENT_NAME_ON_GROUP_LIST_LOADED, String.valueOf(adapter));
        Logger.debugWebService("%s.%s: The adapter.count = %d.", CLASS_NAME, EVENT_NAME_ON_GROUP_LIST_LOADED, adapter.getCount());

		searchReuslts.setAdapter(adapter);
		searchReuslts.postInvalidate();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DialogID.LOAD_DATA_FAIL:
			dialog = new AlertDialog.Builder(this).setMessage(R.string.load_error)
					.setPositiveButton(R.string.ok_button, null).create();
			break;
		}
		return dialog;
	}

	@Override
	public void onClick(View v) {

		// Search filters the mode's full source by the current keyword. Plans are re-read from
		// Session, and groups come from groupList.
		if (v == searchButton) {
			ArrayList<PlanInfo> planList;
			switch (requestType) {
			case 1000:
				planList = Session.SESSION.getPlanList();
				onLoaded(filterPlanInfoList(planList));
				break;
			case 1001:
				onGroupListLoaded(filterGroupInfoList(groupList));
			}
		} else if (v == clearButton) {
			keywordEdit.setText("");
			clearButton.setVisibility(View.INVISIBLE);
			switch (requestType) {
			case 1000:
				onLoaded(Session.SESSION.getPlanList());
				break;
			case 1001:
				onGroupListLoaded(groupList);
			}
		} else if (v == doneButton) {
			// Only the selection matching the mode is ever set, so this check passes once a row
			// has been tapped in either mode.
			if (selectedPlan == null && selectedGroup == null) {
				showInvalidateMessage(R.string.provider_search_invalidate_message_1);
			} else {
				Intent backIntent = new Intent();

				switch (requestType) {
				case 1000:
					backIntent.putExtra("SelectedPlan", selectedPlan);
					// The result code equals the request code, so the caller can tell plan and
					// group results apart.
					setResult(1000, backIntent);
					break;
				case 1001:
					backIntent.putExtra("SelectedGroup", selectedGroup);
					setResult(1001, backIntent);
				}

				finish();
			}

		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Runs on every key event of the keyword field. It shows the clear button only while the
		// text is non-empty, then refilters. Returning false lets the EditText handle the key as
		// usual.
		if (v == keywordEdit) {
			clearButton.setVisibility((keywordEdit.getText().length() > 0) ? View.VISIBLE : View.INVISIBLE);
			ArrayList<PlanInfo> planList;
			switch (requestType) {
			case 1000:
				planList = Session.SESSION.getPlanList();
				onLoaded(filterPlanInfoList(planList));
				break;
			case 1001:
				onGroupListLoaded(filterGroupInfoList(groupList));
			}
		}
		return false;
	}

	private ArrayList<PlanInfo> filterPlanInfoList(ArrayList<PlanInfo> src) {

		ArrayList<PlanInfo> result = new ArrayList<PlanInfo>();

		if (src != null) {
			// The keyword is lowercased once, and each description is lowercased before the
			// substring test. For example, "PPO" becomes "ppo" and matches "Gold PPO Plan". Plans
			// with a null description are never kept.
			String searchKeyword = keywordEdit.getText().toString().toLowerCase();
			for (PlanInfo planInfo : src) {
				if ((planInfo.getProductDescription() != null)
						&& (planInfo.getProductDescription().toLowerCase().contains(searchKeyword))) {
					result.add(planInfo);
				}
			}
		}

		return result;
	}

	private ArrayList<GroupInfo> filterGroupInfoList(ArrayList<GroupInfo> src) {

		ArrayList<GroupInfo> result = new ArrayList<GroupInfo>();

		if (src != null) {
			// The same case-insensitive substring rule is applied to group names. For example,
			// "med" matches "Alpha Medical Group", and groups with a null name are dropped.
			String searchKeyword = keywordEdit.getText().toString().toLowerCase();
			for (GroupInfo groupInfo : src) {
				if ((groupInfo.getGroupName() != null)
						&& (groupInfo.getGroupName().toLowerCase().contains(searchKeyword))) {
					result.add(groupInfo);
				}
			}
		}

		return result;
	}

}
