/*
 * Builds a grouped list view by hand: the constructor inflates a container that holds a title
 * header, and each add method inflates one row layout, fills it, wires its clicks and appends it
 * in call order. Rows open other activities with Intents, mostly carrying the shown ProviderInfo
 * or help data as extras. Some rows set Session flags first so the target screen knows where it
 * was opened from. The privacy row loads its text through a LoadingTask before its screen opens.
 * The caller takes the finished view from getIphoneStyleListContainer and can read how many rows
 * were added.
 */
package com.drarivo.hncom;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.drarivo.hncom.LoadingTask.LoadingParser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class iPhoneStyleListGenerator {
	/**
	 * Root view handed to callers. The header is its first child and every row is appended after
	 * it.
	 */
	private LinearLayout iphoneStyleListContainer;
	private RelativeLayout iphoneStyleListHeader;
	private TextView titleView;
	private Context mContext;
	/**
	 * Counts only rows added through the add methods. The header is not included.
	 */
	private int itemCount = 0;
	/**
	 * Shared by every phone field: it dials whatever text the clicked view shows, so it must only
	 * be attached to TextViews whose text is a number.
	 */
	private OnClickListener callListener = new OnClickListener(){
		public void onClick(View v) {
			Global.startPhoneCall(mContext, ((TextView)v).getText().toString());
		}
	};
	
	/**
	 * The context is also used later to inflate rows and start activities, so it must stay able to
	 * start an activity, or startActivity may fail on click.
	 */
	public iPhoneStyleListGenerator(Context context){
		mContext = context;

		iphoneStyleListContainer = (LinearLayout)((LayoutInflater)mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(R.layout.iphone_style_list, null);
		
		LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
		// Top margin of 10 pixels, since setMargins takes pixel values, which separates this list
		// from whatever sits above it.
		containerLayoutParams.setMargins(0, 10, 0, 0);
		iphoneStyleListContainer.setLayoutParams(containerLayoutParams);
		
		iphoneStyleListHeader = (RelativeLayout)RelativeLayout.inflate(mContext, R.layout.iphone_style_list_header, null);
		iphoneStyleListContainer.addView(iphoneStyleListHeader);
		// The title is assumed to be the header layout's first child, and both setTitle methods
		// write into it.
		titleView = (TextView)iphoneStyleListHeader.getChildAt(0);
	}
	
	public void setTitle(int resID){
		titleView.setText(resID);
	}
	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	/**
	 * Plain label and value row with no click handling. The label comes from a string resource id.
	 */
	public void addListItem(int resID, String content){
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		TextView contentView = (TextView)itemView.findViewById(R.id.content);
		
		labelView.setText(resID);
		contentView.setText(content);
	
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);

	}
	public void addListItem(String label, String descrition, String content){
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_6, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);	
		TextView descriptionView = (TextView)itemView.findViewById(R.id.description); 
		TextView contentView = (TextView)itemView.findViewById(R.id.content);
		
		labelView.setText(label);
		descriptionView.setVisibility(View.VISIBLE);
		// The description is placed into a format string resource, so descrition fills that
		// resource's format slot.
		descriptionView.setText(String.format(mContext.getResources().getString(R.string.my_plan_member_description), descrition));
		contentView.setText(content);
		contentView.setSelected(true);
	
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);

	}
	
	/**
	 * isLastItem picks the bottom background so the final row closes the group. showGroup false
	 * hides the group line even when a group name exists.
	 */
	public void addListItemForMyProvider(final ProviderInfo providerInfo, boolean isLastItem, boolean showGroup) {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_2, null);
		itemView.setBackgroundResource(isLastItem ? R.drawable.iphone_style_list_bottom_selector : R.drawable.iphone_style_list_selector);
		
		TextView nameView = (TextView)itemView.findViewById(R.id.provider_name);
		TextView groupView = (TextView)itemView.findViewById(R.id.provider_group);
		TextView phoneView = (TextView)itemView.findViewById(R.id.provider_phone);
		TextView mapView = (TextView)itemView.findViewById(R.id.provider_map);
		
		nameView.setSelected(true);
		groupView.setSelected(true);
		
		if (providerInfo.getProviderName() != null)
			nameView.setText(providerInfo.getProviderName());
		
		String groupName = providerInfo.calcGroupName();
		
		// The group line is shown only when both hold. This same value later tells the detail
		// screen whether to hide group info.
		final boolean isMedicalGroup = (groupName != null && showGroup);
		if(isMedicalGroup){
			groupView.setText(providerInfo.calcGroupName());
	        }
		else{
			groupView.setVisibility(View.GONE);
		}
		
		if (providerInfo.getPhoneNumberForDisplay() != null)
			phoneView.setText(providerInfo.getPhoneNumberForDisplay());
		// A per-row listener that does the same as callListener. It dials the layout's default
		// text if the provider has no phone.
		phoneView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Global.startPhoneCall(mContext, ((TextView)v).getText().toString());
			}
		});
		
		mapView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				// The Session flag is set before the activity starts so the map screen can read it
				// on creation.
				Session.SESSION.setFromMyProvider(true);
				
				ArrayList<ProviderInfo> selectedProviderInfo = new ArrayList<ProviderInfo>();
				selectedProviderInfo.add(providerInfo);
				
				Intent i = new Intent(mContext, ProviderSearchMapActivity.class);
				i.putExtra("ProviderListForDisplay", selectedProviderInfo);
				mContext.startActivity(i);
			}
		});
		
		itemView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Session.SESSION.setFromMyProvider(true);
				Session.SESSION.setForAddFavoriteSearch(true);
				// The detail screen hides group info exactly when this row did not show a group
				// line.
				Session.SESSION.setHideGroupInfo(!isMedicalGroup);
				ArrayList<ProviderInfo> providersInfo = new ArrayList<ProviderInfo>();
				providersInfo.add(providerInfo);
				
				Intent i = new Intent(mContext, ProviderViewActivity.class);
				// A CallType of 1 plus a one-element provider list, which is the extras pair
				// ProviderViewActivity receives from this row.
				i.putExtra("CallType", 1);
				i.putExtra("ProviderListForDisplay", providersInfo);

				mContext.startActivity(i);
			}
		});
		
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}

	/**
	 * A display-only variant: no click listeners are set, and the group line comes from ppgInfo
	 * instead of the provider.
	 */
	public void addListItemForMyProviderFromPPG( final ProviderInfo providerInfo, PPGInfo ppgInfo, boolean isLastItem) {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_2, null);
		itemView.setBackgroundResource(isLastItem ? R.drawable.iphone_style_list_bottom_selector : R.drawable.iphone_style_list_selector);
		
		TextView nameView = (TextView)itemView.findViewById(R.id.provider_name);
		TextView groupView = (TextView)itemView.findViewById(R.id.provider_group);
		TextView phoneView = (TextView)itemView.findViewById(R.id.provider_phone);
		TextView mapView = (TextView)itemView.findViewById(R.id.provider_map);
		View detailArrow = itemView.findViewById(R.id.detail_arrow);
		View phoneMapContainer = itemView.findViewById(R.id.phone_map_container);
		
		nameView.setSelected(true);
		groupView.setSelected(true);

		if(providerInfo.getProviderName() != null)
			nameView.setText(providerInfo.getProviderName());
		
		// With no ppgInfo the group line is set to "". If ppgInfo gives a null name, the layout's
		// own text stays.
		String groupName = "";
		if(ppgInfo != null)
			groupName = ppgInfo.getName();	
		
	    if (groupName != null)
	    	groupView.setText(groupName);
	        
		// With no phone, the whole phone and map area is hidden, not just left blank.
		if(providerInfo.getPhoneNumberForDisplay() != null)
			phoneView.setText(providerInfo.getPhoneNumberForDisplay());
		else
			phoneMapContainer.setVisibility(View.GONE);
		
		// The arrow is hidden because this row leads nowhere when tapped.
		detailArrow.setVisibility(View.GONE);
		
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}

	/**
	 * Tapping opens the contact number screen with moreNumber as an extra. content is only the
	 * label text.
	 */
	public void addPhoneNumberListItem(String content, final PhoneNumberPairGroupInfo moreNumber, boolean isLastItem){
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_4, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		itemView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(mContext,ContactContactNumberViewActivity.class);
				i.putExtra("moreNumber", moreNumber);
				mContext.startActivity(i);
			}
		});
		
		itemView.setBackgroundResource(isLastItem ? R.drawable.iphone_style_list_bottom_selector : R.drawable.iphone_style_list_selector);
		labelView.setText(content);
		
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}
	
	/**
	 * The number is dialed straight from the content view's text through the shared listener.
	 */
	public void addPhoneNumberListItem(String title, String number){
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_3, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		TextView contentView = (TextView)itemView.findViewById(R.id.content);
		labelView.setText(title);
		contentView.setText(number);

		contentView.setOnClickListener(callListener);
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
		
	}
	
	/**
	 * Opens a help screen for the whole topic group. The next method opens a single question
	 * instead.
	 */
	public void addTopicListItem(String title, final QuestionAnswerPairGroupInfo questionAnswerPairGroupInfo, boolean isLastItem) {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_4, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		labelView.setText(title);
		
		itemView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(mContext, ContactSearchHelpActivity.class);
				i.putExtra("helpTopic", questionAnswerPairGroupInfo);
				mContext.startActivity(i);
			}
		});
		
		itemView.setBackgroundResource(isLastItem ? R.drawable.iphone_style_list_bottom_selector : R.drawable.iphone_style_list_selector);
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}
	
	public void addQuestionListItem(String title, final QuestionAnswerPairInfo questionAnswerPairInfo, boolean isLastItem) {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_4, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		labelView.setText(title);
		
		itemView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(mContext, ContactSearchHelpDetailsActivity.class);
				i.putExtra("question", questionAnswerPairInfo);
				mContext.startActivity(i);
			}
		});
		
		itemView.setBackgroundResource(isLastItem ? R.drawable.iphone_style_list_bottom_selector : R.drawable.iphone_style_list_selector);
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}
	
	/**
	 * Shows the answer text in a row with no click listener.
	 */
	public void addQuestionDetailListItem(String answer) {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_4, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		labelView.setText(answer);
		
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}
	
	/**
	 * The policy text is fetched only when the row is tapped, not when it is built.
	 */
	public void addPrivacyPolcyListItem() {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_4, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		labelView.setText(R.string.contact_privacy_polcy);
		
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				LoadingParser<String> parser = new LoadingParser<String>() {

					@Override
					public String parse(JSONObject json) {
						// If "text" is missing, parse returns "" after printing the stack trace,
						// so postParse still opens the screen with empty text.
						String parsed = "";
						try {
							parsed = json.getString("text");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return parsed;
					}

					@Override
					public void postParse(String parsed) {
						// Without an answer the task shows its load error and no screen opens.
						if (parsed == null) {
							return;
						}
						Intent i = new Intent(mContext, UserAgreementActivity.class);
						i.putExtra("hideContinue", true);
						i.putExtra("privacyPolicy", true);
						// The policy text is placed in Session, converted from HTML, before the
						// activity starts, so the screen can read it on creation. It is not passed
						// as an Intent extra.
						Session.SESSION.setPrivacyPolicyText(Html.fromHtml(parsed));
						mContext.startActivity(i);
					}

					@Override
					public void trackErrorState() {
						Analytics.trackState("mobile|privacypolicy|exception", Session.SESSION.getTrackInfo());
					}

				};
				LoadingTask<String> task = new LoadingTask<String>(mContext, parser, null, true, false);
				// The request fetches from the URL that LinkBuilder builds for the privacy policy.
				task.execute(new String[] {LinkBuilder.CURRENT.buildPrivacyPolicyLink()});
			}
		});
		
		// Always uses the bottom background, so this row is expected to come last in its group.
		itemView.setBackgroundResource(R.drawable.iphone_style_list_bottom_selector);
		
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}
	
	/**
	 * Opens the same agreement screen as the privacy row but without the privacyPolicy flag and
	 * without loading any text first.
	 */
	public void addEULAListItem() {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_4, null);
		TextView labelView = (TextView)itemView.findViewById(R.id.label);
		labelView.setText(R.string.contact_eula);
		
		itemView.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				Intent i = new Intent(mContext, UserAgreementActivity.class);
				i.putExtra("hideContinue", true);
				mContext.startActivity(i);
			}
		});
		
		itemView.setBackgroundResource(R.drawable.iphone_style_list_bottom_selector);
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	}


	/**
	 * index selects an entry in providerInfo.getAddress(). With -1, no field is filled and the
	 * address and map stay unclickable, but the phone field still gets the dial listener.
	 */
	public void addAddressItem(final ProviderInfo providerInfo, final int index, final String planListForDisplay) {
		LinearLayout itemView = (LinearLayout)LinearLayout.inflate(mContext, R.layout.iphone_style_list_item_7, null);
		TextView address = (TextView)itemView.findViewById(R.id.address);
		TextView map = (TextView)itemView.findViewById(R.id.label_map);
		TextView phoneNumber = (TextView)itemView.findViewById(R.id.phone_number);
		TextView officeHours = (TextView)itemView.findViewById(R.id.office_hours);
		TextView particpatingPlans = (TextView)itemView.findViewById(R.id.particpating_plans);
		
		if(index != -1 && providerInfo.getAddress().get(index) != null) {
			AddressInfo addressInfo = providerInfo.getAddress().get(index);
			// Each field turns both "<br />" and "<br/>" into newlines. The first regex matches
			// the spaced form through its escaped slash.
			if(addressInfo.getAddressForDisplay() != null && !addressInfo.getAddressForDisplay().equals(""))
				address.setText(addressInfo.getAddressForDisplay().replaceAll("<br \\/>", "\n").replaceAll("<br\\/>", "\n"));
			if(addressInfo.getPhoneNumberForDisplay() != null && !addressInfo.getPhoneNumberForDisplay().equals(""))
				phoneNumber.setText(addressInfo.getPhoneNumberForDisplay().replaceAll("<br \\/>", "\n").replaceAll("<br\\/>", "\n"));
			// Office hours that are null or the literal text "null" fall back to the fixed "Data
			// not available".
			if (addressInfo.getOfficeHoursForDisplay() != null && !addressInfo.getOfficeHoursForDisplay().equals("null"))
				officeHours.setText(addressInfo.getOfficeHoursForDisplay().replaceAll("<br \\/>", "\n").replaceAll("<br\\/>", "\n"));
			else
				officeHours.setText("Data not available");
			// A non-empty planListForDisplay argument wins over the address's own plan list. If
			// neither applies, the view keeps its layout text.
			if ( planListForDisplay != null && !planListForDisplay.equals("") ) 
				particpatingPlans.setText(planListForDisplay.replaceAll("<br \\/>", "\n").replaceAll("<br\\/>", "\n"));
			else if( addressInfo.getParticipatingPlan() != null && !addressInfo.getParticipatingPlan().equals("null")) 
				particpatingPlans.setText(addressInfo.getParticipatingPlan().replaceAll("<br \\/>", "\n").replaceAll("<br\\/>", "\n"));
			
			// A single listener serves both the map label and the address text. AddressIndex tells
			// the map screen which of the provider's addresses to focus on.
			OnClickListener showAddressListener = new OnClickListener(){
				public void onClick(View v) {					
					ArrayList<ProviderInfo> providersInfo = new ArrayList<ProviderInfo>();
					providersInfo.add(providerInfo);
					
					Intent i = new Intent(mContext, ProviderSearchMapActivity.class);
					i.putExtra("ProviderListForDisplay", providersInfo);
					i.putExtra("AddressIndex", index);
					mContext.startActivity(i);
				}
			};
		
			map.setOnClickListener(showAddressListener);
			address.setOnClickListener(showAddressListener);
		}
		
		phoneNumber.setOnClickListener(callListener);
		itemCount ++;
		iphoneStyleListContainer.addView(itemView);
	} 	
	
	public LinearLayout getIphoneStyleListContainer(){
		return iphoneStyleListContainer;
	}
	/**
	 * Returns rows added so far. Calls after the list is shown keep counting, because the counter
	 * is never reset.
	 */
	public int getItemCount(){
		return(itemCount);
	}
}
