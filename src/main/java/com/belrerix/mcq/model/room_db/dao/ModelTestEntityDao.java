/*
 * Drops the unfinished model tests of one category and keeps finished ones.
 */
package com.belrerix.mcq.model.room_db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;

@Dao
public interface ModelTestEntityDao {

    /**
     * Room stores the boolean as 0 or 1.
     */
    @Query("DELETE FROM ModelTestEntity WHERE examCategory = :examCategory AND completed = 0")
    void deleteIncompleteModelTest(ExamCategory examCategory);
}
