package com.drarivo.hncom;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Displays the plan's benefit schedule document in a WebView. The URL is built by LinkBuilder from
 * the sob link of the subscriber info in Session.SESSION. JavaScript and built-in zoom are
 * enabled, and the default cache mode is used. Unlike the other screens it extends Activity
 * directly, so it has no dock or tracking state. Each lifecycle callback logs its event name
 * through Logger. On each resume, ScreenHelper.checkSecurity receives the login name captured at
 * the end of onCreate.
 */
public class MyPlanBenefitScheduleDocumentActivity extends Activity {
	private static final String CLASS_NAME = "MyPlanBenefitScheduleDocumentActivity";

	private static final String EVENT_NAME_ON_CREATE = "onCreate";
	private static final String EVENT_NAME_ON_START = "onStart";
	private static final String EVENT_NAME_ON_RESTART = "onRestart";
	private static final String EVENT_NAME_ON_RESUME = "onResume";
	private static final String EVENT_NAME_ON_PAUSE = "onPause";
	private static final String EVENT_NAME_ON_STOP = "onStop";
	private static final String EVENT_NAME_ON_DESTROY = "onDestroy";

	private WebView documentViewer;

	private String lastLoginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debugUserInterface("%s.%s: Creating...", CLASS_NAME, EVENT_NAME_ON_CREATE);

		setContentView(R.layout.my_plan_benefit_schedule_document);
		this.setTitle("My Plan");

		documentViewer = (WebView) findViewById(R.id.document_viewer);
		WebSettings webSettings = documentViewer.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// Requires subscriber info in the session; its sob link is turned into the full document
		// URL, which is logged before loading.
		String documentLink = LinkBuilder.CURRENT.buildBenefitScheduleDocumentLink(Session.SESSION.getSubscriberInfo()
				.getSobLink());
		Logger.debugWebService("%s.%s: documentLink='%s'.", CLASS_NAME, EVENT_NAME_ON_CREATE, documentLink);
		documentViewer.loadUrl(documentLink);
		
		
		// Taken after the load starts, in the same create pass, for the resume-time security
		// check.
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.debugUserInterface("%s.%s: Starting...", CLASS_NAME, EVENT_NAME_ON_START);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.debugUserInterface("%s.%s: Re-starting...", CLASS_NAME, EVENT_NAME_ON_RESTART);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debugUserInterface("%s.%s: Resuming...", CLASS_NAME, EVENT_NAME_ON_RESUME);
		// Called after the log line on every resume, including the first one after onCreate.
		ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debugUserInterface("%s.%s: Pausing...", CLASS_NAME, EVENT_NAME_ON_PAUSE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debugUserInterface("%s.%s: Stoping...", CLASS_NAME, EVENT_NAME_ON_STOP);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debugUserInterface("%s.%s: Destroying...", CLASS_NAME, EVENT_NAME_ON_DESTROY);
	}

}
