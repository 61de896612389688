/*
 * Lists every help topic in the session's contact-us data and filters them by a keyword matched
 * against topic titles. setupView draws the full list. The search button and each key event on the
 * field filter the session list again and redraw through renderTopicList, and the clear button
 * empties the field and redraws all topics. The session list is read again each time rather than
 * kept in a field. onResume repeats a security check against the login name captured at creation.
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

public class ContactSearchHelpTopicActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener
{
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
		lastLoginName = Session.SESSION.getSafeLoginName();
	}

	public void setupView()
	{
		DockView parent = new DockView(this, 5);
		ViewGroup container = parent.getScrollContainer();
		LinearLayout view = (LinearLayout) View.inflate(this,
				R.layout.contact_search_help_topic, container);
		setContentView(parent);
		setTitle("Frequently Asked Questions");

		clearButton = (ImageButton) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);

		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);

		keywordEdit = (EditText) findViewById(R.id.key_words);
		keywordEdit.setOnKeyListener(this);

		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		// Session.SESSION.getContactUsInfo() must be non-null here; a null list from it draws
		// nothing.
		ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList = Session.SESSION
				.getContactUsInfo().getHelpQuestionList();

		renderTopicList(helpQuestionList);
	}

	public void renderTopicList(ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList)
	{
		if (helpQuestionList != null)
		{
			// Existing rows are removed first, so each call replaces the whole list; a null list
			// skips this step and leaves the previous rows.
			contentContainer.removeAllViews();
			iPhoneStyleListGenerator listGenerator = new iPhoneStyleListGenerator(ContactSearchHelpTopicActivity.this);
			listGenerator.setTitle(R.string.contact_help_topics);
			for (QuestionAnswerPairGroupInfo groupInfo : helpQuestionList)
			{
				// The flag is true only when getItemCount() equals helpQuestionList.size() - 1,
				// e.g. with four topics only while three items are present.
				listGenerator.addTopicListItem(groupInfo.getTitle(), groupInfo,
						listGenerator.getItemCount() == helpQuestionList.size() - 1);
			}
			contentContainer.addView(listGenerator.getIphoneStyleListContainer());
		}
	}

	@Override
	public void onClick(View view)
	{
		if (view == searchButton)
		{
			ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList = Session.SESSION.getContactUsInfo().getHelpQuestionList();
			ArrayList<QuestionAnswerPairGroupInfo> filteredList = getFilteredList(helpQuestionList);
			renderTopicList(filteredList);
		}
		else if (view == clearButton)
		{
			keywordEdit.setText("");
			clearButton.setVisibility(View.INVISIBLE);

			renderTopicList(Session.SESSION.getContactUsInfo().getHelpQuestionList());
		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event)
	{
		if (view == keywordEdit)
		{
			clearButton.setVisibility(keywordEdit.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);

			ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList = Session.SESSION.getContactUsInfo().getHelpQuestionList();
			ArrayList<QuestionAnswerPairGroupInfo> filteredList = getFilteredList(helpQuestionList);
			renderTopicList(filteredList);
		}
		// Returning false lets the EditText still handle the key.
		return false;
	}

	private ArrayList<QuestionAnswerPairGroupInfo> getFilteredList(ArrayList<QuestionAnswerPairGroupInfo> helpQuestionList)
	{
		ArrayList<QuestionAnswerPairGroupInfo> filteredList = new ArrayList<QuestionAnswerPairGroupInfo>();
		if (helpQuestionList != null)
		{
			// An empty keyword keeps every topic with a non-null title, and matching ignores case,
			// so "bill" finds "Bill Pay".
			String keyWord = keywordEdit.getText().toString().toLowerCase();
			for (QuestionAnswerPairGroupInfo group : helpQuestionList)
			{
				if (group.getTitle() != null && group.getTitle().toLowerCase().contains(keyWord))
					filteredList.add(group);
			}
		}
		return filteredList;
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
       // A constant tracking state, unlike the per-topic mapping on the question screen.
       return "mobile|faq|landing";
	}

}
