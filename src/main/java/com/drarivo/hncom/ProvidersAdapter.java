/*
 * Binds each ProviderInfo of a search result list to a newly inflated row showing a picture, name,
 * optional medical group, and tappable phone and map links. getView scans the items above a row to
 * decide whether it opens a new specialty group and which of three header colors that group gets.
 * The last row also gets a load-more button while more results exist. That button clears the
 * newly-added flags and calls loadMoreProviders, so the adapter's Context must be a
 * ProviderSearchSearchResultsActivity.
 */
package com.drarivo.hncom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivo.hncom.providersearch.model.SearchCriteria;

import java.util.ArrayList;

public class ProvidersAdapter extends ArrayAdapter<ProviderInfo> {
	/**
	 * Specialty text of the row above the one getView builds; getView sets it, and colorIndex,
	 * from the rows above, so headers and colors don't depend on the order rows are built in.
	 */
	private String lastSpecialties = "";
	private Context mContext;
	private LayoutInflater mInflater;
	private final SearchCriteria searchCriteria;

	/**
	 * Header colors, used in turn for consecutive specialty groups; colorIndex wraps at this
	 * array's length.
	 */
	private int[] specialtiesColor = { 0xFF5F8926, 0xFF5091AB, 0xFFD0A539 };
	private int colorIndex = 0;
	private ArrayList<ProviderInfo> providersInfo;

	public ProvidersAdapter(Context context, ArrayList<ProviderInfo> data,
			SearchCriteria searchCriteria) {
		super(context, 0, data);
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.providersInfo = data;
		this.searchCriteria = searchCriteria;

	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ProviderInfo providerInfo = getItem(position);
		// A new row is inflated on every call and convertView is not reused, so headers and
		// load-more buttons added below never carry over from another position.
		View view = mInflater.inflate(R.layout.search_provider_result_row,
				parent, false);
		final LinearLayout rowItem = (LinearLayout) view;
		rowItem.setTag(providerInfo);

		ImageView providerPicture = (ImageView) view
				.findViewById(R.id.provider_picture);
		providerPicture
				.setImageResource(getProviderImageResource(providerInfo));

		TextView providerName = (TextView) view
				.findViewById(R.id.provider_name);
		TextView groupName = (TextView) view.findViewById(R.id.group_name);
		TextView telNumber = (TextView) view.findViewById(R.id.tel_number);
		TextView map = (TextView) view.findViewById(R.id.map);

		providerName.setText(providerInfo.getProviderName());

		map.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The map screen takes a list, so the single provider is wrapped in a one-element
				// list under the ProviderListForDisplay extra.
				ArrayList<ProviderInfo> selectedProviderInfo = new ArrayList<ProviderInfo>();
				selectedProviderInfo.add(providerInfo);
				Intent i = new Intent(mContext, ProviderSearchMapActivity.class);
				i.putExtra("ProviderListForDisplay", selectedProviderInfo);
				mContext.startActivity(i);
			}
		});

		telNumber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dials whatever text the field shows, which is the display phone number set
				// further down.
				Global.startPhoneCall(mContext, ((TextView) v).getText().toString());

			}
		});

		String medicalGroup = providerInfo.getMedicalGroupsForDisplay();

		// The group line is hidden when the value is missing or holds the literal text null.
		if (medicalGroup == null || medicalGroup.equals("null")) {
			groupName.setVisibility(View.GONE);
		} else {
			groupName.setText(medicalGroup);
		}

		// show "Load More" button on the last provider

		if (position == getCount() - 1 && ProviderCommon.currentSearchResultsCount > providersInfo.size()) {
			// The button goes only on the last row, and only while fewer providers are held than
			// the search reported; for example, 20 held of 45 shows it, while 45 of 45 does not.
			LinearLayout loadMoreButtonContainer = (LinearLayout) mInflater.inflate(R.layout.load_more_button, parent, false);
			final TextView loadMoreButton = (TextView) loadMoreButtonContainer.getChildAt(0);
			
			// in case of clicking the empty area of the whole list item
			loadMoreButtonContainer.setOnClickListener(new View.OnClickListener() {
				
				// Any listener, even an empty one, makes the container clickable, so taps around
				// the text are consumed here instead of reaching the row.
				@Override
				public void onClick(View v) {
				}
			});
			
			// in case of clicking the text area
			loadMoreButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clears the highlight flag on each provider in the shared
					// ProviderCommon.currentProviderList before the host activity is asked for
					// more.
					setNewAddedProviderToOld();
					((ProviderSearchSearchResultsActivity) mContext).loadMoreProviders();				
				}
			});
			
			// Swaps the background for press feedback; returning false leaves the event unhandled,
			// so the click listener above still fires.
			loadMoreButton.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {	
					int action = event.getAction();
	                
	                switch (action)
	                {
		                case MotionEvent.ACTION_DOWN:
		                {
		                	loadMoreButton.setBackgroundResource(R.drawable.pressd_list_button_background);
		                	break;
		                }	
		                case MotionEvent.ACTION_CANCEL:  
		                case MotionEvent.ACTION_UP:
		                case MotionEvent.ACTION_OUTSIDE:
		                {
		                	loadMoreButton.setBackgroundResource(R.drawable.list_button_background);
		                	break;
		                }      
	                }
	                return false;
				}
			});
			

			rowItem.addView(loadMoreButtonContainer);
		}

		telNumber.setText(providerInfo.getPhoneNumberForDisplay());

		// Rebuilds the group state by walking rows 0 to position-1; each change of specialty,
		// including the first row against the empty start, advances colorIndex modulo three.
		lastSpecialties = "";
		colorIndex = 0;
		for (int i = 0; i < position; i++) {
			if (!lastSpecialties.equals(getItem(i).getSpecialitiesForDisplay())) {
				colorIndex = (colorIndex + 1) % specialtiesColor.length;
			}
			lastSpecialties = getItem(i).getSpecialitiesForDisplay();
		}
		// With specialties A, A, B, C: row 0 gets a header in color 0 and row 1 gets none. Row 2
		// gets color 1 and row 3 gets color 2, since the loop counted one and then two earlier
		// changes.
		if (!lastSpecialties
				.equals(providerInfo.getSpecialitiesForDisplay())) {
			TextView tv = (TextView) mInflater.inflate(
					R.layout.search_provider_result_specialties_row, parent,
					false);
			tv.setText(providerInfo.getSpecialitiesForDisplay());
			tv.setBackgroundColor(specialtiesColor[colorIndex++]);
			if (colorIndex == specialtiesColor.length) {
				colorIndex = 0;
			}
			// Index 0 places the header above the row's content.
			rowItem.addView(tv, 0);
		}
		if (providerInfo.isNewAdded()) {
			LinearLayout linearLayout = (LinearLayout) rowItem.findViewById(R.id.row);
			linearLayout.setBackgroundResource(R.drawable.my_plan_detail_header_background_high_light);  
		}
		lastSpecialties = providerInfo.getSpecialitiesForDisplay();

		return view;
	}

	/**
	 * Gender is matched case-insensitively against M/male and F/female. Anything else, including
	 * null, falls back to the provider type, where H gives the hospital icon and any other value
	 * the urgent care icon.
	 */
	private int getProviderImageResource(ProviderInfo providerInfo) {
		String gender = providerInfo.getGender();

		String providerType = providerInfo.getProviderType();

		if ("M".equalsIgnoreCase(gender) || "male".equalsIgnoreCase(gender)) {
			return R.drawable.ic_provider_male_shadow;
		} else if ("F".equalsIgnoreCase(gender)
				|| "female".equalsIgnoreCase(gender)) {
			return R.drawable.ic_provider_female_shadow;
		} else {
			if ("H".equalsIgnoreCase(providerType)) {
				return R.drawable.ic_provider_hospital;
			}
			return R.drawable.ic_provider_urgentcare_shadow;
		}
	}

	private void setNewAddedProviderToOld() {
		ArrayList<ProviderInfo> providerInfoList = ProviderCommon.currentProviderList;
		for (ProviderInfo info : providerInfoList) {
			info.setNewAdded(false);
		}
	}

}
