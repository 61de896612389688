package com.drarivo.hncom;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the subscriber's plan members using the subscriber info held in Session.SESSION. The
 * header shows the subscriber's capitalised name and health plan ID. Each member becomes one row
 * in an iPhoneStyleListGenerator list: the name, the last word of the relationship, and the member
 * ID in a formatted string. The finished list is added to the content container. On resume,
 * ScreenHelper.checkSecurity is given the login name captured at creation.
 */
public class MyPlanAdditionalMemberActivity extends BaseActivity {
	private LinearLayout contentContainer;
	private TextView nameView;
	private TextView healthPlanIDView;
	private String lastLoginName;

	private ArrayList<PolicyMemberInfo> policyMembersInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("My Plan");
		setupView();
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	public void setupView() {
		DockView frame = new DockView(this, 1);
		ViewGroup content = frame.getScrollContainer();
		LinearLayout view = (LinearLayout) View.inflate(this, R.layout.my_plan_additional_members, content);
		setContentView(frame);

		nameView = (TextView) findViewById(R.id.name);
		healthPlanIDView = (TextView) findViewById(R.id.health_plan_id);
		contentContainer = (LinearLayout) findViewById(R.id.content_container);

		setAdditionalMemberList();
	}

	public void setAdditionalMemberList() {
		// Expects subscriber info already stored in the session; LoginActivity stores it after a
		// successful plan request.
		SubscriberInfo subscriberInfo = Session.SESSION.getSubscriberInfo();
		nameView.setText(Utilities.capitalize(subscriberInfo.getDetailInfo().getName(), null));
		healthPlanIDView.setText(subscriberInfo.getDetailInfo().getHealthPlanId());
		policyMembersInfo = subscriberInfo.getPolicyMembersInfo();
		iPhoneStyleListGenerator additionalMemberList = new iPhoneStyleListGenerator(this);
		additionalMemberList.setTitle(R.string.my_plan_menu_plan_members);

		for (int i = 0; i < policyMembersInfo.size(); i++) {
			PolicyMemberInfo policyMember = policyMembersInfo.get(i);
			// Show only the last word of the relationship.
			String[] relationship = policyMember.getRelationship().split(" ");
			additionalMemberList.addListItem(policyMember.getName(), relationship[relationship.length - 1], String
					.format(getResources().getString(R.string.my_providers_additional_member_id), policyMember.getMemberId()));
		}
		// The container is added only after every member row is in place.
		contentContainer.addView(additionalMemberList.getIphoneStyleListContainer());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with the login name taken in onCreate.
		ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
	}

	@Override
	protected String getTrackState() {
		return "mobile|myplan|addlmbrs";
	}
}
