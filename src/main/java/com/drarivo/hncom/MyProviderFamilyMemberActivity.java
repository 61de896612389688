/*
 * Shows one policy member's providers. The member arrives as a serialized extra, and setupView
 * builds the screen and puts a header list at index 0 of contentContainer. onResume rebuilds the
 * favorites section below that header each time the screen is shown again. The header is a
 * getPcp() row when a detail lookup succeeds, a row built from getPcp() and getPpg() when the
 * lookup returns null, or a name and plan-id row when there is no getPcp() value. Favorites come
 * from a semicolon-separated SharedPreferences string keyed by the member's name, and a detail
 * request fetches each entry.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProviderFamilyMemberActivity extends BaseActivity {

	private LinearLayout contentContainer;
	private LinearLayout favoritesContainer;
	private TextView noFavoritesView;
	private PolicyMemberInfo memberInfo;
	private LinearLayout providerSearchLinkContainer;
    private String lastLoginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Read before setupView, which stores it in Session and uses it throughout.
        memberInfo = (PolicyMemberInfo) getIntent().getSerializableExtra("membersInfo");
        setupView();
        // Captured once at creation; onResume passes it to checkSecurity, which compares the
        // screen against the current login.
        lastLoginName = Session.SESSION.getSafeLoginName();
	}
	
	/**
	 * Builds the dock frame, finds the views, wires the search link and adds the header list.
	 * loadFavorites later treats that header as child 0.
	 */
	public void setupView() {
		DockView frame = new DockView(this, 2);
        ViewGroup scrollContainer = frame.getScrollContainer();
        // Inflating into the scroll container attaches the layout, so the findViewById calls below
        // resolve once the frame is set as content.
        LinearLayout layout = (LinearLayout) View.inflate(this,R.layout.my_provider_family_member,scrollContainer);
        setContentView(frame);
		contentContainer = (LinearLayout) this.findViewById(R.id.content_container);
		favoritesContainer = (LinearLayout) this.findViewById(R.id.favorites_container);
		noFavoritesView = (TextView) this.findViewById(R.id.no_favorites);
		providerSearchLinkContainer = (LinearLayout) this.findViewById(R.id.provider_search_link_container);
		
		Session.SESSION.setPolicyMemberInfo(memberInfo);
		
		providerSearchLinkContainer.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				// Both flags are set before the branch, so whichever search screen opens sees
				// add-favorite mode rather than my-provider mode.
				Session.SESSION.setForAddFavoriteSearch(true);
				Session.SESSION.setFromMyProvider(false);
				
				// Logged-in users go straight to ProviderSearchActivity with "seletedItem" 4;
				// everyone else gets the search menu.
				if(Session.SESSION.isLoggedIn()) {
					Intent intent = new Intent(MyProviderFamilyMemberActivity.this, ProviderSearchActivity.class);
					intent.putExtra("seletedItem", 4);
					startActivity(intent);
				} else {
					Intent i = new Intent(MyProviderFamilyMemberActivity.this, ProviderSearchMenuActivity.class);
					startActivity(i);
				}
				
			}});
		
		if(memberInfo != null){
			this.setTitle(Utilities.capitalize(memberInfo.getName(), null));
		}
		
		//pcp
		if(memberInfo.getPcp() != null){
			// The header comes from a detail lookup; if that lookup returns null, the row is built
			// from getPcp() plus getPpg() instead.
			ProviderInfo providerDetailInfo = this.getProviderDetail(memberInfo.getPcp());
			if(providerDetailInfo != null){
				setMemberInfo(providerDetailInfo, R.string.my_providers_member_info_primary_physician);
			}else{
				setMemberInfoFromPPG(memberInfo.getPcp(), memberInfo.getPpg(), R.string.my_providers_member_info_primary_physician);
			}
		}else{
			setUserInfo();
		}
	}
	
	/**
	 * Makes a blocking HTTP request (Global.getHttpResponseJSON with 2) for the provider detail
	 * link. It returns null when the response is null or JSON parsing throws, which sends
	 * setupView to the PPG fallback.
	 */
	public ProviderInfo getProviderDetail(ProviderInfo providerInfo){
		ProviderInfo providerInfoDetail = null;
		// Writes a shared static on ProviderCommon, so this provider's medical group list stays
		// set after the call.
		ProviderCommon.currentSearchMedGroupList = providerInfo.getMedGroupId();
		// "I" is the second link argument here, where loadFavorites passes the stored second field
		// instead.
		String detailLink =  LinkBuilder.CURRENT.buildProviderDetailLink(providerInfo.getProviderID(), "I", providerInfo.getRegion(), providerInfo.getPlanCodeString(), providerInfo.getMedGroupId());
		JSONObject results;
		try {
			results = Global.getHttpResponseJSON(detailLink, 2);
			if (results != null) {
				// Only the first element of the "provider" array is used.
				providerInfoDetail = Utilities.getProviderInfo(results.getJSONArray("provider").getJSONObject(0), false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return providerInfoDetail;
	}
	
	/**
	 * Both row builders insert at index 0 so the header stays above the favorites, and both do
	 * nothing for null input.
	 */
	public void setMemberInfo(ProviderInfo providerInfo, int titleID){
		if(providerInfo != null){
			iPhoneStyleListGenerator listGenerator = new iPhoneStyleListGenerator(this);
			listGenerator.setTitle(titleID);
			listGenerator.addListItemForMyProvider(providerInfo, true, true);
			contentContainer.addView(listGenerator.getIphoneStyleListContainer(), 0);
		}
	}
	
	public void setMemberInfoFromPPG(ProviderInfo providerInfo, PPGInfo ppgInfo, int titleID){
		if(providerInfo != null){
			iPhoneStyleListGenerator listGenerator = new iPhoneStyleListGenerator(this);
			listGenerator.setTitle(titleID);
			listGenerator.addListItemForMyProviderFromPPG(providerInfo, ppgInfo, true);
			contentContainer.addView(listGenerator.getIphoneStyleListContainer(), 0);
		}
	}
	
	/**
	 * Splits the stored string on ";", drops duplicates, fetches each entry's detail and appends
	 * one favorites list. Example: "a,I,r,p;a,I,r,p;b,I,r,p,m" leaves two unique entries, and only
	 * the second has five fields.
	 */
	public void loadFavorites(){
		SharedPreferences settings = getSharedPreferences("DrariVo", 0);

		// The key is the member name plus "_Favorites". The views after child 0 are then removed,
		// so repeated onResume calls do not stack copies of the list.
		String favoritesListString = settings.getString(memberInfo.getName() + "_Favorites", "");		 
		 //Removing all views except the first one
		 contentContainer.removeViews(1, contentContainer.getChildCount() - 1);
		 // favoritesContainer is hidden when any stored string exists and shown when it is empty.
		 if(!"".equals(favoritesListString)) {
			 favoritesContainer.setVisibility(View.GONE); 
			 String[] favoritesList = favoritesListString.split(";");
		
		 	List<String> favoritesAsList = Arrays.asList(favoritesList);
		 	// The HashSet removes repeated entries but does not keep the saved order, so display
		 	// order can differ from the stored string.
		 	HashSet<String> uniqueSet = new HashSet<String>(favoritesAsList);
		 	ArrayList<String> uniqueList = new ArrayList<String>(uniqueSet);
		 	iPhoneStyleListGenerator favoritesListGenerator = new iPhoneStyleListGenerator(this);
		 	favoritesListGenerator.setTitle(R.string.my_providers_member_info_favorites);
		 	for(String favorite : uniqueList) {
		 		// Each entry has four comma fields plus an optional fifth, which becomes the last
		 		// link argument; when it is absent, "" is passed.
		 		String[] favoriteProviderInfoParams = favorite.split(",");
				String favoriteLink =  LinkBuilder.CURRENT.buildProviderDetailLink(favoriteProviderInfoParams[0], favoriteProviderInfoParams[1], favoriteProviderInfoParams[2], favoriteProviderInfoParams[3], favoriteProviderInfoParams.length == 5 ? favoriteProviderInfoParams[4] : "");

				JSONObject results;
				try {
					results = Global.getHttpResponseJSON(favoriteLink, 2);
					if (results != null) {
						ProviderInfo favoriteProvider = Utilities.getProviderInfo(results.getJSONArray("provider").getJSONObject(0), false);
						// The second argument is true for the entry at uniqueList's last index,
						// marking the final row. The third argument is true only for five-field
						// entries.
						favoritesListGenerator.addListItemForMyProvider(favoriteProvider, uniqueList.indexOf(favorite) == uniqueSet.size() - 1,favoriteProviderInfoParams.length == 5);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
		 	}
		 	// Appended after the header even when every fetch failed and the list has no rows.
		 	contentContainer.addView(favoritesListGenerator.getIphoneStyleListContainer());	
		 } else {
			 favoritesContainer.setVisibility(View.VISIBLE); 
		 }					
	}
	
	/**
	 * Used as the header when the member has no getPcp() value.
	 */
	public void setUserInfo(){
        iPhoneStyleListGenerator userInfoListGenerator = new iPhoneStyleListGenerator(this);
        userInfoListGenerator.setTitle(Utilities.capitalize(memberInfo.getName(), null));
        userInfoListGenerator.addListItem(R.string.my_providers_health_plan_id, memberInfo.getMemberId());
        contentContainer.addView(userInfoListGenerator.getIphoneStyleListContainer(), 0);
	}
    @Override
    protected void onResume() {
        super.onResume();
        // The security check runs before loadFavorites starts its network fetches.
        ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
        loadFavorites();
    }

    @Override
    protected String getTrackState() {
        return "mobile|myprovider|mbrlanding";
    }
	
}
