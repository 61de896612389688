/*
 * Shows the single question and answer passed in the launching intent under the "question" extra,
 * formats both through string resources, and repeats the login security check on resume.
 */
package com.drarivo.hncom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ContactSearchHelpDetailsActivity extends Activity {
	private LinearLayout contentContainer;
	private String lastLoginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupView();
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	public void setupView() {
		DockView parent = new DockView(this, 5);
		ViewGroup container = parent.getScrollContainer();
		LinearLayout view = (LinearLayout) View.inflate(this, R.layout.contact_search_help_details, container);
		setContentView(parent);
		setTitle("Frequently Asked Questions");

		contentContainer = (LinearLayout) findViewById(R.id.content_container);

		renderQuestionAnswerPair((QuestionAnswerPairInfo) getIntent()
				.getSerializableExtra("question"));
	}

	public void renderQuestionAnswerPair(QuestionAnswerPairInfo question) {
		// A missing or null extra leaves the content container empty instead of failing.
		if (question != null) {
			iPhoneStyleListGenerator listGenerator = new iPhoneStyleListGenerator(
					ContactSearchHelpDetailsActivity.this);
			// R.string.contact_q and R.string.contact_a must each hold a format specifier that
			// takes one string argument: the question text here and the answer text on the next
			// line.
			listGenerator.setTitle(String.format(getResources().getString(R.string.contact_q), question.getQuestion()));
			listGenerator.addQuestionDetailListItem(String.format(getResources().getString(R.string.contact_a), question.getAnswer()));
			contentContainer.addView(listGenerator
					.getIphoneStyleListContainer());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);
	}
}
