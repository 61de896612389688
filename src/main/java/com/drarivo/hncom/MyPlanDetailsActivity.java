/*
 * Shows the session subscriber's name and health plan ID, then the first eligibility's plan fields
 * as one titled list. A schedule of benefits button follows when the subscriber has a link. All
 * data is read from the session in setPlanDetail, called once from setupView; nothing is loaded
 * here. The activity handles the button's click itself and runs a security check on each resume.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyPlanDetailsActivity extends BaseActivity implements View.OnClickListener{
    private TextView nameView;
    private TextView healthPlanIDView;
    private LinearLayout contentContainerView;
    private EligibilitiesInfo eligibilitiesInfo;
    /**
     * First looked up from the inflated layout, then replaced by a newly inflated button when a
     * link exists. onClick compares against whichever button the field holds at click time.
     */
    private Button viewScheduleOfBenefitsButton;
    
	private String lastLoginName;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        setTitle("My Plan");
        setupView();
		// Captured so onResume can pass it to the security check.
		lastLoginName = Session.SESSION.getSafeLoginName();
	}
	
	public void setupView() {
	    DockView frame = new DockView(this, 1);
	    ViewGroup scrollContainer = frame.getScrollContainer();
		LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.my_plan_details, scrollContainer);
		setContentView(frame);
        nameView = (TextView) findViewById(R.id.name);
        healthPlanIDView = (TextView) findViewById(R.id.health_plan_id);
        contentContainerView = (LinearLayout) findViewById(R.id.content_container);
        
        viewScheduleOfBenefitsButton = (Button) findViewById(R.id.view_schedule_of_benefits_button);

        setPlanDetail();
        
    }
	
	public void setPlanDetail() {
		// Nothing is filled in if the session lacks subscriber info or eligibilities; the layout
		// stays as inflated.
		if(Session.SESSION.getSubscriberInfo() != null){
		    if(Session.SESSION.getSubscriberInfo().getEligibilitiesInfo() != null){ 
		    	// Only the first eligibility entry is shown.
		    	eligibilitiesInfo = Session.SESSION.getSubscriberInfo().getEligibilitiesInfo().get(0);
		   	
                nameView.setText(Utilities.capitalize(Session.SESSION.getSubscriberInfo().getDetailInfo().getName(), null));
                healthPlanIDView.setText(Session.SESSION.getSubscriberInfo().getDetailInfo().getHealthPlanId());

		    	iPhoneStyleListGenerator subscriberDetailInfomationList = new iPhoneStyleListGenerator(this);

                subscriberDetailInfomationList.setTitle(R.string.my_plan_plan_information);
                // Unlike the copay screen, every field is added even when its value is null or
                // empty.
                subscriberDetailInfomationList.addListItem(R.string.my_plan_plan_id, eligibilitiesInfo.getPlanId());
                subscriberDetailInfomationList.addListItem(R.string.my_plan_product_description, eligibilitiesInfo.getProductDescription());
                subscriberDetailInfomationList.addListItem(R.string.my_plan_group, eligibilitiesInfo.getGroup());
                subscriberDetailInfomationList.addListItem(R.string.my_plan_health_net_product_description, eligibilitiesInfo.getDrariVoProductDescription());
                subscriberDetailInfomationList.addListItem(R.string.my_plan_effective_date, eligibilitiesInfo.getEffectiveDate());

		        // The list is always added here, since it always has five items.
		        contentContainerView.addView(subscriberDetailInfomationList.getIphoneStyleListContainer());
		        
		        if (Session.SESSION.getSubscriberInfo().getSobLink() != null) {
	                //add view schedule of benefits button
	                viewScheduleOfBenefitsButton = (Button) View.inflate(this, R.layout.iphone_style_button, null);
	                // Converts 44 dp to pixels for the screen density, with a 10 px top margin
	                // below.
	                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
	                LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height );
	                buttonLayoutParams.setMargins(0, 10, 0, 0);

	                // The activity is the listener; onClick tells this button apart by identity.
	                viewScheduleOfBenefitsButton.setOnClickListener(this);
	                
	                contentContainerView.addView(viewScheduleOfBenefitsButton, buttonLayoutParams);
	            }

		    }	
		} 
	}
    
    @Override
    public void onClick(View view) {
        // Only the button the field currently references opens the disclaimer screen; any other
        // view's click does nothing.
        if (view == viewScheduleOfBenefitsButton) {
            startActivity(new Intent(this, MyPlanBenefitScheduleDisclaimerActivity.class));

        }
    }
	@Override
	   protected void onResume() {
	       super.onResume();
	       // Runs on every return to this screen with the login name captured in onCreate.
	       ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);	              
	   }
	
	@Override
	protected String getTrackState() {
		return "mobile|myplan|details";
	}
	
}
