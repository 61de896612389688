package com.drarivo.hncom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener {
	
	// ---------------------------------------------------------------------
	// Private instance variables and constants
	// ---------------------------------------------------------------------
	
	private static final String CLASS_NAME = "UserAgreementActivity";
	private static final String EVENT_NAME_ON_CREATE = "onCreate";
	private static final String EVENT_NAME_ON_CLICK = "onClick";

	private EulaInfo eula;
	private Button continueButton;
	private TextView userAgreementText;
	
	// ---------------------------------------------------------------------
	// Public instance methods
	// ---------------------------------------------------------------------
	
	/* (non-Javadoc)
	 * @see com.drarivo.hncom.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
		
		//get intent extras to pull in the hidecontinue boolean to 
		//determine whether to show the dock or not
		boolean isHideContinueButton = getIntent().getExtras().getBoolean("hideContinue", false);
		
		if(isHideContinueButton){
			// The default selected dock item is 3 when "seletedItem" is absent. The key is used
			// exactly as spelled here.
			DockView frame = new DockView(this, getIntent().getIntExtra("seletedItem", 3));
			ViewGroup scrollContainer = frame.getScrollContainer();
			// Inflating into the scroll container attaches the EULA layout there, so the
			// findViewById calls below still find its views.
			LinearLayout layout = (LinearLayout)View.inflate(this, R.layout.eula, scrollContainer);
			setContentView(frame);
			// hide the continue button
			((LinearLayout)findViewById(R.id.continue_button_container)).setVisibility(View.GONE);
		} else {	
			// show the user agreement screen and its continue button
			setContentView( R.layout.eula );
		}
		
		setTitle( R.string.user_agreement_title );
		
		userAgreementText = (TextView) findViewById( R.id.user_agreement_text );
		continueButton = (Button) findViewById( R.id.eula_continue_button );
		continueButton.setOnClickListener( this );
		
		// now try to pull the eula object out of the intent
		Intent i = getIntent();
		// When the screen is opened without a "eula" extra, eula stays null and the continue
		// handler would throw on it.
		eula = (EulaInfo) i.getSerializableExtra( "eula" );
		Logger.debugUserInterface("%s.%s: eula from intent = '%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, eula);
		
		CharSequence cs = Session.SESSION.getEulaText();
		Logger.debugUserInterface("%s.%s: session.eulaText.length = '%d'.", CLASS_NAME, EVENT_NAME_ON_CREATE, Integer.valueOf(cs == null ? -1 : cs.length()));
		
		// if we got here from the privacy policy click, 
		// then show that instead... 
		boolean showPrivacyPolicy = i.getBooleanExtra("privacyPolicy", false);
		
		// The privacy-policy extra only switches the displayed text. The continue button still
		// confirms the EULA version.
		if (showPrivacyPolicy) {
			userAgreementText.setText(Session.SESSION.getPrivacyPolicyText());
		} else {
			// insert the eula text stored in the session
			userAgreementText.setText(cs);
		}
		
		// LinkMovementMethod makes links inside the HTML-derived text clickable.
		userAgreementText.setMovementMethod( LinkMovementMethod.getInstance() );
		userAgreementText.setVisibility( View.VISIBLE );
	}
	
	@Override
	protected String getTrackState() {
		return this.getIntent().getBooleanExtra("privacyPolicy", false) ? "mobile|privacypolicy" : "mobile|eula";
	}
	
	// ---------------------------------------------------------------------
	// Implement View.OnClickListener
	// ---------------------------------------------------------------------
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		
		if( v == continueButton ){
			
			Logger.debugUserInterface("%s.%s: The continue button is clicked.", CLASS_NAME, EVENT_NAME_ON_CLICK);
			
			SharedPreferences settings = getSharedPreferences( "DrariVo", Context.MODE_PRIVATE );
			SharedPreferences.Editor settingsEditor = settings.edit();
			String settingKey = eula.getVersionPrefKey();
			Logger.debugUserInterface("%s.%s: Set '%s' to confirmed, update the max EULA version to '%s'.", CLASS_NAME, EVENT_NAME_ON_CLICK, settingKey, eula.getVersion());
			// This sets the max version to the accepted version, which matches what SplashActivity
			// stored before showing the screen.
			settingsEditor.putString( "eula-max-version", eula.getVersion() );
			// The per-version flag set to true is what SplashActivity reads on the next launch to
			// skip straight to the main menu.
			settingsEditor.putBoolean( settingKey, true );
			settingsEditor.commit();
			
			Logger.debugUserInterface("%s.%s: Jump to main menu.", CLASS_NAME, EVENT_NAME_ON_CLICK);
			
			// launch the main menu
			Intent mainMenu = new Intent( this, DrariVoActivity.class );
			startActivity( mainMenu );
			finish();
		}
			
	}
}
