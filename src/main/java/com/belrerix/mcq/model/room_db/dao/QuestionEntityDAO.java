/*
 * Question table access: whole-table replacement through the inherited clearAndInsertAll, plus a
 * count of the questions filed under one category id, 0 when there are none.
 */
package com.belrerix.mcq.model.room_db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

@Dao
public abstract class QuestionEntityDAO extends ReplaceAllDAO<QuestionEntity> {

    @Override
    @Query("DELETE FROM QuestionEntity")
    protected abstract void deleteAll();

    @Query("SELECT COUNT(*) FROM QuestionEntity WHERE categoryId = :id")
    public abstract int getTotalQuestionUnderCategory(int id);
}
