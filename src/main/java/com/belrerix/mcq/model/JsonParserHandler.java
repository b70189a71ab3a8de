/*
 * Loads bundled exam data from a JSON asset into the Room database on a background thread and
 * reports the outcome to listeners on the main thread. parseJson starts a thread that runs
 * initAll, which is synchronized, so overlapping calls run one after another. initAll skips the
 * import when the stored version code is already 1 or when the asset's date matches the saved one.
 * Otherwise it stores the scoring and timing settings, replaces categories, tags and questions,
 * records question counts per leaf category, removes incomplete model tests, and finally saves the
 * version code and date. Every callback goes through post, so listeners always run on the main
 * looper.
 */
package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.common.ObservableBaseModelHandler;
import com.belrerix.mcq.model.pojo.ApplicationSettings;
import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.JsonEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.dao.CategoryEntityDAO;
import com.belrerix.mcq.model.room_db.dao.QuestionEntityDAO;
import com.belrerix.mcq.model.room_db.dao.TagEntityDAO;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.model.room_db.entity.TagEntity;
import com.google.gson.Gson;
import com.libwork.libcommon.KPSettings;
import com.mcq.exam.ssc_bangla_math_ict_science_all.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class JsonParserHandler extends ObservableBaseModelHandler<JsonParserHandler.Listener> {

    /**
     * Bound to the main looper, so every listener callback queued through post runs on the UI
     * thread.
     */
    private Handler mHandler;
    private AppDatabase mAppDatabase;
    private Gson mGson;
    private KPSettings mKPSettings;
    private Context mContext;

    /**
     * Each initAll run posts either onJsonParsed or onError to each listener registered at that
     * moment; isNew is true only when the asset was actually imported.
     */
    public interface Listener {
        void onJsonParsed(boolean isNew);

        void onError(Exception ex);
    }

    public JsonParserHandler(Context context, AppDatabase appDatabase, Gson gson) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        mAppDatabase = appDatabase;
        mGson = gson;
        mKPSettings = MyApplication.getInstance().getKPSettings();
    }

    private synchronized void initAll() {
        try {
            int apVersion = mKPSettings.getInt("_key_app_version_code");
            // Seeds the points balance from the default_points resource only when no value exists
            // yet (read as -1), so earned points are kept across later imports.
            if (mKPSettings.getInt("_key_total_points_earned_", -1) == -1) {
                int total = mContext.getResources().getInteger(R.integer.default_points);
                mKPSettings.put("_key_total_points_earned_", total);
            }
            // While the stored version code is 1, the asset is never opened and listeners only
            // hear onJsonParsed(false).
            if (apVersion == 1) {
                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onJsonParsed(false);
                        }
                    });
                }
                return;
            }
            JsonEntity json;
            // The asset is named after the package, so a package a.b opens a.b.json.
            // Try-with-resources closes the reader even when Gson throws, and that exception then
            // reaches the outer catch.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mContext.getAssets()
                            .open(mContext.getApplicationContext().getPackageName() + ".json")))) {

                // parse the bundled json into a JsonEntity object
                json = mGson.fromJson(reader, JsonEntity.class);
            }

            // A missing stored date reads as "0", so a first run goes on to import. Matching
            // ignores case, and a null date in the asset always forces the import.
            String curDateJson = mKPSettings.getString("_key_app_data_date_time_", "0");
            String dateJson = json.getDate();

            if (dateJson != null && curDateJson.equalsIgnoreCase(dateJson)) {
                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onJsonParsed(false);
                        }
                    });
                }
                return;
            }

            if (json.getApplicationSettings() != null) {

                // The whole settings object is also kept as JSON, besides the single values
                // written below.
                mKPSettings.put("_key_settings_format_", mGson.toJson(json.getApplicationSettings()));
                ApplicationSettings settings = json.getApplicationSettings();

                // set mark per ques from APP_SETTING
                mKPSettings.put("key_mark_per_ques_", settings.getMarkPerQuestion());

                // set negative mark per ques from APP_SETTING
                mKPSettings.put("_key_negative_mark_per_ques_", settings.getNegativeMarking());

                // set negative marker enabled or disabled from APP_SETTING
                mKPSettings.put("_key_negative_mark_enabled_", settings.getNegativeMarkEnabled());

                // save question per exam from json
                mKPSettings.put("_key_ques_per_exam_", settings.getQuestionPerExam());

                // calculate and save time per question from exam-time settings
                long secPerQuestion = (long) Math.ceil((settings.getExamTimeDuration() * 60f) / settings.getQuestionPerExam());
                // The value is rounded up so the summed time per exam is never shorter than the
                // duration: 10 minutes for 7 questions gives ceil(600 / 7) = ceil(85.7) = 86
                // seconds, and 86 × 7 = 602.
                mKPSettings.put("_key_time_per_ques_", secPerQuestion);
            }

            // Each of the three tables is replaced through clearAndInsertAll. All three must be
            // written before saveTotalQPerLeafInSharedPref, which counts from the database.
            insertCategories(json.getCategories(), mAppDatabase.categoryEntityDAO());
            insertTags(json.getTags(), mAppDatabase.tagEntityDAO());
            insertQuestions(json.getQuestions(), mAppDatabase.questionEntityDAO());

            saveTotalQPerLeafInSharedPref(mKPSettings);

            //Delete uncompleted Model Test when new json data comes
            deleteIncompleteModelTest(ExamCategory.EXAM);
            deleteIncompleteModelTest(ExamCategory.DAILY);

            // The stored question total changes only when the asset lists questions; otherwise the
            // previous value stays.
            if (json.getQuestions() != null) mKPSettings.put("_key_total_questions_set_", json.getQuestions().size());
            // The version code and date are saved only after every import step has succeeded. An
            // exception earlier leaves them unchanged, so the next call retries the full import.
            mKPSettings.put("_key_app_version_code", 1);
            mKPSettings.put("_key_app_data_date_time_", dateJson);
            for (final Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onJsonParsed(true);
                    }
                });
            }
        } catch (Exception ex) {
            // Any failure, such as a missing asset or a database error, is printed and then
            // forwarded to each listener as onError on the main thread.
            ex.printStackTrace();
            for (final Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(ex);
                    }
                });
            }
        }
    }

    /**
     * Returns at once; the work runs on a new thread, and results arrive only through the Listener
     * callbacks.
     */
    public void parseJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initAll();
            }
        }).start();
    }

    private void post(final Runnable r) {
        if (mHandler != null) {
            mHandler.post(r);
        }
    }

    // SAVE ALL EXAM_CATEGORIES TO DATABASE
    private void insertCategories(List<CategoryEntity> categories, CategoryEntityDAO categoryEntityDAO) {
        categoryEntityDAO.clearAndInsertAll(categories);
    }

    // SAVE ALL TAGS TO DATABASE
    private void insertTags(List<TagEntity> tags, TagEntityDAO tagEntityDAO) {
        tagEntityDAO.clearAndInsertAll(tags);
    }

    //SAVE ALL QUESTIONS TO DATABASE
    private void insertQuestions(List<QuestionEntity> questions, QuestionEntityDAO questionEntityDAO) {
        questionEntityDAO.clearAndInsertAll(questions);
    }

    // Delete uncompleted Model Test when new json data comes
    private void deleteIncompleteModelTest(ExamCategory examCategory) {
        mAppDatabase.modelTestEntityDao().deleteIncompleteModelTest(examCategory);
    }

    /**
     * Stores the question count of each leaf category (one with no subcategories) under the key
     * id_parentId. For example, category 5 with parent 2 holding 30 questions gives 5_2 = 30.
     * Categories that have children get no entry.
     */
    private void saveTotalQPerLeafInSharedPref(KPSettings kpSettings) {
        List<CategoryEntity> categories = mAppDatabase.categoryEntityDAO().getAllCategories();
        int totalQ = 0, totalChild = 0;
        for (CategoryEntity category : categories) {
            totalChild = mAppDatabase.categoryEntityDAO().getTotalSubCategory(category.getId());
            if (totalChild == 0) {
                totalQ = mAppDatabase.questionEntityDAO().getTotalQuestionUnderCategory(category.getId());
                kpSettings.put(category.getId() + "_" + category.getParentId(), totalQ);
            }
        }
    }
}
