/*
 * A category row; parentId holds another category's id, and getTotalSubCategory counts rows by it.
 */
package com.belrerix.mcq.model.room_db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CategoryEntity {

    @PrimaryKey
    public int id;
    public int parentId;
    public String name;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }
}
