package com.drarivo.hncom;

import java.io.Serializable;

/**
 * One FAQ entry. The field names match the JSON keys "question" and "answer", so Gson fills it
 * from the faq.json asset; Serializable because it travels as the "question" extra.
 */
public class QuestionAnswerPairInfo implements Serializable {

    private static final long serialVersionUID = -6722912405118536907L;

    /**
     * Gson maps JSON keys by field name, so renaming these breaks filling from faq.json unless an
     * annotation keeps the keys.
     */
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
