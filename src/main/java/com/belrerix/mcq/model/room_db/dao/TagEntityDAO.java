/*
 * Tag table access, holding only the DELETE that the inherited clearAndInsertAll runs first.
 */
package com.belrerix.mcq.model.room_db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.belrerix.mcq.model.room_db.entity.TagEntity;

@Dao
public abstract class TagEntityDAO extends ReplaceAllDAO<TagEntity> {

    @Override
    @Query("DELETE FROM TagEntity")
    protected abstract void deleteAll();
}
