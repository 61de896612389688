/*
 * Contact landing screen: shows the primary contact details (inquiry and TTY numbers, website,
 * claims address) and links to help topics and contact numbers. setupView renders from the
 * ContactUsInfo cached in the Session; when none is cached it starts a LoadingTask whose
 * callbacks, parse and postParse in this class, turn the JSON into a ContactUsInfo, store it in
 * the Session and re-render. postParse also loads FAQ groups from the bundled faq.json on a
 * background thread and attaches them to the cached info. Logged-out users get a dialog inviting
 * them to log in.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ContactMenuActivity extends BaseActivity implements LoadingTask.LoadingParser<ContactUsInfo>
{
    // Static members
    private static final String CLASS_NAME = "ContactMenuActivity";
    /**
     * Used as the event label in every debug log here, including the one written from postParse.
     */
    private static final String EVENT_NAME_ON_CREATE = "onCreate";

    // Members
    private View contactIntroView;
    private View primaryContactInfoContainer;
    private TextView allInquiriesView;
    private TextView ttyView;
    private TextView websiteView;
    private TextView addressView;

    /**
     * Captured once in onCreate and passed to the security check on each resume.
     */
    private String lastLoginName;


    // Events
    private View.OnClickListener callListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Dials whatever text the clicked view shows, so this listener must only be attached
            // to TextViews whose text is a phone number.
            Global.startPhoneCall(ContactMenuActivity.this, ((TextView)v).getText().toString());
        }
    };

    private View.OnClickListener websiteListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Open a Web Browser to the appropriate URL
            Uri myUri = Uri.parse("http://" + ((TextView)v).getText().toString());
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
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.contact_menu, scrollContainer);
        // Must run before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(frame);
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.map_title);

        // Configure the Titlebar
        Button activityButton = (Button) this.findViewById(R.id.activity_button);
        TextView titleText = (TextView) this.findViewById(R.id.activity_title);

        titleText.setText("Contact Numbers");
        activityButton.setText("Log Out");
        // The log-out button is shown only to logged-in users; for anonymous users it is INVISIBLE
        // and still takes its space in the title bar.
        if (Session.SESSION.isLoggedIn())
        {
            activityButton.setVisibility(View.VISIBLE);
            activityButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // Log Out
                    Session.SESSION.logout();

                    // Redirect to the login screen
                    Intent i = new Intent(ContactMenuActivity.this, LoginActivity.class);
                    // These extras tell the login screen where to go after login: this class and
                    // item 5, the same number given to DockView above.
                    i.putExtra("TargetClass", ContactMenuActivity.class);
                    i.putExtra("seletedItem", 5);
                    startActivity(i);
                    // Finishing removes this screen, built for the ended session, from the back
                    // stack.
                    ContactMenuActivity.this.finish();
                }
            });
        }
        else
        {
            activityButton.setVisibility(View.INVISIBLE);
        }

        View help = this.findViewById(R.id.contact_help);
        View contactNumbers = this.findViewById(R.id.contact_contact_numbers);

        // Contact Info
        this.contactIntroView = this.findViewById(R.id.contact_intro);
        this.primaryContactInfoContainer = this.findViewById(R.id.primary_contact_infomation);
        this.allInquiriesView = (TextView)this.findViewById(R.id.all_inquiries);
        this.ttyView = (TextView)this.findViewById(R.id.tty);
        this.websiteView = (TextView)this.findViewById(R.id.website);
        this.addressView = (TextView)this.findViewById(R.id.address);

        help.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(ContactMenuActivity.this, ContactSearchHelpTopicActivity.class);
                startActivity(i);
            }
        });

        contactNumbers.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(ContactMenuActivity.this, ContactSearchContactNumbersActivity.class);
                startActivity(i);
            }
        });

        // Cached info is rendered at once with no network request; a load starts only when the
        // Session has none.
        ContactUsInfo contactUs = Session.SESSION.getContactUsInfo();
        if (contactUs != null)
        {
            Logger.debugUserInterface("%s.%s: Get contact us info of current user from session = '%s'.",
                    ContactMenuActivity.CLASS_NAME,
                    ContactMenuActivity.EVENT_NAME_ON_CREATE,
                    contactUs);

            // renderPrimaryContactInfo reads the Session itself, so it takes no argument.
            this.renderPrimaryContactInfo();
        }
        else
        {
            Logger.debugUserInterface("%s.%s: Failed to find contact us info of current user from session.",
                    ContactMenuActivity.CLASS_NAME,
                    ContactMenuActivity.EVENT_NAME_ON_CREATE);

            // This activity is both the context and the parser, so the result arrives in parse and
            // then postParse; the null argument requests the link with no region, unlike the state
            // codes used on the contact numbers screen.
            LoadingTask<ContactUsInfo> task = new LoadingTask<ContactUsInfo>(this, this, null, true, false);
            task.execute(LinkBuilder.CURRENT.buildContactUsLink(null));
        }
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Stays null for any ID other than CONTACT_US_REQUIRE_LOGIN.
        Dialog dialog = null;

        // Determine which Dialog windows to build
        switch (id)
        {
            case DialogID.CONTACT_US_REQUIRE_LOGIN:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                dialog = builder.setTitle(R.string.contact_message_title)
                                .setMessage(R.string.contact_log_in_message)
                                .setPositiveButton(R.string.contact_skip_button, null)
                                .setNegativeButton(R.string.contact_log_in_button, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        Intent i = new Intent(ContactMenuActivity.this, LoginActivity.class);
                                        i.putExtra("TargetClass", ContactMenuActivity.class);
                                        i.putExtra("seletedItem", 5);
                                        startActivity(i);
                                    }
                                })
                                .create();

                break;
            default:
                break;
        }
        return dialog;
    }

    // HELPER METHODS
    private void renderPrimaryContactInfo()
    {
        ContactUsInfo contactUsInfo = Session.SESSION.getContactUsInfo();
        // If either the info or its primary part is missing, nothing changes: the intro view and
        // the container keep their current visibility.
        if (contactUsInfo != null && contactUsInfo.getPrimaryContactInfo() != null)
        {
            // The intro gives way to the filled container; the address is shown but gets no click
            // listener, unlike the two numbers and the website.
            this.contactIntroView.setVisibility(View.GONE);
            this.primaryContactInfoContainer.setVisibility(View.VISIBLE);

            this.allInquiriesView.setText(contactUsInfo.getPrimaryContactInfo().getAllInquiries());
            this.allInquiriesView.setOnClickListener(this.callListener);
            this.ttyView.setText(contactUsInfo.getPrimaryContactInfo().getTty());
            this.ttyView.setOnClickListener(this.callListener);
            this.websiteView.setText(contactUsInfo.getPrimaryContactInfo().getWebsite());
            this.websiteView.setOnClickListener(this.websiteListener);
            this.addressView.setText(contactUsInfo.getPrimaryContactInfo().getClaimsAddress());
        }
    }

    @Override
    public ContactUsInfo parse(JSONObject json)
    {
        return ModelParser.PARSER.parseContactUsInfo(null, json);
    }

    @Override
    public void postParse(ContactUsInfo parsed)
    {
        // Ask anonymous users to log in
        if (!Session.SESSION.isLoggedIn())
        {
            this.showDialog(DialogID.CONTACT_US_REQUIRE_LOGIN);
        }

        if (parsed == null)
        {
            // On a failed parse the user sees the load-error alert and the screen closes; nothing
            // is written to the Session.
            this.showInvalidateMessage(R.string.contact_load_error);
            this.finish();
            return;
        }

        // Store the information in the Session and re-render the Primary Contact Info Container
        Session.SESSION.setContactUsInfo(parsed);
        Logger.debugWebService("%s.%s: parsed Contact Us Info model = '%s'.",
                ContactMenuActivity.CLASS_NAME,
                ContactMenuActivity.EVENT_NAME_ON_CREATE,
                String.valueOf(parsed));
        this.renderPrimaryContactInfo();

        // The FAQ file is parsed off the UI thread; onPostExecute runs on the UI thread and
        // attaches the groups to whatever ContactUsInfo the Session holds at that moment, then
        // stores it back.
        new AsyncTask<Void, Void, ArrayList<QuestionAnswerPairGroupInfo>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ArrayList<QuestionAnswerPairGroupInfo> doInBackground(Void... params) {
                // Gson needs a TypeToken subclass to keep the element type of the list, which type
                // erasure would drop from a plain class literal.
                Type listType = new TypeToken<ArrayList<QuestionAnswerPairGroupInfo>>() {
                }.getType();
                ArrayList<QuestionAnswerPairGroupInfo> faqs = new GsonBuilder()
                        .create()
                        .fromJson(loadJSONFromAsset(), listType);
                return faqs;
            }

            @Override
            protected void onPostExecute(ArrayList<QuestionAnswerPairGroupInfo> result) {
                super.onPostExecute(result);
                ContactUsInfo contactUsInfo = Session.SESSION.getContactUsInfo();
                contactUsInfo.setHelpQuestionList(result);
                Session.SESSION.setContactUsInfo(contactUsInfo);
            }
        }.execute();
    }

    @Override
    public void trackErrorState()
    {
        // Error variant of the landing tracking key returned by getTrackState.
        this.trackState("mobile|contactus|landing|exception", getTrackContextData());
    }

    private void showInvalidateMessage(int resID)
    {
        new AlertDialog.Builder(this).setMessage(resID)
                                     .setTitle(R.string.contact_message_title)
                                     .setPositiveButton(android.R.string.cancel, null)
                                     .show();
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
        return "mobile|contactus|landing";
    }

    /**
     * Reads the whole faq.json asset into memory and decodes it as UTF-8; any IOException is
     * printed and yields null instead of a string.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("faq.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
