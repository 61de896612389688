/*
 * Shows policy members in a list, one row per PolicyMemberInfo, with the member's name passed
 * through Utilities.capitalize and the row layout tagged with the member object.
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

public class PolicyMembersInfoAdapter extends ArrayAdapter<PolicyMemberInfo> {

	private ArrayList<PolicyMemberInfo> policyMembersInfo;
	private Context mContext;

	public PolicyMembersInfoAdapter(Context c, ArrayList<PolicyMemberInfo> policyMembersInfo) {
		super(c, 0, policyMembersInfo);
		this.mContext = c;
		this.policyMembersInfo = policyMembersInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads from the same list handed to the superclass, so positions match getCount.
		PolicyMemberInfo policyMemberInfo = policyMembersInfo.get(position);
		View vi;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		vi = inflater.inflate(R.layout.my_id_memeber_row, null);
		LinearLayout layout = (LinearLayout) vi;
		TextView textView = (TextView) layout.getChildAt(0);
		textView.setText(Utilities.capitalize(policyMemberInfo.getName(), null));
		// The tag sits on the whole row, unlike PlansAdapter, which tags the first TextView.
		layout.setTag(policyMemberInfo);
		return vi;
	}
}
