/*
 * Collects a user name and password, checks them locally, then runs a chain of three LoadingTask
 * requests: the login link, the plan link and the track link. Each task hands the JSON reply to a
 * parse method and passes the result to postParse. The login postParse starts the subscriber
 * request. That request's postParse always starts the track request, whose postParse opens the
 * activity class named by the TargetClass intent extra and finishes this one. Session.SESSION
 * holds the shared state: logged-in flag, login name, subscriber info and track info. Failures
 * show an alert dialog and record a tracking action with the error detail.
 */
package com.drarivo.hncom;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crash.FirebaseCrash;
import com.drarivo.hncom.service.OkHttpLoadingRunnable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login Page
 */

public class LoginActivity extends BaseActivity implements OnClickListener, LoadingTask.LoadingParser<LoginInfo> {
	private static final String CLASS_NAME = "LoginActivity";

	private static final String EVENT_NAME_POST_PARSE = "postParse";

	private EditText userName;
	private EditText password;
	private Button loginButton;

	@SuppressLint("Override")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The "seletedItem" extra, defaulting to 0, is handed to DockView, and the login layout is
		// inflated into the dock's scroll container rather than set directly.
		DockView frame = new DockView(this, getIntent().getIntExtra("seletedItem", 0));
		ViewGroup content = frame.getScrollContainer();
		ViewGroup view = (LinearLayout) View.inflate(this, R.layout.login, content);
		setContentView(frame);

		TextView drariVo = (TextView) findViewById(R.id.login_label_4);
		drariVo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Uri myUri = Uri.parse("http://" + ((TextView) v).getText().toString());
				Intent i = new Intent(Intent.ACTION_VIEW, myUri);
				startActivity(i);
			}
		});
		userName = (EditText) findViewById(R.id.login_user_name);
		password = (EditText) findViewById(R.id.login_password);
		// This is looked up on the inflated view, while the other fields use findViewById on the
		// activity; both find it because the layout sits inside the content view.
		loginButton = (Button) view.findViewById(R.id.login_login_button);
		loginButton.setOnClickListener(this);
	}

	@Override
	protected String getTrackState() {
		return "mobile|login";
	}

	@SuppressLint("Override")
	@Override
	public void onClick(View v) {
		// ensure cookies have been cleared.
		OkHttpLoadingRunnable.clearCookie();
		// Cookies are cleared before validation, so even input that is rejected ends with the
		// cookie store cleared.
		if (validateInput()) {
			// This activity is both context and parser, so the reply comes back through parse and
			// postParse below; loginButton is handed to the task in a View array.
			LoadingTask<LoginInfo> task = new LoadingTask<LoginInfo>(this, this, new View[] { loginButton }, false, true);
			task.execute(LinkBuilder.CURRENT.buildLoginLink(userName.getText().toString(), password.getText()
					.toString()));
		}
	}

	private boolean validateInput() {
		// Stays false unless both checks pass. The pattern needs at least one letter and one digit
		// within 6 to 15 characters of any kind: "abc123" passes, "abcdefg" fails for lack of a
		// digit, and "a1" fails on length.
		boolean flag = false;
		if (userName.getText().length() == 0) {
			// username is invalid
			showInvalidateMessage(R.string.login_invalid_user_name_message);
		} else {
			// use regex instead of the coded logic.
			String expression = "\\A(?=[\\S\\s]*?[a-zA-Z])(?=[\\S\\s]*?[0-9])[\\S\\s]{6,15}\\z";
			// length of password should be from 6 to 15
			if (password.getText().length() > 15 || password.getText().length() < 6
					|| (!password.getText().toString().matches(expression))) {
				// password is invalid
				showInvalidateMessage(R.string.login_invalid_password_message);
			} else {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Shows a retry dialog for a string resource and records it under the default login exception
	 * state; the String overload below does the same for text from the server.
	 */
	private void showInvalidateMessage(int resID) {
		new AlertDialog.Builder(this).setMessage(resID).setTitle(R.string.login_message_title)
				.setPositiveButton(R.string.login_retry_button, null)
				.show();
		trackActionWithErrorDetail(resID);
	}

	private void showInvalidateMessage(String message) {
		new AlertDialog.Builder(this).setMessage(message).setTitle(R.string.login_message_title)
				.setPositiveButton(R.string.login_retry_button, null)
				.show();
		trackActionWithErrorDetail(message);
	}

	@SuppressLint("Override")
	@Override
	public LoginInfo parse(JSONObject json) {
		FirebaseCrash.logcat(Log.DEBUG, CLASS_NAME, "json is null:" + (json == null));
		// The JSON is passed unchanged to ModelParser with null as the first argument; a null
		// return routes postParse to its generic error branch.
		return ModelParser.PARSER.parseLoginInfo(null, json);
	}

	@SuppressLint("Override")
	@Override
	public void postParse(LoginInfo info) {
		// A null result means nothing usable was parsed, so the session is marked logged out and
		// the generic load_error message is shown.
		if (info == null) {
			Session.SESSION.setLoggedIn(false);
			Session.SESSION.setLoginName(null);

            showInvalidateMessage(R.string.load_error);
		} else {
			// Only a code of exactly "0" counts as success; a null code falls to the else branch.
			// The login name stored is the typed text, not a value from the reply.
			if ("0".equals(info.getCode())) {
				Session.SESSION.setLoggedIn(true);
				Session.SESSION.setLoginName(userName.getText().toString());
				requestUserInfo();
			} else {
				Logger.debugUserInterface("%s.%s: User failed to login by wrong name or password.", CLASS_NAME,
						EVENT_NAME_POST_PARSE);
				Logger.debugUserInterface("%s.%s: Call logout to clear privacy data.", CLASS_NAME, EVENT_NAME_POST_PARSE);
				// Session data is cleared before the server's own message is shown to the user.
				Session.SESSION.logout();

				showInvalidateMessage(info.getMessage());

				Logger.debugUserInterface("%s.%s: Before set navigation status, loginButton.clickable='%s'.",
						CLASS_NAME, EVENT_NAME_POST_PARSE, loginButton.isClickable());
				// Sets loginButton's navigation state to enabled so the user can try again after a
				// wrong name or password.
				ScreenHelper.SCREEN.setNavigationEnabled(new View[] { loginButton }, true);
				Logger.debugUserInterface("%s.%s: After set navigation status, loginButton.clickable='%s'.",
						CLASS_NAME, EVENT_NAME_POST_PARSE, loginButton.isClickable());
			}
		}
	}

	/**
	 * Second step of the chain: fetches subscriber info from the plan link. Its task is given no
	 * views and different flags from the login task.
	 */
	private void requestUserInfo() {
		LoadingTask.LoadingParser<SubscriberInfo> parser = new LoadingTask.LoadingParser<SubscriberInfo>() {
			public SubscriberInfo parse(JSONObject json) {
				FirebaseCrash.logcat(Log.DEBUG, CLASS_NAME, "json is null:" + (json == null));
				SubscriberInfo info = ModelParser.PARSER.parseSubscriberInfo(null, json);

				return info;
			}

			@Override
			public void postParse(SubscriberInfo info) {
				// Subscriber info is stored only when non-null, but the track request runs either
				// way, so a failed parse here does not stop the login flow.
				if (info != null) {
					Session.SESSION.setSubscriberInfo(info);
				}
				requestTrackInfo();
			}

			@Override
			public void trackErrorState() {
				LoginActivity.this.trackState("mobile|member|trackinfo|exception", LoginActivity.this.getTrackContextData());
			}
		};
		LoadingTask<SubscriberInfo> task = new LoadingTask<SubscriberInfo>(this, parser, null, true, false);
		task.execute(LinkBuilder.CURRENT.buildMyPlanLink());
	}

	private void requestTrackInfo() {
		LoadingTask.LoadingParser<Map<String, Object>> parser = new LoadingTask.LoadingParser<Map<String, Object>>() {
			public Map<String, Object> parse(JSONObject json) {
				FirebaseCrash.logcat(Log.DEBUG, CLASS_NAME, "json is null:" + (json == null));
				Map<String, Object> map = new HashMap<String, Object>();

				// Copies every non-null value as a string; getString coerces numbers and booleans.
				// For example {"a":1,"b":null} becomes {"a":"1"}. A JSONException on one key is
				// logged with that key and reported, and the loop goes on with the rest.
				Iterator<?> it = json.keys();
				String key = "";
				while (it.hasNext()) {
					key = (String) it.next();
					try {
						if (!json.isNull(key)) {
							map.put(key, json.getString(key));
						}
					} catch (JSONException e) {
						FirebaseCrash.logcat(Log.ERROR, CLASS_NAME, "JSONException: last key from parsing: " + key);
						FirebaseCrash.report(e);
						e.printStackTrace();
					}
				}

				FirebaseCrash.logcat(Log.DEBUG, CLASS_NAME, "trackinfo map # of keys: " + map.size());

				return map;
			}

			@Override
			public void postParse(Map<String, Object> map) {
				Session.SESSION.setTrackInfo(map);

				// The caller must put the class to open in the TargetClass extra; it is read back
				// as a Serializable and cast without a check.
				@SuppressWarnings("unchecked")
				Class<? extends BaseActivity> targetActivityClass = (Class<? extends BaseActivity>) getIntent()
						.getSerializableExtra("TargetClass");
				Intent intent = new Intent(LoginActivity.this, targetActivityClass);
				ProviderCommon.isGuestSearch = false;
				startActivity(intent);
				// Finishing removes the login screen from the back stack once the target activity
				// is started.
				finish();
			}

			@Override
			public void trackErrorState() {
				LoginActivity.this.trackState("mobile|member|trackinfo|exception", LoginActivity.this.getTrackContextData());
			}
		};
		LoadingTask<Map<String, Object>> task = new LoadingTask<Map<String, Object>>(this, parser, null, true, false);
		task.execute(LinkBuilder.CURRENT.buildTrackLink());
	}

	/**
	 * Default track exception state.
	 */
	@Override
	public void trackErrorState() {
		// Login failures are recorded with trackAction, while the nested parsers record their
		// failures with trackState under the trackinfo state.
		trackAction("mobile|login|exception", getTrackContextData());
	}

	public void trackActionWithErrorDetail(String state, int stringResourceId) {
		// Turns the resource id into text with getString and forwards it to the two-string
		// overload.
		trackActionWithErrorDetail(state, getString(stringResourceId));
	}

	public void trackActionWithErrorDetail(int stringResourceId) {
		// Both single-argument overloads use "mobile|login|exception" as the state.
		trackActionWithErrorDetail("mobile|login|exception", stringResourceId);
	}

	public void trackActionWithErrorDetail(String detail) {
		trackActionWithErrorDetail("mobile|login|exception", detail);
	}
}
