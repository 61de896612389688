/*
 * Shows new_app_dialog over a transparent window background, with HTML text whose links respond to
 * taps; the continue button only finishes the activity.
 */
package com.drarivo.hncom;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NewAppActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_app_dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		TextView textView = (TextView)findViewById(R.id.tv_newappinfo);
		textView.setText(Html.fromHtml(getString(R.string.new_app_popover)));
		// Without LinkMovementMethod, the links from Html.fromHtml would render but ignore taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		
		Button continueButton = (Button) findViewById(R.id.newapp_popover_continue);
		continueButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
				
			}
		});
	}
	

	@Override
	protected String getTrackState() {
		return "mobile|newappdialog";
	}
	

}
