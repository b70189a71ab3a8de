/*
 * Declares the Room schema of four tables, one per entity class, each reached through its DAO
 * getter; Room generates the implementation that MyApplication builds once. At version 1 with no
 * migration, changing an entity's fields needs a version bump and a migration, or Room refuses to
 * open an existing database.
 */
package com.belrerix.mcq.model.room_db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.belrerix.mcq.model.room_db.dao.CategoryEntityDAO;
import com.belrerix.mcq.model.room_db.dao.ModelTestEntityDao;
import com.belrerix.mcq.model.room_db.dao.QuestionEntityDAO;
import com.belrerix.mcq.model.room_db.dao.TagEntityDAO;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.ModelTestEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.model.room_db.entity.TagEntity;

@Database(entities = {CategoryEntity.class, TagEntity.class, QuestionEntity.class, ModelTestEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract CategoryEntityDAO categoryEntityDAO();

    public abstract TagEntityDAO tagEntityDAO();

    public abstract QuestionEntityDAO questionEntityDAO();

    public abstract ModelTestEntityDao modelTestEntityDao();
}
