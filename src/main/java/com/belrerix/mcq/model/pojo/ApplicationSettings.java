/*
 * Gson fills these fields by name from the asset's applicationSettings object, and with getters
 * only the values are fixed after parsing.
 */
package com.belrerix.mcq.model.pojo;

/**
 * The exam settings in the bundled JSON; exam time is in minutes.
 */
public class ApplicationSettings {

    private float markPerQuestion;
    private float negativeMarking;
    private boolean negativeMarkEnabled;
    private int questionPerExam;
    /**
     * With questionPerExam this sets the time per question: 12 minutes for 25 questions is 720 /
     * 25 = 28.8 s, stored rounded up as 29.
     */
    private int examTimeDuration;

    public float getMarkPerQuestion() {
        return markPerQuestion;
    }

    public float getNegativeMarking() {
        return negativeMarking;
    }

    public boolean getNegativeMarkEnabled() {
        return negativeMarkEnabled;
    }

    public int getQuestionPerExam() {
        return questionPerExam;
    }

    public int getExamTimeDuration() {
        return examTimeDuration;
    }
}
