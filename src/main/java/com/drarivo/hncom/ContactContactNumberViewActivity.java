/*
 * Shows one group of named phone numbers, handed over by the launching intent, as a titled list
 * inside the app's docked frame. setupView builds the frame and custom title bar, reads the group
 * from the "moreNumber" extra and, when it is present, passes its list to renderPhoneNumberList.
 * The title button opens the FAQ search screen, and onResume rechecks security against the login
 * name captured in onCreate.
 */
package com.drarivo.hncom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ContactContactNumberViewActivity extends Activity
{
    // Members
    private LinearLayout contentContainer;
    private PhoneNumberPairGroupInfo phoneNumberPairGroupInfo;
    private String lastLoginName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setupView runs before the login name is stored, but both finish inside onCreate, so
        // onResume always sees the field set.
        this.setupView();
        this.lastLoginName = Session.SESSION.getSafeLoginName();
    }

    public void setupView()
    {
        DockView frame = new DockView(this, 5);
        ViewGroup scrollContainer = frame.getScrollContainer();
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.contact_number_view, scrollContainer);
        // Android requires a custom title feature to be requested before setContentView, so this
        // call must stay ahead of the next line.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(frame);
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.map_title);
        Button activityButton = (Button) this.findViewById(R.id.activity_button);
        ((TextView)findViewById(R.id.activity_title)).setText("Contact");
        activityButton.setText("FAQs");
        contentContainer = (LinearLayout)this.findViewById(R.id.content_container);
        // A missing extra leaves the field null and the content area empty; renderPhoneNumberList
        // reads the group title from this field, so it must be set before that call.
        phoneNumberPairGroupInfo = (PhoneNumberPairGroupInfo)getIntent().getSerializableExtra("moreNumber");
        if (phoneNumberPairGroupInfo != null){
            ArrayList<PhoneNumberPairInfo> phoneNumberPairInfoList = phoneNumberPairGroupInfo.getPhoneNumberPairInfoList();
            renderPhoneNumberList(phoneNumberPairInfoList);
        }

        activityButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(ContactContactNumberViewActivity.this, ContactSearchHelpTopicActivity.class);
                startActivity(i);
            }
        });
    }

    private void renderPhoneNumberList(ArrayList<PhoneNumberPairInfo> phoneNumberPairInfoList){
        // A null list adds nothing; an empty list still adds the generator's container with only
        // its title set.
        if (phoneNumberPairInfoList != null){
            iPhoneStyleListGenerator moreNumberGen = new iPhoneStyleListGenerator(this);
            moreNumberGen.setTitle(phoneNumberPairGroupInfo.getTitle());
            for(PhoneNumberPairInfo phoneNumberPairInfo : phoneNumberPairInfoList){
                moreNumberGen.addPhoneNumberListItem(
                        phoneNumberPairInfo.getName(),
                        phoneNumberPairInfo.getPhone());
            }
            this.contentContainer.addView(moreNumberGen.getIphoneStyleListContainer());
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ScreenHelper.SCREEN.checkSecurity(this, this.lastLoginName);
    }
}
