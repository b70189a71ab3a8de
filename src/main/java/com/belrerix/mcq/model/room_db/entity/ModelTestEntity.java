/*
 * Row for a started model test; an id of 0 on insert lets Room assign the next id.
 */
package com.belrerix.mcq.model.room_db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;

/**
 * A model test that the user started; completed is false until it is finished.
 */
@Entity
public class ModelTestEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public ExamCategory examCategory;
    public boolean completed;
}
