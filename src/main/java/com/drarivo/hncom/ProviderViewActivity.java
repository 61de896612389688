/*
 * Shows one provider at a time from a list passed in the launching Intent, and pages through that
 * list with paired top and bottom previous/next buttons. Depending on the call type, onCreate
 * either renders the first list entry directly or fetches that provider's details through
 * LoadingTask, whose parse and postParse callbacks hand the result to setProviderInfo. Each paging
 * step moves currentProviderIndex, refreshes the button state and starts a new fetch, showing
 * progress dialog 1, which setProviderInfo removes. Favorites are kept in SharedPreferences as one
 * ";"-joined string per policy member, and the button label is kept in step with that string.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Show provider details, like photo, name, gender etc.
 */
public class ProviderViewActivity extends BaseActivity implements LoadingTask.LoadingParser<ProviderInfo> {

    private static final String CLASS_NAME = "ProviderViewActivity";
    private static final String EVENT_NAME_ON_LOW_MEMORY = "onLowMemory";
    private static final String EVENT_NAME_SET_PROVIDER_INFO = "setProviderInfo";

    /**
     * Providers received under the "ProviderListForDisplay" extra; paging and every click handler
     * read the entry at currentProviderIndex.
     */
    private ArrayList<ProviderInfo> currentProvidersInfo;
    /**
     * Last entry removed from favorites by the favorites button, kept so that a later add click in
     * this activity can restore it with its stored region, plan and group.
     */
    private String currentProviderFavoritesString;
    /**
     * Zero-based position in currentProvidersInfo; the prev/next buttons move it by one, and
     * setControlButtonState hides the buttons at either end.
     */
    private int currentProviderIndex;
    private ImageButton prevProviderButton;
    private ImageButton nextProviderButton;
    private ImageButton prevButtonBottom;
    private ImageButton nextButtonBottom;
    private TextView activityTitle;
    private Button addToFavorites;
    private PolicyMemberInfo policyMemberInfo;

    OnClickListener prevButtonOnClickListener;
    OnClickListener nextButtonOnClickListener;
    OnClickListener callListener;
    OnClickListener addressListener;

    private ImageView providerPicture;
    private TextView providerName;
    private TextView groupName;
    private TextView telNumber;
    private TextView map;
    private TextView specialtiesTop;
    private TextView accountType;
    private TextView gender;
    private TextView additionalLanguages;
    private TextView specialties;
    private TextView boardCertifications;
    private LinearLayout contentContainer;
    private TextView providerNumbers;
    private RelativeLayout bottomButtonContainer;

    /**
     * Generator for the site list currently shown; each render removes its container before
     * building a new one.
     */
    private iPhoneStyleListGenerator siteGen;
    private int resultsCount;
    private int callType; // 0 = /details call, 1 = use /search data

    private String lastLoginName;

    private TextView medicalGroups;
    private TextView medicalGroupLabel;
    private LinearLayout practitionerSection;
    private LinearLayout medicalGroupsSection;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list and the index come from the Intent; the index defaults to 0 when the extra is
		// absent.
		currentProvidersInfo = (ArrayList<ProviderInfo>) this.getIntent().getSerializableExtra("ProviderListForDisplay");
		currentProviderIndex = getIntent().getIntExtra("CurrentIndex", 0);
		resultsCount = ProviderCommon.currentSearchResultsCount;
		callType = getIntent().getIntExtra("CallType", 0);
		setupView();

        // Saved so that onResume can pass the login name seen at creation to the security check.
        lastLoginName = Session.SESSION.getSafeLoginName();
    }
	
	//setup layout
	public void setupView() {
		DockView frame = new DockView(this, 4);
		ViewGroup scrollContainer = frame.getScrollContainer();
		// Inflates provider_details into the dock frame's scroll container, so every findViewById
		// below searches that inflated layout.
		LinearLayout layout = (LinearLayout) ViewGroup.inflate(this, R.layout.provider_details, scrollContainer);
		// Android requires a window feature to be requested before setContentView, which is why
		// the request sits between the inflate and setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(frame);
		// The custom title layout can only be installed after setContentView, and the title views
		// below come from it.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.map_title);

        Button titleButton = (Button) findViewById(R.id.activity_button);
        titleButton.setVisibility(View.GONE);

		activityTitle = (TextView)findViewById(R.id.activity_title);
        activityTitle.setText("Provider Search");

		contentContainer = (LinearLayout)findViewById(R.id.content_container);
		prevProviderButton = (ImageButton)findViewById(R.id.prev_provider);
		nextProviderButton = (ImageButton)findViewById(R.id.next_provider);
        prevButtonBottom = (ImageButton)findViewById(R.id.prev_provider_bottom);
        nextButtonBottom = (ImageButton)findViewById(R.id.next_provider_bottom);
        bottomButtonContainer = (RelativeLayout)findViewById(R.id.bottom_button_container);
		// The top and bottom buttons share these two listeners, so both pairs page in exactly the
		// same way.
		prevButtonOnClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				prevProvider();
			}
		};
		nextButtonOnClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				nextProvider();
			}
		};

		// Dials whatever text the clicked TextView shows, so the phone field's displayed text must
		// be a dialable number.
		callListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Global.startPhoneCall(ProviderViewActivity.this,
						((TextView)v).getText().toString());
			}
		};
		addressListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				ProviderInfo tag = (ProviderInfo)v.getTag();
				ArrayList<ProviderInfo> providerInfoList = new ArrayList<ProviderInfo>();

				Intent intent = new Intent(ProviderViewActivity.this, ProviderSearchMapActivity.class);
				intent.putExtra("ProviderListForDisplay", providerInfoList);
				startActivity(intent);
			}
		};
		prevProviderButton.setOnClickListener(prevButtonOnClickListener);
		nextProviderButton.setOnClickListener(nextButtonOnClickListener);
        prevButtonBottom.setOnClickListener(prevButtonOnClickListener);
        nextButtonBottom.setOnClickListener(nextButtonOnClickListener);
		//init all textviews
		providerPicture = (ImageView)findViewById(R.id.provider_picture);
		providerName = (TextView)findViewById(R.id.provider_name);
		groupName = (TextView)findViewById(R.id.group_name);

		// A TextView only runs a marquee while it is selected, so this allows long names to scroll
		// when the layout uses marquee ellipsizing.
		providerName.setSelected(true);
		groupName.setSelected(true);

		telNumber = (TextView)findViewById(R.id.tel_number);
		map = (TextView)findViewById(R.id.map);
		specialtiesTop = (TextView)findViewById(R.id.specialties_top);
		accountType = (TextView)findViewById(R.id.account_type);
        
        addToFavorites = (Button)findViewById(R.id.add_to_favorites_button);
        // Outside add-favorite search mode, policyMemberInfo stays null; findInFavorite then
        // returns false and the favorites click handler does nothing.
        if (Session.SESSION.isForAddFavoriteSearch()) {
        	addToFavorites.setVisibility(View.VISIBLE);
        	policyMemberInfo = Session.SESSION.getPolicyMemberInfo();
        } else {
        	addToFavorites.setVisibility(View.GONE);
        }
        
		gender = (TextView)findViewById(R.id.gender);
		additionalLanguages = (TextView)findViewById(R.id.additional_language);
		specialties = (TextView)findViewById(R.id.specialties);
		boardCertifications = (TextView)findViewById(R.id.board_certifications);
        medicalGroupLabel = (TextView) findViewById(R.id.medical_groups_label);
        medicalGroups = (TextView)findViewById(R.id.medical_groups);
		providerNumbers = (TextView)findViewById(R.id.provider_numbers);
		// Add click listener to display provider info in map_screen
		map.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<ProviderInfo> providerInfoForDisplay = new ArrayList<ProviderInfo>();
				// Sends a one-element list, so the map screen shows only the provider currently on
				// screen.
				providerInfoForDisplay.add(currentProvidersInfo.get(currentProviderIndex));

				Intent intent = new Intent(ProviderViewActivity.this, ProviderSearchMapActivity.class);
				intent.putExtra("ProviderListForDisplay", providerInfoForDisplay);
				startActivity(intent);
			}
		});
		
		telNumber.setOnClickListener(callListener);
		// Sets the "n of total" counter and the button visibility before any details load, so
		// paging controls are correct while the fetch runs.
		setControlButtonState();

		// Used to hide/unhide for Ancillary Providers
        practitionerSection = (LinearLayout) findViewById(R.id.practitioner_section);
        medicalGroupsSection = (LinearLayout) findViewById(R.id.medical_groups_section);

		// practitionerSection and medicalGroupsSection must be assigned before this point because
		// setProviderInfo uses them. Call type 1 renders entry 0 rather than currentProviderIndex
		// and makes no network call.
		if (callType == 1) {
			setProviderInfo(currentProvidersInfo.get(0));
        }
		if (callType == 0) {
			getProviderDetail();
        }
	}

	/**
	 * Find the current provider info in favorites. 
	 * @return true if the current provider is in the member's favorites
	 */
	public boolean findInFavorite() {
		// Stays false when no policy member is set, so outside add-favorite mode the label always
		// offers "add".
		boolean result = false;
		if (policyMemberInfo != null) {
			ProviderInfo favoritesProviderInfo = currentProvidersInfo.get(currentProviderIndex);
  	        // Read
  	        SharedPreferences settings = getSharedPreferences("DrariVo", Context.MODE_PRIVATE);
  	        // The existence check uses the same test as the add/remove click handler: an entry
  	        // starting with "id,type,", so the button label matches what a click will do.
  	        String favoritesListString = settings.getString(policyMemberInfo.getName() + "_Favorites", "");
  	        String thisProviderInfo = favoritesProviderInfo.getProviderID() + "," + favoritesProviderInfo.getProviderType();
  	        // Example: the stored value "12,I,NC,A;5,H,SC,B" is searched as ";12,I,NC,A;5,H,SC,B".
  	        // Provider 5/H looks for ";5,H," and matches. Provider 2/I looks for ";2,I," and does
  	        // not match inside "12,I,", because of the leading ";".
  	        if ((";" + favoritesListString).indexOf(";" + thisProviderInfo + ",") != -1) {
  	        	result = true;
  	        }
		}
		return result;
	}
	
	/**
	 * set the view with the provider info given.
	 */
	public void setProviderInfo(ProviderInfo provider) {
		// Removes the loading dialog shown by getProviderDetail. This runs before the null check,
		// so a failed load does not leave the spinner up.
		removeDialog(1);

		if (provider == null) {
			Toast.makeText(ProviderViewActivity.this,
					R.string.provider_search_load_provider_error, Toast.LENGTH_LONG).show();
			Logger.debugWebService("%s.%s: provider is null.",
					CLASS_NAME, EVENT_NAME_SET_PROVIDER_INFO);
			return;
		}
		if (findInFavorite()) {
			addToFavorites.setText(R.string.provider_search_remove_from_favorites_button);
		} else {
			addToFavorites.setText(R.string.provider_search_add_to_favorites_button);
		}
		// A new listener replaces the previous one on every render. It reads the current index
		// when clicked, not the provider argument.
		addToFavorites.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (policyMemberInfo != null) {
					ProviderInfo favoritesProviderInfo = currentProvidersInfo.get(currentProviderIndex);
		  	        // Read
		  	        SharedPreferences settings = getSharedPreferences("DrariVo", Context.MODE_PRIVATE);
		  	        SharedPreferences.Editor settingsEditor = settings.edit();
		  	        String favoritesListString = settings.getString(policyMemberInfo.getName() + "_Favorites", "");
		  	        String[] favoritesList = favoritesListString.split(";");
		  	        List<String> favoritesAsList = Arrays.asList(favoritesList);
		  	        HashSet<String> favoritesSet = new HashSet<String>(favoritesAsList);
		  	        // Duplicate entries collapse in the set, so the limit of 20 below counts
		  	        // distinct stored strings.
		  	        ArrayList<String> uniqueFavorites = new ArrayList<String>(favoritesSet);
		  	        String searchProviderInfo = favoritesProviderInfo.getProviderID() + "," + favoritesProviderInfo.getProviderType();
		  	        // An entry is this provider's when it starts with "id,type,"; the same text
		  	        // inside another entry does not count.
		  	        if ((";" + favoritesListString).indexOf(";" + searchProviderInfo + ",") != -1) {
		  	        	// This provider exists, so remove it. 
		  	        	String[] providerFavoritesString = favoritesListString.split(";");
		  	        	ArrayList<String> newProvidersFavorites = new ArrayList<String>();
		  	        	for (String providerFavoriteString : providerFavoritesString) {
		  	        		// Keeps every entry that is not this provider's "id,type," entry; the
		  	        		// matching entry is remembered instead of kept.
		  	        		if (! providerFavoriteString.startsWith(searchProviderInfo + ",")) {
		  	        			newProvidersFavorites.add(providerFavoriteString);
		  	        		} else {
		  	        			currentProviderFavoritesString = providerFavoriteString;
		  	        		}
		  	        	}
		  	        	// Recreate the whole list
		  	        	StringBuilder newFavoritesStringBuilder = new StringBuilder();
		  	        	// Each kept entry is followed by ";", so remaining entries "a" and "b" are
		  	        	// written as "a;b;".
		  	        	for (String s : newProvidersFavorites) {
		  	        		newFavoritesStringBuilder.append(s);
		  	        		newFavoritesStringBuilder.append(";");
		  	        	}
		  	        	settingsEditor.putString(policyMemberInfo.getName() + "_Favorites", newFavoritesStringBuilder.toString());
		  	        	Log.d("DrariVo", "Favorites: " + favoritesListString);
		  	        	// commit writes synchronously on this thread before the toast and the
		  	        	// label change.
		  	        	settingsEditor.commit();
		  	        	Toast.makeText(ProviderViewActivity.this,
		  	        			R.string.my_providers_remove_favorites_success, Toast.LENGTH_LONG).show();
		  	        	// The label flips so that the next click adds the provider back.
		  	        	addToFavorites.setText(R.string.provider_search_add_to_favorites_button);
		  	        } else {
  			  	        String thisProviderInfo = favoritesProviderInfo.getProviderID() + "," + favoritesProviderInfo.getProviderType() +
  							"," + favoritesProviderInfo.getRegion() + "," + favoritesProviderInfo.getPlanCodeString();
  			  	        
  			  	        if (favoritesProviderInfo.getMedGroupId() != null) {
  				  	        thisProviderInfo = thisProviderInfo + "," + favoritesProviderInfo.getMedGroupId();
    			  	        }
  			  	        
		  	        	// With 20 or more distinct entries, nothing is written and the label keeps
		  	        	// offering "add".
		  	        	if (uniqueFavorites.size() >= 20) {
		  	        		Toast.makeText(ProviderViewActivity.this, R.string.provider_search_to_much_favorites, 
		  	        				Toast.LENGTH_LONG).show();
		  	        	} else {
		  	        		// Entries are kept as one ";"-joined string under the member's name
		  	        		// plus "_Favorites". A new entry is "id,type,region,planCode", with
		  	        		// ",medGroupId" appended when present. For example, "123,I,NC,ABC"
		  	        		// plus group "G9" gives "123,I,NC,ABC,G9".
		  	        		if (!favoritesListString.equals(""))
		  	        			favoritesListString += ";";
		  	        		// Re-adding a removed provider restores its previously stored entry
		  	        		favoritesListString += (currentProviderFavoritesString != null
		  	        				&& currentProviderFavoritesString.startsWith(searchProviderInfo + ","))
		  	        				? currentProviderFavoritesString : thisProviderInfo;
		  	        		settingsEditor.putString(policyMemberInfo.getName() + "_Favorites", favoritesListString);
		  	        		Log.d("DrariVo", "Favorites: " + favoritesListString);
		  	        		// Written under the same key the removal branch uses, so
		  	        		// findInFavorite sees the new entry on the next render.
		  	        		settingsEditor.commit();
		  	        		Toast.makeText(ProviderViewActivity.this,
		  	        				R.string.my_providers_add_favorites_success, Toast.LENGTH_LONG).show();
		  	        		// The label flips so that the next click removes the provider.
		  	        		addToFavorites.setText(R.string.provider_search_remove_from_favorites_button);
		  	        	}
		  	        }
				}
			}});
		// The picture is chosen from the gender first and the provider type second; see
		// getProviderImageResource.
		providerPicture.setImageResource(getProviderImageResource(provider));
		providerName.setText(provider.getProviderName());
		
		// Stays empty unless the list entry (not the loaded provider) has a non-empty medGroupId;
		// the groups are then read from the loaded provider's first address.
		ArrayList<String> medicalGroupsList = new ArrayList<String>();
		ProviderInfo needToGetDetail = currentProvidersInfo.get(currentProviderIndex);
		String medGroupId = needToGetDetail.getMedGroupId();

		// If there is a med group, get the affiliated groups
		if (medGroupId != null && ! medGroupId.equals("")) {
			medicalGroupsList = provider.getAddress().get(0).getAffiliatedMedicalGroups();
		}

		// The group row and section are hidden when there are no groups or the session hides group
		// info. When the first group is the literal text "null", neither branch runs and both keep
		// their previous visibility.
		if (medicalGroupsList.size() == 0 || Session.SESSION.isHideGroupInfo()) {
			groupName.setVisibility(View.GONE);
			// The section is looked up here on demand when the field is not assigned yet.
			if (medicalGroupsSection == null) {
				medicalGroupsSection = (LinearLayout)findViewById(R.id.medical_groups_section);
			}
			medicalGroupsSection.setVisibility(View.GONE);
		} else if (!medicalGroupsList.get(0).equals("null")) {
			groupName.setVisibility(View.VISIBLE);
			groupName.setText(medicalGroupsList.get(0));
			if (medicalGroupsSection == null) {
				medicalGroupsSection = (LinearLayout)findViewById(R.id.medical_groups_section);
			}
			medicalGroupsSection.setVisibility(View.VISIBLE);
			medicalGroups.setText(Utilities.getFormateString(medicalGroupsList));
			// The label format receives the number of groups, for example 3 for three affiliated
			// groups.
			medicalGroupLabel.setText(String.format(getResources().getString(R.string.provider_search_medical_groups_label), medicalGroupsList.size()));
		} 
		// Only type "I" providers set the top specialties line; for other types the text view is
		// not changed here.
		if ("I".equals(provider.getProviderType())) {
			specialtiesTop.setText(provider.getSpecialitiesForDisplay());
		}
		telNumber.setText(provider.getPhoneNumberForDisplay());

		// Removes the previous site list first, so paging between providers does not stack one
		// list per visit.
		if(siteGen != null)
			contentContainer.removeView(siteGen.getIphoneStyleListContainer());
		siteGen = new iPhoneStyleListGenerator(this);
		siteGen.setTitle(R.string.provider_search_site);

		for (AddressInfo addressInfo : provider.getAddress()) {
			// With a participating plan on the address, the plan list is not displayed.
			if (addressInfo.getParticipatingPlan() != null &&
					! addressInfo.getParticipatingPlan().equals("null")) {
				// indexOf gives the position of the first address equal to this one; that position
				// and the plan text go to the generator for each row.
				siteGen.addAddressItem(provider, provider.getAddress().indexOf(addressInfo), "");
			} else {
				siteGen.addAddressItem(provider, provider.getAddress().indexOf(addressInfo), provider.getPlanListForDisplay());
			}
		}
		// Inserted at child index 1 of the content container, so the site list sits directly below
		// the first child.
		contentContainer.addView(siteGen.getIphoneStyleListContainer(), 1);

		// Only "M" and "F" map to words; any other code shows an empty field.
		gender.setText( provider.getGender().equals("M") ? "Male" :
				provider.getGender().equals("F") ? "Female" : "");
		additionalLanguages.setText(Utilities.getFormateString(provider.getAdditionalLanguage()));
		
		ArrayList<String> specialtiesList = new ArrayList<String>();
		for (String specialty : provider.getSpecialties()) {
			specialtiesList.add(specialty);
		}
		specialties.setText(Utilities.getFormateString(specialtiesList));

		// The service may send the literal text "null", which is treated the same as a missing
		// value.
		if(provider.getBoardCertifications() != null && !provider.getBoardCertifications().equals("null")) {
			// Board certifications come HTML-encoded
			boardCertifications.setText(Html.fromHtml(provider.getBoardCertifications()));
		} else {
			boardCertifications.setText("");
		}

        // These helpers look up their views at each call and set both text and visibility, so
        // every render overwrites what the previous provider showed.
        showMyPcpLabel(provider);
        populateProviderId(provider);
        populateAcceptingNewPatients(provider);
        populateEnrollmentCode(provider);

        // Used to hide/unhide for Ancillary Providers
        practitionerSection.setVisibility("I".equals(provider.getProviderType()) ? View.VISIBLE : View.GONE);
	}

    /**
     * Gender takes precedence over type. Gender "F" with type "H" gives the female picture, gender
     * "" with type "H" gives the hospital picture, and anything else gives the urgent-care
     * picture. Matching ignores case and accepts single-letter or full-word genders.
     */
    public int getProviderImageResource(ProviderInfo provider) {
        String gender = provider.getGender();
        String providerType = provider.getProviderType();

        if ("M".equalsIgnoreCase(gender) || "male".equalsIgnoreCase(gender)) {
            // Male.
            return R.drawable.ic_provider_male;
        } else if ("F".equalsIgnoreCase(gender) || "female".equalsIgnoreCase(gender)) {
            // Female.
            return R.drawable.ic_provider_female;
        }
        // Either a Hospital or unknown.
        else if ("H".equalsIgnoreCase(providerType)) {
            return R.drawable.ic_provider_hospital;
        }
        // Unknown.
        else {
            return R.drawable.ic_provider_urgentcare;
        }
    }

    /**
     * For a PCP, the divider, the row and the code are shown together; otherwise the divider and
     * the row are both hidden, and the code text keeps its last value.
     */
    private void populateEnrollmentCode(ProviderInfo provider) {
        if (provider.isPcp()) {
            ImageView enrollmentCodeDivider = (ImageView)findViewById(R.id.divider_enrollment_code);
            enrollmentCodeDivider.setVisibility(View.VISIBLE);

            LinearLayout enrollmentCodeRow = (LinearLayout)findViewById(R.id.enrollment_code_row);
            enrollmentCodeRow.setVisibility(View.VISIBLE);

            TextView enrollmentCode = (TextView) findViewById(R.id.enrollment_code);
            enrollmentCode.setText(provider.getEnrollmentCode());
        } else {
            ImageView enrollmentCodeDivider = (ImageView)findViewById(R.id.divider_enrollment_code);
            enrollmentCodeDivider.setVisibility(View.GONE);

            LinearLayout enrollmentCodeRow = (LinearLayout)findViewById(R.id.enrollment_code_row);
            enrollmentCodeRow.setVisibility(View.GONE);
        }
    }

    private void populateAcceptingNewPatients(ProviderInfo provider) {
        TextView providerStatus = (TextView) findViewById(R.id.accept_new_patients);
        // Only the first address's accepting-new-members value is shown, even when the provider
        // lists several sites.
        providerStatus.setText(provider.getAddress().get(0).getAcceptingNewMembers());
    }

    private void populateProviderId(ProviderInfo provider) {
        TextView providerIdTextView = (TextView) findViewById(R.id.provider_id);
        // Prefixes the raw provider ID, so ID 123 shows as "ID# 123".
        providerIdTextView.setText("ID# " + provider.getProviderID());
    }

    /**
     * "My PCP" needs a logged-in session and a match in isMyPcp, and it wins over the generic PCP
     * label; otherwise the generic label shows when the provider is flagged as a PCP.
     */
    private void showMyPcpLabel(ProviderInfo providerInfo) {
        TextView pcpLabel = (TextView) findViewById(R.id.my_pcp_label);
        if (Session.SESSION.isLoggedIn() && isMyPcp(providerInfo)) {
            pcpLabel.setText(R.string.my_pcp);
            pcpLabel.setVisibility(View.VISIBLE);
        } else if (providerInfo.isPcp()) {
            pcpLabel.setText(R.string.pcp);
            pcpLabel.setVisibility(View.VISIBLE);
        }
        else {
            pcpLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Checks if this provider is your PCP (or one of your PCPs should you have multiple).
     *
     * @param providerInfo - The provider to check.
     * @return true if this provider is your PCP.
     */
    private boolean isMyPcp(ProviderInfo providerInfo) {
        // Returns false unless the subscriber info, the user info and the user's own provider ID
        // are all present, even though the fallback check does not use that ID.
        boolean result = false;

        SubscriberInfo subscriberInfo = Session.SESSION.getSubscriberInfo();
        UserInfo userInfo = Session.SESSION.getUserInfo();

        if (subscriberInfo != null && userInfo != null && userInfo.getMyProviderId() != null) {

            String myProviderId = userInfo.getMyProviderId();

            // The first check is a direct match against the user's stored provider ID.
            if (providerInfo.getProviderID().equals(myProviderId)) {
                result = true;
            } else {
                ArrayList<PolicyMemberInfo> policyMembersInfo = subscriberInfo.getPolicyMembersInfo();

                if (policyMembersInfo != null) {
                    // The fallback compares only the first policy member's PCP; other members'
                    // PCPs are not checked.
                    PolicyMemberInfo policyMemberInfo = policyMembersInfo.get(0);

                    if (policyMemberInfo != null) {
                        ProviderInfo pcp = policyMemberInfo.getPcp();

                        if (pcp != null) {
                            String providerID = pcp.getProviderID();

                            if (providerID != null) {
                                result = providerID.equals(providerInfo.getProviderID());
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

	/**
	 * No bounds check is made here; this relies on setControlButtonState making the next buttons
	 * invisible at the last index. Each step starts a fresh detail fetch, whatever the call type.
	 */
	public void nextProvider() {
		currentProviderIndex++;
		setControlButtonState();

		// Load details for the new provider
		getProviderDetail();
	}

	/**
	 * Relies on the previous buttons being invisible at index 0, so the index never goes below
	 * zero through the UI.
	 */
	public void prevProvider() {
		currentProviderIndex--;
		setControlButtonState();
		// Load details for the new provider
		getProviderDetail();
	}

	/**
	 * Example: with index 0 of 3 providers, the label receives 1 and 3, the previous buttons are
	 * invisible and the next buttons are visible. With a single provider, both pairs are hidden
	 * and the bottom container is removed from the layout.
	 */
	public void setControlButtonState() {
		providerNumbers.setText(String.format(getResources().getString(R.string.provider_search_provider_number_label),
				currentProviderIndex + 1, currentProvidersInfo.size()));
		bottomButtonContainer.setVisibility(View.VISIBLE);
		// Everything is made visible first, so each call starts from a known state before the end
		// cases hide buttons.
		prevProviderButton.setVisibility(View.VISIBLE);
        prevButtonBottom.setVisibility(View.VISIBLE);
		nextProviderButton.setVisibility(View.VISIBLE);
        nextButtonBottom.setVisibility(View.VISIBLE);
		if (currentProviderIndex == currentProvidersInfo.size() - 1) {
			// INVISIBLE keeps the button's space, so the header layout does not shift at the ends
			// of the list.
			nextProviderButton.setVisibility(View.INVISIBLE);
            nextButtonBottom.setVisibility(View.INVISIBLE);
		}
		if (currentProviderIndex == 0) {
			prevProviderButton.setVisibility(View.INVISIBLE);
            prevButtonBottom.setVisibility(View.INVISIBLE);
		}
		if (currentProviderIndex == 0 && (currentProviderIndex == currentProvidersInfo.size() - 1)) {
			bottomButtonContainer.setVisibility(View.GONE);
		}
	}

	public void getProviderDetail() {
		// call /details service
		ProviderInfo needToGetDetail = currentProvidersInfo.get(currentProviderIndex);
		String medGroupId = needToGetDetail.getMedGroupId();
		// The link is built from the list entry's ID, type, region, plan code and medGroupId,
		// which may be null.
		String link = LinkBuilder.CURRENT.buildProviderDetailLink(
				needToGetDetail.getProviderID(),
				needToGetDetail.getProviderType(),
				needToGetDetail.getRegion(), 
				needToGetDetail.getPlanCodeString(),
				medGroupId);
		LoadingTask<ProviderInfo> task = new LoadingTask<ProviderInfo>(this, this, null, true, false);
		// Dialog 1 is built by onCreateDialog; setProviderInfo removes it when the result arrives
		// through postParse.
		showDialog(1);
		task.execute(new String[]{link});
	}

	@Override
	public void postParse(ProviderInfo result) {
		// Receives whatever parse returned; a null result shows an error toast instead of details.
		setProviderInfo(result);
	}

	@Override
	public void trackErrorState() {
		// Produces the state "mobile|providersearch|details|exception".
		trackState(getTrackState() + "|exception", getTrackContextData());
	}

	@Override
	public ProviderInfo parse(JSONObject json) {
        ProviderInfo providerInfo = null;
		try {
			providerInfo = Utilities.getProviderInfo(json.getJSONArray("provider").getJSONObject(0), false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return providerInfo;
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog dialog;
        // Only id 1 produces a dialog; any other id returns null.
        switch (id) {
            case 1:
                dialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                // The later call wins, so the back key can dismiss the loading dialog.
                dialog.setCancelable(true);
                dialog.setMessage(getResources().getString(R.string.loading));
                dialog.setIndeterminate(true);
                break;
            default:
                dialog = null;
        }
        return dialog;
    }

    @Override
	protected void onResume() {
		super.onResume();
        // Runs on every return to the screen, comparing the session with the login name captured
        // in onCreate.
        ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
	}
	
	@Override
	protected String getTrackState() {
		return "mobile|providersearch|details";
	}

	/**
	 * This method is called when the total available memory is low and we should release our memory.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();

		// Logs the event and shows an alert with a single OK button that only dismisses the alert.
		Logger.debugUserInterface("%s.%s: Encounter a low memory alert, release memory in cache.",
				CLASS_NAME, EVENT_NAME_ON_LOW_MEMORY);

		new AlertDialog.Builder(this)
		.setTitle(R.string.app_name)
		.setMessage(R.string.low_memory)
		.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {				        	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.show();
	}
}
