/*
 * Robolectric test of the launcher; the ad tests reuse its start helper. start builds MainActivity
 * through the launch intent, waits for the background import to store its date setting, then runs
 * the main looper so the queued report and its ad call finish. The test then checks for one image
 * placeholder in the holder, a stored version code of 1 and no error dialog.
 */
package com.belrerix.mcq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrerix.mcq.application.MyApplication;
import com.libwork.libcommon.KPSettings;
import com.mcq.exam.ssc_bangla_math_ict_science_all.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the app's launcher activity as the manifest declares it and waits for its import. */
    public static MainActivity start() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        KPSettings settings = MyApplication.getInstance().getKPSettings();
        // The import stores the asset's date last, just before it reports to its listeners.
        for (int i = 0; i < 1000 && settings.getString("_key_app_data_date_time_", null) == null; i++) {
            Thread.sleep(10);
        }
        // The report comes just after the date is stored, so this pause lets it be posted before
        // idle runs it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsPlaceholderAndImportsQuestionBank() throws Exception {
        MainActivity activity = start();
        LinearLayout holder = activity.findViewById(R.id.adFrameLayoutHolder);
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof ImageView);
        // The import stores version code 1; a failed one leaves 0.
        assertEquals(1, MyApplication.getInstance().getKPSettings().getInt("_key_app_version_code"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
