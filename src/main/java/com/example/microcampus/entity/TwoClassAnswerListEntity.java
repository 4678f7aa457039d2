/*
 * Holds answer, is_right, qid and selections, all as Strings that are null until set.
 */
package com.example.microcampus.entity;

public class TwoClassAnswerListEntity {

    private String answer;
    /**
     * A text flag, so a check against it compares strings and must allow for null.
     */
    private String is_right;
    private String qid;
    /**
     * Not compared with answer anywhere here.
     */
    private String selections;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getSelections() {
        return selections;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }
}
