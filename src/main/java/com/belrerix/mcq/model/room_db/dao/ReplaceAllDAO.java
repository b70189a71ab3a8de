/*
 * Subclasses give deleteAll its DELETE query, and Room generates insertAll.
 */
package com.belrerix.mcq.model.room_db.dao;

import androidx.room.Insert;
import androidx.room.Transaction;

import java.util.List;

/**
 * Replaces all rows of one table in one transaction.
 */
public abstract class ReplaceAllDAO<T> {

    @Insert
    protected abstract void insertAll(List<T> items);

    protected abstract void deleteAll();

    /**
     * Delete and insert commit together, so readers never see the table half-replaced. A failed
     * insert, such as a duplicate id, rolls the delete back.
     */
    @Transaction
    public void clearAndInsertAll(List<T> items) {
        deleteAll();
        insertAll(items);
    }
}
