/*
 * Runs JsonParserHandler against the bundled asset and the app's Room database. parse registers a
 * listener, starts an import and pumps the main looper until one report arrives. The first test
 * checks what a first import stores, and that a second import reports false and keeps earned
 * points. The second test expects an IOException when no asset can be read, and a clean import
 * after it.
 */
package com.belrerix.mcq.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belrerix.mcq.application.MyApplication;
import com.google.gson.Gson;
import com.libwork.libcommon.KPSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonParserHandlerTest {

    private final List<Object> mResults = new ArrayList<>();

    /** Runs one import and returns what it reported: isNew, or the exception. */
    private Object parse(Context context) throws InterruptedException {
        JsonParserHandler handler = new JsonParserHandler(context, MyApplication.getInstance().getAppDatabase(), new Gson());
        handler.registerListener(new JsonParserHandler.Listener() {
            @Override
            public void onJsonParsed(boolean isNew) {
                report(isNew);
            }

            @Override
            public void onError(Exception ex) {
                report(ex);
            }
        });
        handler.parseJson();
        // Each pass sleeps 10 ms and idles the main looper so a posted report can run; after 1000
        // passes with none, remove(0) throws and the test fails.
        for (int i = 0; i < 1000 && mResults.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return mResults.remove(0);
    }

    private void report(Object result) {
        // If a report came on another thread, this throws there, mResults stays empty, and the
        // test fails at remove(0) instead.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        mResults.add(result);
    }

    private static int count(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void firstImportStoresBankAndSettingsAndLaterImportsKeepThem() throws Exception {
        MyApplication app = MyApplication.getInstance();
        KPSettings settings = app.getKPSettings();
        SupportSQLiteDatabase db = app.getAppDatabase().getOpenHelper().getWritableDatabase();
        // Two unfinished tests, one per category, and one finished DAILY test. After the import
        // only the finished row may remain, so unfinished tests of both categories must go.
        db.execSQL("INSERT INTO ModelTestEntity (examCategory, completed) VALUES ('EXAM', 0), ('DAILY', 0), ('DAILY', 1)");

        assertEquals(true, parse(app));
        assertEquals(List.of(3, 1, 3), List.of(count(db, "SELECT COUNT(*) FROM CategoryEntity"),
                count(db, "SELECT COUNT(*) FROM TagEntity"), count(db, "SELECT COUNT(*) FROM QuestionEntity")));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM ModelTestEntity WHERE completed = 1"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM ModelTestEntity WHERE completed = 0"));
        // 12 minutes for 25 questions is 28.8 s a question, rounded up.
        assertEquals(29, app.getSharedPreferences("kp_settings", Context.MODE_PRIVATE).getLong("_key_time_per_ques_", 0));
        // The -1 default lets the check tell a missing "1_0" key from a stored 0.
        assertEquals(List.of(2, 1, -1), List.of(settings.getInt("2_1"), settings.getInt("3_1"), settings.getInt("1_0", -1)));
        assertEquals(100, settings.getInt("_key_total_points_earned_"));
        assertEquals("2026-08-01 00:00:00", settings.getString("_key_app_data_date_time_", null));

        settings.put("_key_total_points_earned_", 250);
        assertEquals(false, parse(app));
        assertEquals(250, settings.getInt("_key_total_points_earned_"));
    }

    @Test
    public void unreadableAssetReportsErrorAndNextRunImports() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Same app and preferences, but with a package name the test expects to have no readable
        // asset. getApplicationContext returns the wrapper, so that name holds there too.
        Context noAsset = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return "missing";
            }
        };
        assertTrue(parse(noAsset) instanceof IOException);
        assertEquals(0, app.getKPSettings().getInt("_key_app_version_code"));
        assertEquals(true, parse(app));
    }
}
