/*
 * Shows a member ID card whose front holds one policy member's details and whose back holds the
 * primary contact numbers, website and claims address. Data comes from the MyIdInfo cached in
 * Session.SESSION when present. Otherwise a LoadingTask fetches it, and postParse renders it and
 * stores it in the session. Picking a row in the sliding drawer's member list closes the drawer
 * and re-renders the front for that member. On each resume, ScreenHelper.checkSecurity is given
 * the login name captured when the activity was created.
 */
package com.drarivo.hncom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

@SuppressLint("Override")
public class MyIDActivity extends BaseActivity implements LoadingTask.LoadingParser<MyIdInfo> {
	private static final String CLASS_NAME = "MyIDActivity";

	private static final String EVENT_NAME_ON_CREATE = "onCreate";
	private static final String EVENT_NAME_ON_RESUME = "onResume";
	private static final String EVENT_NAME_ON_PAUSE = "onPause";
	private static final String EVENT_NAME_POST_PARSE = "postParse";

	/**
	 * Only this front view's visibility is toggled; whatever the layout places behind it shows
	 * when it is GONE.
	 */
	private View myIdCardFront;
	private TextView nameView;
	private TextView planView;
	private Button backButton;
	private Button frontButton;
	private TextView allInquiriesView;
	private TextView subscriberIdView;
	private TextView memberIdView;
	private TextView ttyView;
	private TextView websiteView;
	private TextView claimsAddressView;
	private TextView rxBinView;
	private TextView rxPCNView;
	private ListView policyMemberListView;
	/**
	 * Captured in onCreate after setupView and passed to checkSecurity on every resume.
	 */
	private String lastLoginName;
	/**
	 * Starts true, matching the front view being visible after inflation.
	 */
	private boolean isFront = true;
	private SlidingDrawer slidingDrawer;

	private PrimaryContactInfo primaryContactInfo;
	private ArrayList<PolicyMemberInfo> policyMembersInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	private void setupView() {
		Logger.debugUserInterface("%s.%s: Enter now.", CLASS_NAME, EVENT_NAME_ON_CREATE);

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_id);

		myIdCardFront = findViewById(R.id.my_id_front);
		backButton = (Button) findViewById(R.id.back_button);
		nameView = (TextView) findViewById(R.id.name);
		planView = (TextView) findViewById(R.id.plan);
		subscriberIdView = (TextView) findViewById(R.id.subscriber_id);
		memberIdView = (TextView) findViewById(R.id.member_id);
		rxBinView = (TextView) findViewById(R.id.rx_bin);
		rxPCNView = (TextView) findViewById(R.id.rx_pcn);
		slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
		policyMemberListView = (ListView) findViewById(R.id.policy_member_list);
		backButton.setOnClickListener(rotateListener);

		policyMemberListView.setOnItemClickListener(new OnItemClickListener() {
			// Each row must be a LinearLayout whose tag is its PolicyMemberInfo; the adapter set
			// in renderFrontInfo supplies these rows.
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				v.setSelected(true);
				LinearLayout layout = (LinearLayout) v;
				slidingDrawer.animateClose();
				renderFrontInfo((PolicyMemberInfo) layout.getTag());
			}
		});

		frontButton = (Button) findViewById(R.id.front_button);
		allInquiriesView = (TextView) findViewById(R.id.all_inquiries_numbers);
		ttyView = (TextView) findViewById(R.id.tty_numbers);
		websiteView = (TextView) findViewById(R.id.website);
		claimsAddressView = (TextView) findViewById(R.id.claims_address);
		frontButton.setOnClickListener(rotateListener);
		allInquiriesView.setOnClickListener(callListener);
		ttyView.setOnClickListener(callListener);
		websiteView.setOnClickListener(websiteListener);

		// Fetch My Id info and render page if it does not exist yet
		if (Session.SESSION.getMyIdInfo() == null) {
			// No cached info: the task calls parse and then postParse on this activity, which
			// renders and caches the result. With cached info, the page is rendered at once, using
			// the first member for the front.
			LoadingTask<MyIdInfo> task = new LoadingTask<MyIdInfo>(this, this, null, true, false);
			task.execute(LinkBuilder.CURRENT.buildMyIdLink());
		} else {
			primaryContactInfo = Session.SESSION.getMyIdInfo().getPrimaryContactInfo();
			policyMembersInfo = Session.SESSION.getMyIdInfo().getPolicyMemberInfoList();
			renderBackInfo();
			renderFrontInfo(policyMembersInfo.get(0));
		}
	}

	/**
	 * Shared by the front and back buttons, so either one flips the card.
	 */
	private View.OnClickListener rotateListener = new View.OnClickListener() {
		public void onClick(View v) {
			rotateCard();
		}
	};

	private View.OnClickListener callListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The number shown in the tapped TextView is passed as-is to Global.startPhoneCall.
			Global.startPhoneCall(MyIDActivity.this, ((TextView) v).getText().toString());
		}
	};

	private View.OnClickListener websiteListener = new View.OnClickListener() {
		public void onClick(View v) {
			Uri myUri = Uri.parse("http://" + ((TextView) v).getText().toString());
			Intent i = new Intent(Intent.ACTION_VIEW, myUri);
			startActivity(i);
		}
	};

	private void rotateCard() {
		// With isFront true the front is set GONE and the flag becomes false; the next tap sets it
		// VISIBLE again and flips the flag back.
		myIdCardFront.setVisibility(isFront ? View.GONE : View.VISIBLE);
		isFront = !isFront;
	}

	private void renderBackInfo() {
		// With no primary contact info the back fields keep their layout text.
		if (primaryContactInfo != null) {
			allInquiriesView.setText(primaryContactInfo.getAllInquiries());
			ttyView.setText(primaryContactInfo.getTty());
			websiteView.setText(primaryContactInfo.getWebsite());
			claimsAddressView.setText(primaryContactInfo.getClaimsAddress());
		}
	}

	private void renderFrontInfo(PolicyMemberInfo policyMember) {
		if (policyMember != null) {
			nameView.setText(Utilities.capitalize(policyMember.getName(), null));
			planView.setText(policyMember.getPlan());
			subscriberIdView.setText(policyMember.getSubscriberId());
			// The member_id format string takes two values, the member number and the Rx person
			// code; the Rx PCN line likewise combines PCN and company.
			memberIdView.setText(String.format(getResources().getString(R.string.my_id_member_id),
					policyMember.getMemberNumber(), policyMember.getRxPersonCode()));
			rxBinView.setText(policyMember.getRxBin());
			rxPCNView.setText(String.format(getResources().getString(R.string.my_id_rx_pcn), policyMember.getRxPcn(),
					policyMember.getRxCompany()));
			// The list adapter is rebuilt on every render, including after a row is tapped.
			if (policyMembersInfo != null) {
				policyMemberListView.setAdapter(new PolicyMembersInfoAdapter(MyIDActivity.this, policyMembersInfo));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ScreenHelper.SCREEN.checkSecurity(MyIDActivity.this, lastLoginName);
		Logger.debugUserInterface("%s.%s: Enter now.", CLASS_NAME, EVENT_NAME_ON_RESUME);
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.debugUserInterface("%s.%s: Enter now.", CLASS_NAME, EVENT_NAME_ON_PAUSE);
	}

	@Override
	protected String getTrackState() {
		return "mobile|idcard";
	}

	@Override
	public MyIdInfo parse(JSONObject json) {
		return ModelParser.PARSER.parseMyIdInfo(json);
	}

	@Override
	public void postParse(MyIdInfo info) {
		// A null result leaves the screen as inflated and caches nothing, so the next create
		// fetches again.
		if (info != null) {
			primaryContactInfo = info.getPrimaryContactInfo();
			policyMembersInfo = info.getPolicyMemberInfoList();
			renderBackInfo();
			renderFrontInfo(policyMembersInfo.get(0));
			Logger.debugWebService("%s.%s: Parsed My Id Info model = '%s'.", CLASS_NAME, EVENT_NAME_POST_PARSE, info);
			// Cached only after rendering, so later visits skip the network request.
			Session.SESSION.setMyIdInfo(info);
		}
	}

	@Override
	public void trackErrorState() {
		trackState("mobile|idcard|exception", getTrackContextData());
	}

}
