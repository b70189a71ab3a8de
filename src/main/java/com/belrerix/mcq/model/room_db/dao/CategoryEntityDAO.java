/*
 * Category table access; clearAndInsertAll is inherited and runs the DELETE supplied here.
 */
package com.belrerix.mcq.model.room_db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

@Dao
public abstract class CategoryEntityDAO extends ReplaceAllDAO<CategoryEntity> {

    @Override
    @Query("DELETE FROM CategoryEntity")
    protected abstract void deleteAll();

    @Query("SELECT * FROM CategoryEntity")
    public abstract List<CategoryEntity> getAllCategories();

    /**
     * Counts direct children only, not deeper levels, and gives 0 for an id with none.
     */
    @Query("SELECT COUNT(*) FROM CategoryEntity WHERE parentId = :id")
    public abstract int getTotalSubCategory(int id);
}
