package com.drarivo.hncom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;

import com.drarivo.hncom.service.DrariVoService;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Gets End User License Agreement information from the server and displays
 * the EULA to new users who have not seen and accepted it yet. New versions
 * of the EULA are jammed on to the screen, to make the user view and accept
 * each new version when they are not in sync.
 */
public class SplashActivity extends BaseActivity implements LoadingTask.LoadingParser<EulaInfo> {
	
	// ---------------------------------------------------------------------
	// Private instance variables and constants
	// ---------------------------------------------------------------------
	
	private static final String CLASS_NAME = "SplashActivity";
	private static final String EVENT_NAME_ON_CREATE = "onCreate";
	private static final String EVENT_NAME_POST_PARSE = "postParse";
	private static final String EVENT_NAME_TRY_CONFIRM_NEW_VERSION = "tryConfirmNewVersion";
	
	// eulaMaxVersion is the max version saved in SharedPreference
	// eulaMaxVersion will be replaced by new maxVersion if the version of new eula is bigger
	private String eulaMaxVersion;
	
	// ---------------------------------------------------------------------
	// Public instance methods
	// ---------------------------------------------------------------------
	
	/* (non-Javadoc)
	 * @see com.drarivo.hncom.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		
		// no title bar to maximize screen real estate
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		
		// use the splash screen layout
		setContentView( R.layout.splash );
		
		SharedPreferences settings = getSharedPreferences( "DrariVo", Context.MODE_PRIVATE );
		// "0" is the default when nothing is stored, so on a first run any server version that
		// compares bigger than "0" goes through tryConfirmNewVersion.
		eulaMaxVersion = settings.getString( "eula-max-version", "0" );
		Logger.debugUserInterface("%s.%s: Get EULA max version from preference = '%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, eulaMaxVersion);
		
		// Need to get guest track info before we do anything...
		DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
		final Call<Map<String, Object>> call = service.guestTrackInfo();
		
		// The call runs off the main thread on the tasks' serial executor, so it ends before the
		// EULA task below starts. Only an IOException is caught, so the EULA load still proceeds
		// when it fails.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Response<Map<String,Object>> response = call.execute();
					// body() is null on an unsuccessful HTTP response. setTrackInfo then keeps the
					// previous map.
					Session.SESSION.setTrackInfo(response.body());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		
		// bring up the EULA if it exists right on the splash screen
		LoadingTask<EulaInfo> task = new LoadingTask<EulaInfo>( this, this, null, true, false );		
		// Call method to create an alert dialog if we can't pull down the eula
		task.setErrorMessageDialog( newErrorMessageDialog() );
		// The request carries the stored max version, so the server knows which version this
		// device has already seen.
		task.execute( LinkBuilder.CURRENT.buildEulaLink( eulaMaxVersion, true ) );
	}
	
	@Override
	protected String getTrackState() {
		return "mobile|splash";
	}
	
	// ---------------------------------------------------------------------
	// Private instance methods
	// ---------------------------------------------------------------------
	
	/**
	 * Only called when we get an error message, such as when we can't
	 * retrieve the EULA.
	 * 
	 * @return newly allocated error message dialog 
	 */
	private Dialog newErrorMessageDialog() {
		return new AlertDialog.Builder( this )
			.setTitle( R.string.user_agreement_error_title )
			.setMessage( R.string.user_agreement_error_body )
			.setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which  ){
					dialog.dismiss();
				}
			})
			.create();
	}

	
	// ---------------------------------------------------------------------
	// Implement LoadingParser<EulaInfo>
	// ---------------------------------------------------------------------
	
	/* (non-Javadoc)
	 * @see com.drarivo.hncom.LoadingTask.LoadingParser#parse(org.json.JSONObject)
	 */
	@Override
	public EulaInfo parse( JSONObject json ){
		return ModelParser.PARSER.parseEulaInfo( null, json );
	}
	
	/* (non-Javadoc)
	 * @see com.drarivo.hncom.LoadingTask.LoadingParser#postParse(java.lang.Object)
	 */
	@Override
	public void postParse( EulaInfo parsed ){
		Logger.debugUserInterface("%s.%s: Update the user agreement: '%s'.", CLASS_NAME, EVENT_NAME_POST_PARSE, parsed);
		
		// When parsed is null nothing happens and the splash screen stays up. Load errors are
		// reported through the dialog set on the task.
		if( parsed != null ){
			
			String version = parsed.getVersion();
			Logger.debugUserInterface( "%s.%s: The parsed.version = '%s'.", CLASS_NAME, EVENT_NAME_POST_PARSE, version );
			
			// A missing version is treated as "0" and written back so that later getVersionPrefKey
			// and UserAgreementActivity see the same value.
			if( version == null ){
				
				version = "0";
				parsed.setVersion(version);
			}
			
			Logger.debugUserInterface("%s.%s: The changed parsed.version = '%s' to avoid null.", CLASS_NAME, EVENT_NAME_POST_PARSE, version);
			
			// A newer version is recorded as the max but marked unconfirmed before it is shown.
			// Otherwise the per-version confirmed flag decides the flow.
			if( EulaInfo.bigger( version, eulaMaxVersion ) ){
				
				Logger.debugUserInterface("%s.%s: version '%s' is bigger than max version '%s' in preference.", CLASS_NAME, EVENT_NAME_POST_PARSE, version, eulaMaxVersion);
				
				tryConfirmNewVersion( parsed );
				
			} else {
				
				String settingKey = parsed.getVersionPrefKey( version );
				SharedPreferences settings = getSharedPreferences( "DrariVo", Context.MODE_PRIVATE );
				boolean confirmed = settings.getBoolean( settingKey, false );
				
				Logger.debugUserInterface("%s.%s: Get shared preference with key '%s', value='%s'.", CLASS_NAME, EVENT_NAME_POST_PARSE, settingKey, Boolean.valueOf(confirmed));
				
				// The EULA text is stored before the branch, because both the main-menu path and
				// the agreement path may need it later.
				Session.SESSION.setEulaText(Html.fromHtml(parsed.getText()));
				
				if( confirmed ){
					
					Logger.debugUserInterface("%s.%s: '%s' is confirmed, Jump to main menu.", CLASS_NAME, EVENT_NAME_POST_PARSE, settingKey);
					// jump straight to the main menu when the EULA version is confirmed
					Intent mainMenu = new Intent( this, DrariVoActivity.class );
					startActivity( mainMenu );
					finish();
					
				} else {
					
					Logger.debugUserInterface("%s.%s: '%s' is not confirmed, Jump to user agreement.", CLASS_NAME, EVENT_NAME_POST_PARSE, settingKey);
					// EULA has not been confirmed... show it to the user
					startUserAgreement( parsed );
				}
			}
		}
	}
	
	@Override
	public void trackErrorState(){
		trackState("mobile|splash|exception", getTrackContextData());
	}
	
	// ---------------------------------------------------------------------
	// Private instance methods
	// ---------------------------------------------------------------------
	
	private void startUserAgreement( EulaInfo eula ){
		
		// show the user agreement to the user
		Intent userAgreement = new Intent( this, UserAgreementActivity.class );
		// add the eula object for later use in the user agreement activity (class)
		userAgreement.putExtra( "eula", eula );
		// store the eula text for later use 
		Session.SESSION.setEulaText( Html.fromHtml( eula.getText() ) );
		startActivity( userAgreement );
		finish();
	}
	
	private void tryConfirmNewVersion( EulaInfo model ){
		
		SharedPreferences settings = getSharedPreferences( "DrariVo", Context.MODE_PRIVATE );
		SharedPreferences.Editor settingsEditor = settings.edit();
		String settingKey = model.getVersionPrefKey();
		Logger.debugUserInterface( "%s.%s: Set '%s' to not confirmed, update the max version='%s'.", CLASS_NAME, EVENT_NAME_TRY_CONFIRM_NEW_VERSION, settingKey, model.getVersion() );
		// put new eulaMaxVersion in shared preference
		settingsEditor.putString( "eula-max-version", model.getVersion() );
		settingsEditor.putBoolean( settingKey, false );
		// commit() writes synchronously, so the values are persisted before the next activity
		// starts.
		settingsEditor.commit();
		
		Logger.debugUserInterface("%s.%s: '%s' is not confirmed, Jump to user agreement.", CLASS_NAME, EVENT_NAME_TRY_CONFIRM_NEW_VERSION, settingKey);
		
		// EULA has not been confirmed... show it to the user
		startUserAgreement( model );
	}
}
