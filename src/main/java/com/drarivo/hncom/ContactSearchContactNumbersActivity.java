/*
 * Contact numbers screen: shows the all-inquiries, TTY and website entries plus a list of further
 * number groups. Logged-in users see the base info block filled from the Session's ContactUsInfo.
 * Logged-out users instead get a state spinner, and each selection fetches that region's contact
 * info through a LoadingTask whose callbacks, parse and postParse in this class, feed
 * renderContactInfo. The title button opens the FAQ search screen, and onResume rechecks security
 * against the login name captured at creation.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ContactSearchContactNumbersActivity extends BaseActivity implements LoadingTask.LoadingParser<ContactUsInfo>
{
    // Static members
    private static final String CLASS_NAME = "ContactSearchContactNumbersActivity";
    private static final String EVENT_NAME_RENDER_CONTACT_INFO = "renderContactInfo";
    private static final String EVENT_NAME_GET_CONTACT_NUMBER_BY_REGION = "getContatNumberByRegion";

    // Members
    private Spinner regionView;
    private TextView allInquiriesView;
    private TextView ttyView;
    private TextView websiteView;
    private LinearLayout contentContainer;
    private LinearLayout regionContainer;
    private LinearLayout baseInfoContainer;

    private String lastLoginName;

    /**
     * Display names for the spinner; each entry's index must match the region code at the same
     * index in spinnerSrcKey, because a selection is looked up by position.
     */
    private String[] spinnerSrc = { "California", "Oregon", "Arizona", "Washington", "All Other States (Medicare PDP)" };
    /**
     * Region codes passed to buildContactUsLink; they must keep the same length and order as
     * spinnerSrc.
     */
    private String[] spinnerSrcKey = { "CA", "OR", "AZ", "WA", "SP" };

    // Events
    private View.OnClickListener callListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Dials the clicked TextView's displayed text.
            Global.startPhoneCall(ContactSearchContactNumbersActivity.this, ((TextView) v).getText().toString());
        }
    };

    private View.OnClickListener websiteListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Open a Web Browser to the appropriate URL
            Uri myUri = Uri.parse("http://" + ((TextView) v).getText().toString());
            Intent i = new Intent(Intent.ACTION_VIEW, myUri);
            startActivity(i);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setupView();
        this.lastLoginName = Session.SESSION.getSafeLoginName();
    }

    public void setupView()
    {
        DockView frame = new DockView(this, 5);
        ViewGroup scrollContainer = frame.getScrollContainer();
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.contact_search_contact_numbers, scrollContainer);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(frame);
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.map_title);

        TextView titleText = (TextView) this.findViewById(R.id.activity_title);
        titleText.setText("Contact Numbers");

        Button activityButton = (Button) this.findViewById(R.id.activity_button);
        activityButton.setText("FAQs");
        activityButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(ContactSearchContactNumbersActivity.this, ContactSearchHelpTopicActivity.class);
                startActivity(i);
            }
        });

        this.regionView = (Spinner) this.findViewById(R.id.location);
        this.contentContainer = (LinearLayout) this.findViewById(R.id.content_container);
        this.regionContainer = (LinearLayout) this.findViewById(R.id.region_container);
        this.baseInfoContainer = (LinearLayout) this.findViewById(R.id.base_info_container);

        // Exactly one of the two containers is visible: the region picker for logged-out users,
        // the base info block for logged-in ones.
        this.regionContainer.setVisibility(Session.SESSION.isLoggedIn() ? View.GONE : View.VISIBLE);
        this.baseInfoContainer.setVisibility(Session.SESSION.isLoggedIn() ? View.VISIBLE : View.GONE);

        // The setup of the spinner
        ArrayList<String> spinnerArrayList = new ArrayList<String>();
        for (String location : this.spinnerSrc)
        {
            spinnerArrayList.add(location);
        }

        // The adapter list is built entry by entry from spinnerSrc, so its positions line up with
        // spinnerSrcKey.
        this.regionView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArrayList));
        this.regionView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Each selection starts a new network load; e.g. choosing "Oregon" at position 1
                // requests the link for "OR".
                ContactSearchContactNumbersActivity.this.getContactNumberWithRegion(spinnerSrcKey[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        // Contact Info
        this.allInquiriesView = (TextView)this.findViewById(R.id.all_inquiries);
        this.ttyView = (TextView)this.findViewById(R.id.tty);
        this.websiteView = (TextView)this.findViewById(R.id.website);

        // Listeners are attached once here; later renders only change the text they act on.
        this.allInquiriesView.setOnClickListener(this.callListener);
        this.ttyView.setOnClickListener(this.callListener);
        this.websiteView.setOnClickListener(this.websiteListener);

        // Render the contact info stored in the session
        this.renderContactInfo(Session.SESSION.getContactUsInfo());
    }

    /**
     * Called from setupView with the Session's info and from postParse with each newly parsed
     * result; it never writes to the Session. The list area is cleared first so repeated region
     * loads do not stack lists; when the info or its contact-number part is null, only that
     * clearing happens and the three text views keep their previous text.
     */
    public void renderContactInfo(ContactUsInfo contactUs)
    {
        Logger.debugUserInterface("%s.%s: contactUs='%s'.",
                ContactSearchContactNumbersActivity.CLASS_NAME,
                ContactSearchContactNumbersActivity.EVENT_NAME_RENDER_CONTACT_INFO,
                contactUs);
        // Reset the contents
        this.contentContainer.removeAllViews();

        // Get the contactNumberInfo
        ContactNumberInfo contactNumberInfo = contactUs == null ? null : contactUs.getContactNumberInfo();

        if (contactNumberInfo != null)
        {
            // Render the More Customer Service Numbers
            this.allInquiriesView.setText(contactNumberInfo.getAllInquires());
            this.ttyView.setText(contactNumberInfo.getTty());
            this.websiteView.setText(contactNumberInfo.getWebsite());
            ArrayList<PhoneNumberPairGroupInfo> moreNumbers = contactNumberInfo.getMoreNumbers();
            iPhoneStyleListGenerator moreNumbersGen = new iPhoneStyleListGenerator(this);
            moreNumbersGen.setTitle(R.string.contact_more_customer_service_numbers);
            for (PhoneNumberPairGroupInfo moreNumber : moreNumbers) {
                // Each row gets the whole group, not one number. The last-item flag compares the
                // generator's count, read before this group is added, with the list size minus
                // one; with three groups it is true only when that count is 2.
                moreNumbersGen.addPhoneNumberListItem(moreNumber.getTitle(), moreNumber, moreNumbersGen.getItemCount() == moreNumbers.size() - 1);
            }
            this.contentContainer.addView(moreNumbersGen.getIphoneStyleListContainer());
        }
    }

    public void getContactNumberWithRegion(String region)
    {
        Logger.debugUserInterface("%s.%s: region='%s'.",
                ContactSearchContactNumbersActivity.CLASS_NAME,
                ContactSearchContactNumbersActivity.EVENT_NAME_GET_CONTACT_NUMBER_BY_REGION,
                region);

        String link = LinkBuilder.CURRENT.buildContactUsLink(region);
        // Each call is a separate task and earlier tasks are not cancelled, so every load that
        // finishes re-renders the screen.
        LoadingTask<ContactUsInfo> task = new LoadingTask<ContactUsInfo>(this, this, null, true, false);
        task.execute(link);
    }

    // LOADING PARSER INTERFACE IMPLEMENTATION
    @Override
    public ContactUsInfo parse(JSONObject json)
    {
        return ModelParser.PARSER.parseContactUsInfo(null, json);
    }

    @Override
    public void postParse(ContactUsInfo parsed)
    {
        // Unlike the landing screen, a null result raises no alert; renderContactInfo only clears
        // the list.
        this.renderContactInfo(parsed);
    }

    @Override
    public void trackErrorState()
    {
        // Error variant of the contact numbers tracking key returned by getTrackState.
        this.trackState("mobile|contactus|contactnumbers|exception", getTrackContextData());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the foreground, with the login name captured at creation.
        ScreenHelper.SCREEN.checkSecurity(this, this.lastLoginName);
    }

    @Override
    protected String getTrackState()
    {
        return "mobile|contactus|contactnumbers";
    }
}
