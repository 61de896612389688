/*
 * Lists the subscriber's policy members, one tappable row each, with a count of that member's
 * providers. onResume clears the list, then either draws it from the SubscriberInfo already in
 * Session or starts a LoadingTask on the my-plan link. The task hands the JSON to parse and then
 * calls postParse, which caches the result in Session and draws the rows. Tapping a row opens
 * MyProviderFamilyMemberActivity for that member. The title-bar button logs out and routes through
 * LoginActivity back to this screen.
 */
package com.drarivo.hncom;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyProviderMenuActivity extends BaseActivity implements LoadingTask.LoadingParser<SubscriberInfo> {


    private static final String CLASS_NAME = "MyProviderMenuActivity";
    private static final String EVENT_NAME_PARSE = "parse";
    
    
	private LinearLayout memberListContainer;
    private String lastLoginName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		// Must be requested before content is set; the custom title layout is applied with
		// setFeatureInt after setContentView.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        DockView frame = new DockView(this, 2);
        ViewGroup scrollContainer = frame.getScrollContainer();
        LinearLayout layout = (LinearLayout) View.inflate(this,R.layout.my_provider_menu,scrollContainer);
        setContentView(frame);
        
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.map_title);
        Button activityButton = (Button) this.findViewById(R.id.activity_button);
        TextView titleView = (TextView) this.findViewById(R.id.activity_title);
        titleView.setText("My Provider");
        activityButton.setText("Log Out");
        
        activityButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	// Session is cleared first. LoginActivity then receives this class as
            	// "TargetClass" so it can return here after a new login, and finish drops this
            	// screen from the back stack.
            	Session.SESSION.logout();
            	Intent intent = new Intent(MyProviderMenuActivity.this, LoginActivity.class);
                intent.putExtra("TargetClass", MyProviderMenuActivity.class);
                intent.putExtra("seletedItem", 2);
                startActivity(intent);
                finish();
               
            }
        });
        
        
		memberListContainer = (LinearLayout) this.findViewById(R.id.member_list_container);
        // Passed to checkSecurity in onResume.
        lastLoginName = Session.SESSION.getSafeLoginName();
	}			


    /**
     * LoadingTask calls this with the my-plan response. A null result from the parser passes
     * through, and postParse ignores it.
     */
    @Override
    public SubscriberInfo parse(JSONObject json) {
        SubscriberInfo subscriberInfo = ModelParser.PARSER.parseSubscriberInfo(null, json);
        
        Logger.debugWebService("%s.%s: subscriberInfo='%s'.", CLASS_NAME, EVENT_NAME_PARSE, String.valueOf(subscriberInfo));
        
        return subscriberInfo;
    }


    @Override
    public void postParse(SubscriberInfo subscriberInfo) {
        // Dismisses dialog id 1 from onCreateDialog whether or not parsing produced a result.
        removeDialog(1);
        
        if (subscriberInfo != null) {
            // Cached so later onResume calls draw from Session instead of requesting again.
            Session.SESSION.setSubscriberInfo(subscriberInfo);

            setMemberList();
        }
    }
    
    
    /* (non-Javadoc)
     * @see com.drarivo.hncom.BaseActivity#trackErrorState()
     */
    @Override
    public void trackErrorState() {
        trackState(getTrackState() + "|exception", getTrackContextData());
    }
       
    
	/**
	 * Adds a row for each member whose status is not "Past Termed". The count is 1 when getPcp()
	 * has a provider id, plus the number of ";" entries; e.g. a member with a pcp and "a;b;a"
	 * shows 4, because duplicates are not removed here.
	 */
	private void setMemberList(){
		final ArrayList<PolicyMemberInfo> membersInfo = Session.SESSION.getSubscriberInfo().getPolicyMembersInfo();
		
		for (final PolicyMemberInfo memberInfo : membersInfo) {
			if(!"Past Termed".equals(memberInfo.getStatus())){
				final LinearLayout memberListRow = (LinearLayout) View.inflate(this, R.layout.sub_menu_list_item, null);
				final TextView memberNameView = (TextView) memberListRow.findViewById(R.id.content);
				final TextView providerNumbersView = (TextView) memberListRow.findViewById(R.id.description);
				memberNameView.setText(Utilities.capitalize(memberInfo.getName(), null));
				
				SharedPreferences settings = getSharedPreferences("DrariVo", 0);
				// Same key format as MyProviderFamilyMemberActivity: member name followed by
				// "_Favorites".
				String favoritesListString = settings.getString(memberInfo.getName() + "_Favorites", "");
				String[] favoritesList = null;
				if(!"".equals(favoritesListString)) {
					favoritesList = favoritesListString.split(";");
				}
				
				if(memberInfo != null){
					final boolean hasPcp = memberInfo.getPcp() != null && memberInfo.getPcp().getProviderID() != null;
					providerNumbersView.setText(String.format(getResources().getString(R.string.my_providers_menu_physician), 
							(hasPcp ? 1 : 0) + ((favoritesList != null) ? favoritesList.length : 0))); 
				}
			
				memberListRow.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						final Intent i = new Intent(MyProviderMenuActivity.this, MyProviderFamilyMemberActivity.class);
						// Passed under "membersInfo", the key the member screen reads.
						i.putExtra("membersInfo", memberInfo);
						startActivity(i);
					}});

				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The -1 top margin makes each row overlap the one above by one pixel.
				params.setMargins(0, -1, 0, 0);
				memberListContainer.addView(memberListRow, params);
			}
		}
	}

    

    /**
     * Only id 1 builds a dialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        
        switch(id) {
            case 1:
                ProgressDialog loadingDialog = new ProgressDialog(this);
                // Cancelable, so the back key can dismiss the spinner.
                loadingDialog.setCancelable(true);
                loadingDialog.setMessage(getResources().getString(R.string.loading));
                loadingDialog.setIndeterminate(true);
                dialog = loadingDialog;
                break;
        }
        
        return dialog;
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
        
        ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
		// Cleared first because both branches below add rows; without this, each resume would
		// duplicate the list.
		memberListContainer.removeAllViews();
		
        SubscriberInfo myPlanInfo = Session.SESSION.getSubscriberInfo();

        if (myPlanInfo == null) {
            // The task reports back through this activity's parse and postParse.
            LoadingTask<SubscriberInfo> loadingTask = new LoadingTask<SubscriberInfo>(this, this, null, true, false);
            loadingTask.execute(LinkBuilder.CURRENT.buildMyPlanLink());
        } else {
        	setMemberList();
        }
    }


    /* (non-Javadoc)
     * @see com.drarivo.hncom.BaseActivity#getTrackState()
     */
    @Override
    protected String getTrackState() {
        // trackErrorState appends "|exception" to this value.
        return "mobile|myprovider|selectmbr";
    }
       

}
