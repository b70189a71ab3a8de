/*
 * Starts the question-bank import as soon as the screen is created and reacts to its one report. A
 * parse result asks AdHelper for an ad in the same holder, and an error shows the exception's
 * message in a dialog. The activity registers itself before calling parseJson, so the handler
 * already has a listener when it reports.
 */
package com.belrerix.mcq.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.JsonParserHandler;
import com.belrerix.mcq.util.AdHelper;
import com.google.gson.Gson;
import com.mcq.exam.ssc_bangla_math_ict_science_all.R;

/**
 * Launcher: shows the ad placeholder and imports the bundled question bank.
 */
public class MainActivity extends AppCompatActivity implements JsonParserHandler.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 16 is the image padding in dp.
        AdHelper.showBanner(this, findViewById(R.id.adFrameLayoutHolder), 16);
        JsonParserHandler jsonParserHandler = new JsonParserHandler(this, MyApplication.getInstance().getAppDatabase(), new Gson());
        jsonParserHandler.registerListener(this);
        jsonParserHandler.parseJson();
    }

    @Override
    public void onJsonParsed(boolean isNew) {
        AdHelper.showAdWithCallback(this, findViewById(R.id.adFrameLayoutHolder), 16, null);
    }

    @Override
    public void onError(Exception ex) {
        AdHelper.showMessageDialog(this, "Error", ex.getMessage());
    }
}
