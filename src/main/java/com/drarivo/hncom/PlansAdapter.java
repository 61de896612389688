/*
 * Binds PlanInfo objects to list rows: each row is inflated from the plan/group result layout,
 * shows the plan's product description in its first TextView with the PlanInfo as that view's tag,
 * and hides the second TextView; the first and last rows get their own background selectors.
 */
package com.drarivo.hncom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PlansAdapter extends ArrayAdapter<PlanInfo> {

	private final LayoutInflater inflater;

	public PlansAdapter(Context context, ArrayList<PlanInfo> plans) {
		// A null list is replaced by an empty one, so the adapter reports zero rows instead of
		// failing.
		super(context, 0, plans == null ? new ArrayList<PlanInfo>(0) : plans);

		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanInfo plan = getItem(position);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.search_plan_and_group_result_row, parent, false);

		if (position == 0) {
			layout.setBackgroundResource(R.drawable.first_results_list_selector);
		}
		// This check runs after the first-row case, so when there is a single plan the last-row
		// background wins.
		if (getCount() - 1 == position) {
			layout.setBackgroundResource(R.drawable.last_results_list_selector);
		}
		TextView textView = ((TextView) layout.getChildAt(0));
		textView.setText(plan.getProductDescription());
		textView.setTag(plan);
		// the second text field is not used for plans
		textView = ((TextView) layout.getChildAt(1));
		textView.setVisibility(View.GONE);

		return layout;
	}
}
