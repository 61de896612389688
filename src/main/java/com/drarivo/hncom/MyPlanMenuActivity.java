/*
 * Landing screen for the plan section: a custom title bar with a log out button, three rows that
 * open the details, copay and additional member screens, and the subscriber's name and ID. If the
 * session already holds subscriber info, the screen renders at once. Otherwise a LoadingTask
 * fetches the plan link and hands the JSON to parse. postParse then stores the result in the
 * session and renders. The details and copay screens read that stored session data.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class MyPlanMenuActivity extends BaseActivity implements LoadingTask.LoadingParser<SubscriberInfo>{
	private static final String CLASS_NAME = "MyPlanMenuActivity";
	
	private static final String EVENT_NAME_PARSE = "parse";
	
	private RelativeLayout planDetails;
	private RelativeLayout copayInformation;
	private RelativeLayout additionalMembers;
	
    private TextView name;
    private TextView healthPlanId;
	private View[] navigationViews;
	
    private String lastLoginName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must be requested before setContentView; setFeatureInt after it installs the title
        // layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        DockView frame = new DockView(this, 1);
        ViewGroup scrollContainer = frame.getScrollContainer();
		LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.my_plan_menu, scrollContainer);
		setContentView(frame);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.map_title);
        Button activityButton = (Button) findViewById(R.id.activity_button);
        TextView activityTitle = (TextView) findViewById(R.id.activity_title);
        activityTitle.setText("My Plan");
        activityButton.setText("Log Out");

        activityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Logs out, reopens login with the target class and the seletedItem extra, and
            	// finishes so this screen is not left on the back stack.
            	Session.SESSION.logout();
                Intent i = new Intent(MyPlanMenuActivity.this, LoginActivity.class);
                i.putExtra("TargetClass", MyPlanMenuActivity.class);
                i.putExtra("seletedItem", 1);
                startActivity(i);
                finish();			
            }
        });
        
        planDetails = (RelativeLayout) findViewById(R.id.plan_details);        
        copayInformation = (RelativeLayout) findViewById(R.id.copay_information);
        additionalMembers = (RelativeLayout) findViewById(R.id.additional_members);
        name = (TextView) findViewById(R.id.name);
        healthPlanId = (TextView) findViewById(R.id.health_plan_id);
        
        planDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyPlanMenuActivity.this, MyPlanDetailsActivity.class);
                startActivity(i);             
            }
        });
        
        copayInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyPlanMenuActivity.this, MyPlanCopayInformationActivity.class);
                startActivity(i);
            }
        });
        
        additionalMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyPlanMenuActivity.this, MyPlanAdditionalMemberActivity.class);
                startActivity(i);
            }
        });
        
        // Collects the three rows for the LoadingTask below.
        this.navigationViews = new View[] { this.planDetails, this.copayInformation, this.additionalMembers };
    	SubscriberInfo myPlanInfo = Session.SESSION.getSubscriberInfo();
    	if (myPlanInfo == null) {
            // Runs only when the session has no subscriber info; the result comes back through
            // parse and postParse.
            LoadingTask<SubscriberInfo> task = new LoadingTask<SubscriberInfo>(this, this, this.navigationViews, true, false);
            task.execute(LinkBuilder.CURRENT.buildMyPlanLink());
    	} else {
    		renderUserInfo();
    	}
		// Captured so onResume can pass it to the security check.
		lastLoginName = Session.SESSION.getSafeLoginName();
	}
	
    @Override
	   protected void onResume() {
	       super.onResume();
	       ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);	              
	   }
    
	@Override
	protected String getTrackState() {
		return "mobile|myplan|landing";
	}
    
    private void renderUserInfo() {
        SubscriberInfo subscriberInfo = Session.SESSION.getSubscriberInfo();
        // Hides the additional members row when the policy lists one member or none.
        if(subscriberInfo.getPolicyMembersInfo().size()<=1)
        {
          additionalMembers.setVisibility(RelativeLayout.GONE);
         
        }
    	if (subscriberInfo != null) {
	        SubscriberDetailInfo detailInfo = subscriberInfo.getDetailInfo();
	        name.setText(Utilities.capitalize(detailInfo.getName(), null));
	    	healthPlanId.setText(detailInfo.getHealthPlanId());
    	}
    }
    
    @Override
	public SubscriberInfo parse(JSONObject json) {
    	// Parses the whole response into a SubscriberInfo, passing null as the first argument.
    	SubscriberInfo subscriberInfo = ModelParser.PARSER.parseSubscriberInfo(null, json);
		Logger.debugWebService("%s.%s: subscriberInfo='%s'.", CLASS_NAME, EVENT_NAME_PARSE, String.valueOf(subscriberInfo));
		return subscriberInfo;
	}
	
    @Override
	public void postParse(SubscriberInfo parsed) {
    	// A null result leaves the session unchanged, and the name and ID stay unset.
    	if (parsed != null) {
    		Session.SESSION.setSubscriberInfo(parsed);
        	renderUserInfo();
    	}
	}
	
    @Override
	public void trackErrorState() {
		// Reports this screen's track key with "|exception" appended, giving
		// "mobile|myplan|landing|exception".
		trackState(getTrackState() + "|exception", getTrackContextData());
	}
}
