/*
 * A tag row: numeric id and name.
 */
package com.belrerix.mcq.model.room_db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TagEntity {

    @PrimaryKey
    public int id;
    public String name;
}
