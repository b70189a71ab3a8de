/*
 * A question row: its text, four option texts and the answer text, filed under a category through
 * categoryId.
 */
package com.belrerix.mcq.model.room_db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class QuestionEntity {

    @PrimaryKey
    public int id;
    public int categoryId;
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String answer;
}
