/*
 * Gson matches the asset's top-level keys to these field names and reads categories, tags and
 * questions straight into the Room entity classes, so entity field names are also JSON keys. A key
 * missing from the JSON leaves its field null.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.model.room_db.entity.TagEntity;

import java.util.List;

/**
 * The whole bundled question bank, as Gson reads it from the asset.
 */
public class JsonEntity {

    private String date;
    private ApplicationSettings applicationSettings;
    private List<CategoryEntity> categories;
    private List<TagEntity> tags;
    private List<QuestionEntity> questions;

    public String getDate() {
        return date;
    }

    public ApplicationSettings getApplicationSettings() {
        return applicationSettings;
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public List<TagEntity> getTags() {
        return tags;
    }

    public List<QuestionEntity> getQuestions() {
        return questions;
    }
}
