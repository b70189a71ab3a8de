/*
 * Checks AdHelper's views and intents on a launched MainActivity. Each test starts with
 * MainActivityTest.start, so the import and its own ad call have settled first. It covers the
 * banner placeholder, the message dialog, the ad callback with and without a network, and the
 * Facebook page link, which depends on installed apps and a stored page id.
 */
package com.belrerix.mcq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrerix.mcq.activity.MainActivity;
import com.belrerix.mcq.activity.MainActivityTest;
import com.libwork.libcommon.KPSettings;
import com.libwork.libcommon.LibUtils;
import com.mcq.exam.ssc_bangla_math_ict_science_all.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void showBannerKeepsOnePaddedPlaceholder() throws Exception {
        MainActivity activity = MainActivityTest.start();
        // Given the content root rather than the holder, showBanner is expected to reach
        // adFrameLayoutHolder inside it. Two calls after start's 16 dp placeholder must leave one
        // image padded 10 dp.
        AdHelper.showBanner(activity, activity.findViewById(android.R.id.content), 10);
        AdHelper.showBanner(activity, activity.findViewById(android.R.id.content), 10);
        LinearLayout holder = activity.findViewById(R.id.adFrameLayoutHolder);
        assertEquals(1, holder.getChildCount());
        ImageView image = (ImageView) holder.getChildAt(0);
        // dp times density, rounded: at density 1.5, 10 dp gives 15 px.
        int padding = LibUtils.dpToPx(activity, 10);
        assertEquals(List.of(padding, padding, padding, padding),
                List.of(image.getPaddingLeft(), image.getPaddingTop(), image.getPaddingRight(), image.getPaddingBottom()));
        assertNotNull(image.getDrawable());
    }

    @Test
    public void messageDialogShowsTextAndOkDismissesIt() throws Exception {
        MainActivity activity = MainActivityTest.start();
        AdHelper.showMessageDialog(activity, "Title", "Message");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK is the neutral button; the dismissal runs through the main looper, hence the idle
        // before the check.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adWithCallbackReachesNativeLoaderWithNetworkUpAndDown() throws Exception {
        MainActivity activity = MainActivityTest.start();
        LinearLayout holder = activity.findViewById(R.id.adFrameLayoutHolder);
        List<Boolean> results = new ArrayList<>();
        AdHelper.showAdWithCallback(activity, holder, 0, results::add);
        // Without an active network, LibUtils.isNetworkAvailable is false for the second call.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AdHelper.showAdWithCallback(activity, holder, 0, results::add);
        // Two results in all, both false, network or not.
        assertEquals(List.of(false, false), results);
    }

    @Test
    public void facebookPageIntentPicksAppOrWebLinkAndPageId() throws Exception {
        MainActivity activity = MainActivityTest.start();
        // No Facebook app is installed yet, so the link is the web address with the default page
        // id.
        assertEquals("https://www.facebook.com/100000000000000", link(activity));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/100000000000000", link(activity));
        // A stored FB_PAGEID replaces the default id.
        KPSettings.getInstance(activity).put("FB_PAGEID", "42");
        assertEquals("fb://page/42", link(activity));
    }

    private static String link(MainActivity activity) {
        return AdHelper.createFacebookPageIntent(activity).getData().toString();
    }
}
