/*
 * Creates the app-wide KPSettings store and Room database once, in onCreate, and hands them out
 * through the static getInstance, which returns null until the framework has run onCreate.
 */
package com.belrerix.mcq.application;

import android.app.Application;

import androidx.room.Room;

import com.belrerix.mcq.model.room_db.AppDatabase;
import com.libwork.libcommon.KPSettings;

/**
 * Holds the app's one settings store and its Room database.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;
    private KPSettings mKPSettings;
    private AppDatabase mAppDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mKPSettings = KPSettings.getInstance(this);
        // Room opens the file only on first use, and its queries throw on the main thread because
        // allowMainThreadQueries is not set.
        mAppDatabase = Room.databaseBuilder(this, AppDatabase.class, "mcq_database").build();
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    public KPSettings getKPSettings() {
        return mKPSettings;
    }

    public AppDatabase getAppDatabase() {
        return mAppDatabase;
    }
}
