/*
 * Kinds of model test; Room stores a constant as its name, 'EXAM' or 'DAILY'.
 */
package com.belrerix.mcq.model.pojo.exam_category;

public enum ExamCategory {
    EXAM, DAILY
}
