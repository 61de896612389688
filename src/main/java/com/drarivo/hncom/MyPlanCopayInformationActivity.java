/*
 * Shows the copay, other-copay and deductible amounts for one entry at a time from the session
 * subscriber's copay list. Previous and next buttons step through the entries. setupView wires the
 * buttons and, when the session holds subscriber info, sets the button state and fills the header
 * and the first entry. currentIndex is the shared state: nextCopayInfo and prevCopayInfo change
 * it, then clear the content container, recompute button visibility and rebuild the lists for the
 * new entry. onResume runs a security check against the login name captured at creation.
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

import java.util.ArrayList;

public class MyPlanCopayInformationActivity extends BaseActivity {
	/**
	 * Used only as a prefix in debug log messages.
	 */
	private static final String CLASS_NAME = "MyPlanCopayInformationActivity";
	
	/**
	 * Logged as the event name for the message written in setupView, which onCreate calls.
	 */
	private static final String EVENT_NAME_ON_CREATE = "onCreate";

	private TextView nameView; 
	private TextView healthPlanIDView;
	private TextView networkTypeView;
	private Button prevNetworkTypeView;
	private Button nextNetworkTypeView;
	private LinearLayout networkTypeContainer;
	private LinearLayout contentContainerView;
	private LinearLayout noCopayInfoContainer;
	private SubscriberInfo subscriberInfo;
	Button viewScheduleOfBenefitsButton;
	
	/**
	 * Taken from the session subscriber info in setupView. It stays null if that info is missing,
	 * and then none of the button or content setup runs.
	 */
	private ArrayList<CopayInfo> copaysInfo;
	
	private String lastLoginName;
	
	/**
	 * Index into copaysInfo of the entry on screen. It starts at 0 and moves by one per previous
	 * or next click. For a non-empty list, setControlButtonState makes the button at each end
	 * invisible, which keeps the index between 0 and size - 1.
	 */
	private int currentIndex = 0;
	/** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setTitle("My Plan");
        setupView();
		// Captured after setup so onResume can pass the login name from when this screen was built
		// to the security check.
		lastLoginName = Session.SESSION.getSafeLoginName();
	}
	
	public void setupView() {
	    DockView frame = new DockView(this, 1);
	    ViewGroup scrollContainer = frame.getScrollContainer();
		LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.my_plan_copay_information, scrollContainer);
		setContentView(frame);

	    nameView = (TextView) findViewById(R.id.name);
    	healthPlanIDView = (TextView) findViewById(R.id.health_plan_id);
    	networkTypeView = (TextView) findViewById(R.id.network_type);
    	prevNetworkTypeView = (Button) findViewById(R.id.prev_network_type);
    	nextNetworkTypeView = (Button) findViewById(R.id.next_network_type);
    	networkTypeContainer = (LinearLayout) findViewById(R.id.network_type_container);
    	contentContainerView = (LinearLayout) findViewById(R.id.content_container);
    	noCopayInfoContainer = (LinearLayout) findViewById(R.id.no_copay_info_container);
   
    	prevNetworkTypeView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    		    prevCopayInfo();
    		}
    	});
    	
    	nextNetworkTypeView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    		    nextCopayInfo();
    		}
    	});

       	// If the session has no subscriber info, the header and content stay as inflated and the
       	// navigation buttons are never updated.
       	subscriberInfo = Session.SESSION.getSubscriberInfo();
		Logger.debugUserInterface("%s.%s: subscriberInfo from session = '%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, subscriberInfo);	    
       	
    	if (subscriberInfo != null) {
        	copaysInfo = subscriberInfo.getCopaysInfo();
           	// Both calls read copaysInfo, so it must be assigned first. Button state comes before
           	// content so the header matches index 0.
           	setControlButtonState();
        	setUserInformation();
        }
 
	}
	
	public void setUserInformation() {
   		nameView.setText(Utilities.capitalize(subscriberInfo.getDetailInfo().getName(), null));
    	healthPlanIDView.setText(subscriberInfo.getDetailInfo().getHealthPlanId());

    	// An empty list shows the placeholder container and skips setCopayInformation, whose
    	// get(currentIndex) needs at least one entry.
    	if (copaysInfo.size() == 0) {
    	    noCopayInfoContainer.setVisibility(View.VISIBLE);
    	} else {
        	setCopayInformation();       		
    	}

	}
	
	public void setCopayInformation() {
	    // Relies on currentIndex being within copaysInfo. Callers arrive here only after the list
	    // is found non-empty, or after the index has moved through a visible button.
	    CopayInfo copayInfo = copaysInfo.get(currentIndex);
		iPhoneStyleListGenerator copayInformationList = new iPhoneStyleListGenerator(this);
	    
	    // The network type label is replaced only when the entry has a non-empty type. Otherwise
	    // it keeps its previous text, and setControlButtonState hides its container.
	    if (copayInfo.getType() != null && !copayInfo.getType().equals("")) {
	        networkTypeView.setText(String.format(getResources().getString(R.string.my_plan_network_type), copayInfo.getType()));
	    }
	    
		copayInformationList.setTitle(R.string.my_plan_copay_information);
		// Each field is added only when it is non-null and non-empty, so a section lists just the
		// amounts this entry carries.
		if (copayInfo.getOffice() != null && !copayInfo.getOffice().equals("")) {
			copayInformationList.addListItem(R.string.my_plan_office_visit, copayInfo.getOffice());
		}
		if (copayInfo.getEmergencyRoom() != null && !copayInfo.getEmergencyRoom().equals("")) {
			copayInformationList.addListItem(R.string.my_plan_emergency_room, copayInfo.getEmergencyRoom());
		}
		if (copayInfo.getUrgentCare() != null && !copayInfo.getUrgentCare().equals("")) {
			copayInformationList.addListItem(R.string.my_plan_urgent_care, copayInfo.getUrgentCare());
		}
		if (copayInfo.getHospitalInpatient() != null && !copayInfo.getHospitalInpatient().equals("")) {
			copayInformationList.addListItem(R.string.my_plan_hospital_inpatient, copayInfo.getHospitalInpatient());
		}
        // A section with no items is not added at all, so its title never appears alone. For
        // example, an entry with only an office amount adds this list and skips the other two.
        if (copayInformationList.getItemCount() != 0) {
        	contentContainerView.addView(copayInformationList.getIphoneStyleListContainer());      	
        }
        
        iPhoneStyleListGenerator otherCopayInformationList = new iPhoneStyleListGenerator(this);
        otherCopayInformationList.setTitle(R.string.my_plan_other_copay_information);
 		if (copayInfo.getDme() != null && !copayInfo.getDme().equals("")){       			
 			otherCopayInformationList.addListItem(R.string.my_plan_durable_medical_equipment, copayInfo.getDme());
		}
 		if (copayInfo.getAllergy() != null && !copayInfo.getAllergy().equals("")){
 			otherCopayInformationList.addListItem(R.string.my_plan_allergy, copayInfo.getAllergy());
		}
        if (copayInfo.getMentalHealth() != null && !copayInfo.getMentalHealth().equals("")){
            otherCopayInformationList.addListItem(R.string.my_plan_mental_health, copayInfo.getMentalHealth());
		}
        if (copayInfo.getOutpatientServices() != null && !copayInfo.getOutpatientServices().equals("")){
            otherCopayInformationList.addListItem(R.string.my_plan_outpatient_services, copayInfo.getOutpatientServices());
		}
        if (copayInfo.getSpecialist() != null && !copayInfo.getSpecialist().equals("")){
            otherCopayInformationList.addListItem(R.string.my_plan_specialist, copayInfo.getSpecialist());
		}
        if (copayInfo.getPhysicalTherapy() != null && !copayInfo.getPhysicalTherapy().equals("")){
            otherCopayInformationList.addListItem(R.string.my_plan_physical_therapy, copayInfo.getPhysicalTherapy());
		}
        if (copayInfo.getRehabilitation() != null && !copayInfo.getRehabilitation().equals("")){
            otherCopayInformationList.addListItem(R.string.my_plan_rehabilitation_therapy, copayInfo.getRehabilitation());
		}

        if (otherCopayInformationList.getItemCount() != 0) {
        	contentContainerView.addView(otherCopayInformationList.getIphoneStyleListContainer());      	
        }

        iPhoneStyleListGenerator deductibleInformationList = new iPhoneStyleListGenerator(this);
        deductibleInformationList.setTitle(R.string.my_plan_deductibal_information);
        if (copayInfo.getMaximumIndividaual() != null && !copayInfo.getMaximumIndividaual().equals("")){
            deductibleInformationList.addListItem(R.string.my_plan_maximum_individual, copayInfo.getMaximumIndividaual());
        }

        if (copayInfo.getMaximumFamily() != null && !copayInfo.getMaximumFamily().equals("")){
            deductibleInformationList.addListItem(R.string.my_plan_maximum_family, copayInfo.getMaximumFamily());
        }

        if (copayInfo.getOutOfPocketMax() != null && !copayInfo.getOutOfPocketMax().equals("")){
            deductibleInformationList.addListItem(R.string.my_plan_out_of_pocket_maximum, copayInfo.getOutOfPocketMax());
        }

        if (copayInfo.getFamilyOutOfPocketMax() != null && !copayInfo.getFamilyOutOfPocketMax().equals("")){
            deductibleInformationList.addListItem(R.string.my_plan_family_out_of_pocket_maximum, copayInfo.getFamilyOutOfPocketMax());
        }	

		
		if (deductibleInformationList.getItemCount() != 0) {
        	contentContainerView.addView(deductibleInformationList.getIphoneStyleListContainer());      	
        }
		
	    // The button depends on the subscriber's schedule of benefits link, not on the entry.
	    // clearLastInfo removes it with everything else, so it is rebuilt and appended after the
	    // lists on every page change.
	    if (subscriberInfo.getSobLink() != null) {
	        //add view schedule of benefits button
	        viewScheduleOfBenefitsButton = (Button) View.inflate(this, R.layout.iphone_style_button, null);
	        // Converts 44 dp to pixels for the current screen density; at density 2.0 the button
	        // is 88 px tall.
	        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
	        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height );
	        // setMargins takes pixels, so the 10 px top margin is not scaled by density.
	        buttonLayoutParams.setMargins(0, 10, 0, 0);

	        viewScheduleOfBenefitsButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // No extras are attached, so the started screen gets nothing from this intent.
	                startActivity(new Intent(MyPlanCopayInformationActivity.this, MyPlanBenefitScheduleDisclaimerActivity.class));
	            }
	        });
	        
	        contentContainerView.addView(viewScheduleOfBenefitsButton, buttonLayoutParams);
	    }
	    
	}
	
	/**
	 * Resets all three controls to visible, then hides what the current index and entry call for:
	 * next at the last index, previous at index 0, and the network type header when the entry
	 * lacks a type. With three entries at index 2, only previous stays visible.
	 */
	public void setControlButtonState(){
	    prevNetworkTypeView.setVisibility(View.VISIBLE);
	    nextNetworkTypeView.setVisibility(View.VISIBLE);
	    networkTypeContainer.setVisibility(View.VISIBLE);
	    
	    if (currentIndex == copaysInfo.size() -1) {
	    	nextNetworkTypeView.setVisibility(View.INVISIBLE);
	    }
	    if (currentIndex == 0) {
	    	prevNetworkTypeView.setVisibility(View.INVISIBLE);
	    }
	    // The size check comes before get, and an entry without a type hides the header too.
	    if (copaysInfo == null || copaysInfo.size() == 0 || copaysInfo.get(currentIndex).getType() == null || copaysInfo.get(currentIndex).getType().equals("")) {
	        networkTypeContainer.setVisibility(View.GONE);
	    }
	} 
	    	
		public void toggleView(View view, boolean toggle) {
			// A true toggle hides the view with GONE, which also frees its layout space; false
			// shows it.
			view.setVisibility(toggle ? View.GONE : View.VISIBLE);
		}
		public void nextCopayInfo(){
			// The index moves first because clearing, button state and content all read
			// currentIndex.
			currentIndex++;
			// The old lists must be removed before setCopayInformation appends new ones, or the
			// sections of two entries would stack.
			clearLastInfo();
	    	setControlButtonState();
	    	setCopayInformation();
		}
		
		public void prevCopayInfo(){
			currentIndex--;
			clearLastInfo();
	    	setControlButtonState();
	    	setCopayInformation();
		}   	

		@Override
		   protected void onResume() {
		       super.onResume();
		       // Runs on every return to this screen, passing the login name captured in onCreate.
		       ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);	              
		   }
		
		
		@Override
		protected String getTrackState() {
			// Tracking key for this screen.
			return "mobile|myplan|copay";
		}

		public void clearLastInfo(){
	    	// Removes every child of the content container, including the schedule of benefits
	    	// button added in setCopayInformation.
	    	contentContainerView.removeAllViews();
		}
	
}
