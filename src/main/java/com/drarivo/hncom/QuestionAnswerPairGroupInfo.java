/*
 * Serializable model for one titled group of question and answer pairs with an int sequence
 * number. Gson fills the list from the JSON key questions through the annotation, and Columns
 * keeps the key names as constants.
 */
package com.drarivo.hncom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerPairGroupInfo implements Serializable {
	private static final long serialVersionUID = 2468160711998266334L;
	private String title;
	@SerializedName("questions")
	private List<QuestionAnswerPairInfo> questionAnswerPairInfoList = new ArrayList<QuestionAnswerPairInfo>();
	private int sequenceNumber;
	
	public static interface Columns {
		public static final String TITLE = "title";
		public static final String QUESTION_ANSWER_PAIR_INFO_LIST = "questions";
		public static final String SEQUENCE_NUMBER = "id";
	}
	
	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public List<QuestionAnswerPairInfo> getQuestionAnswerPairInfoList() {
		return questionAnswerPairInfoList;
	}


	public void setQuestionAnswerPairInfoList(
			ArrayList<QuestionAnswerPairInfo> questionAnswerPairInfoList) {
		this.questionAnswerPairInfoList = questionAnswerPairInfoList;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
}
