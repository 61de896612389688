/*
 * Shows the questions of one help topic passed in the launching intent and filters them by a
 * keyword typed in a search field. setupView reads the topic and draws its full list. The search
 * button and every key event on the field rerun filterQuestionAnswerPairInfoList and redraw
 * through renderQuestionsList, while the clear button empties the field and redraws everything.
 * Each filter starts again from the topic's complete list, so the topic field is not changed after
 * setup. onResume repeats a security check against the login name captured at creation.
 */
package com.drarivo.hncom;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSearchHelpActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener
{
	/**
	 * Topic read from the "helpTopic" extra; its title decides the extra rows in
	 * renderQuestionsList, and its list is the source for every filter.
	 */
	private QuestionAnswerPairGroupInfo questionAnswerPairGroupInfo;
	private LinearLayout contentContainer;
	private ImageButton clearButton;
	private ImageButton searchButton;
	private EditText keywordEdit;
	private String lastLoginName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setupView();
		// Captured once per creation, after setupView, and passed to the security check on every
		// resume.
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	public void setupView()
	{
		DockView parent = new DockView(this, 5);
		ViewGroup container = parent.getScrollContainer();
		LinearLayout view = (LinearLayout) View.inflate(this, R.layout.contact_search_help, container);
		setContentView(parent);
		setTitle("Frequently Asked Questions");

		clearButton = (ImageButton) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);

		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);

		keywordEdit = (EditText) findViewById(R.id.key_words);
		keywordEdit.setOnKeyListener(this);

		contentContainer = (LinearLayout) findViewById(R.id.content_container);

		// The intent must carry a QuestionAnswerPairGroupInfo under "helpTopic", because the next
		// line dereferences it at once.
		questionAnswerPairGroupInfo = (QuestionAnswerPairGroupInfo) getIntent().getSerializableExtra("helpTopic");

		renderQuestionsList(questionAnswerPairGroupInfo.getQuestionAnswerPairInfoList());
	}

	public void renderQuestionsList(List<QuestionAnswerPairInfo> questionList)
	{
		// A null list leaves the rows already shown; an empty list clears them and leaves only the
		// title.
		if (questionList != null)
		{
			contentContainer.removeAllViews();
			iPhoneStyleListGenerator listGenerator = new iPhoneStyleListGenerator(ContactSearchHelpActivity.this);
			listGenerator.setTitle(questionAnswerPairGroupInfo.getTitle());
			for (QuestionAnswerPairInfo question : questionList)
			{
				// The flag is true only when getItemCount() equals questionList.size() - 1, e.g.
				// with three questions only while two items are present. It is always false for
				// the General and Privacy Policy topics, which get one more row after the loop.
				listGenerator.addQuestionListItem(question.getQuestion(), question,
						!questionAnswerPairGroupInfo.getTitle().equals("General")
						&& !questionAnswerPairGroupInfo.getTitle().equals("Privacy Policy")
						&& listGenerator.getItemCount() == questionList.size() - 1);
			}

			if (questionAnswerPairGroupInfo.getTitle().equals("General"))
				listGenerator.addEULAListItem();
			
			if (questionAnswerPairGroupInfo.getTitle().equals("Privacy Policy"))
				listGenerator.addPrivacyPolcyListItem();
			
			contentContainer.addView(listGenerator.getIphoneStyleListContainer());
		}
	}
			

	@Override
	public void onClick(View view)
	{
		if (view == searchButton)
		{
			// Filters the unfiltered list, so each search replaces the previous result rather than
			// narrowing it.
			List<QuestionAnswerPairInfo> questions = questionAnswerPairGroupInfo.getQuestionAnswerPairInfoList();
			ArrayList<QuestionAnswerPairInfo> filteredList = filterQuestionAnswerPairInfoList(questions);
			renderQuestionsList(filteredList);
		}
		else if (view == clearButton)
		{
			keywordEdit.setText("");
			clearButton.setVisibility(View.INVISIBLE);

			renderQuestionsList(questionAnswerPairGroupInfo.getQuestionAnswerPairInfoList());
		}
	}

	private ArrayList<QuestionAnswerPairInfo> filterQuestionAnswerPairInfoList(List<QuestionAnswerPairInfo> questions)
	{
		ArrayList<QuestionAnswerPairInfo> filteredList = new ArrayList<QuestionAnswerPairInfo>();
		if (questions != null)
		{
			String keyWord = keywordEdit.getText().toString().toLowerCase();
			for (QuestionAnswerPairInfo question : questions)
			{
				if (question.getQuestion() != null&& question.getQuestion().toLowerCase().contains(keyWord))
					filteredList.add(question);
			}
		}
		return filteredList;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event)
	{
		if (view == keywordEdit)
		{
			// The clear button is visible only while the field holds text.
			clearButton.setVisibility(keywordEdit.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);

			List<QuestionAnswerPairInfo> questionList = questionAnswerPairGroupInfo.getQuestionAnswerPairInfoList();
			ArrayList<QuestionAnswerPairInfo> filteredList = filterQuestionAnswerPairInfoList(questionList);
			renderQuestionsList(filteredList);
		}
		// Returning false leaves the event unconsumed, so the EditText still handles the key
		// itself.
		return false;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		ScreenHelper.SCREEN.checkSecurity(this, lastLoginName);

	}

	@Override
	protected String getTrackState()
	{
		QuestionAnswerPairGroupInfo questionAnswerPairGroupInfo = (QuestionAnswerPairGroupInfo) getIntent().getSerializableExtra("helpTopic");
		String title = questionAnswerPairGroupInfo.getTitle();
		Map<String, String> map = new HashMap<String, String> ();
		map.put("General", "mobile|faq|general");
		map.put("Privacy Policy", "mobile|faq|privacy");
		map.put("User Name/Password", "mobile|faq|login");
		map.put("My Plan", "mobile|faq|plan");
		map.put("My Provider", "mobile|faq|provider");
		map.put("My ID Card", "mobile|faq|idcard");
		map.put("Bill Pay", "mobile|faq|billpay");
		map.put("Provider Search", "mobile|faq|providersearch");

		// A title not in the map, including one that differs in case or spacing, gives null.
		return map.get(title);
	}

}
