/*
 * Static helpers that fill ad holders, show simple dialogs and build a page-link intent.
 * showBanner and showPlaceholderImage put a scaled launcher icon into a holder layout instead of
 * an ad. showAdWithCallback tries the library's primary ad loader and falls back to loadNativeAd,
 * which sets up an AdLoader on the holder view. createFacebookPageIntent returns an app link or a
 * web link, depending on whether a package is installed.
 */
package com.belrerix.mcq.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.libwork.libcommon.AdLoader;
import com.libwork.libcommon.KPSettings;
import com.libwork.libcommon.LibConfig;
import com.libwork.libcommon.LibUtils;
import com.libwork.libcommon.PrimaryAdLoader;
import com.libwork.libcommon.ResultListener;
import com.mcq.exam.ssc_bangla_math_ict_science_all.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class AdHelper {

    public static boolean adsEnabled;
    public static final com.b.a.a.a.b.c adLock = new com.b.a.a.a.b.c();
    private static List<String> pendingAdIds = new ArrayList<>();
    private static SecureRandom secureRandom = new SecureRandom();

    /**
     * Shows only the launcher-icon placeholder and no ad, padded by paddingDp on all four sides.
     */
    public static void showBanner(Context context, View view, int paddingDp) {
        LinearLayout ll = view.findViewById(R.id.adFrameLayoutHolder);
        showPlaceholderImage(context, ll, paddingDp);
    }

    /**
     * Clears the holder first, so repeated calls leave a single icon. The padding is given in dp
     * and converted to pixels by LibUtils.dpToPx before it is applied to all four sides.
     */
    public static void showPlaceholderImage(final Context context, LinearLayout ll, int paddingDp) {
        ll.removeAllViews();
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(llp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = LibUtils.dpToPx(context, paddingDp);
        imageView.setPadding(padding, padding, padding, padding);
        // Asks for the xxxhdpi version of the icon so it stays sharp when scaled to fill
        // the holder.
        imageView.setImageDrawable(ResourcesCompat.getDrawableForDensity(context.getResources(), R.mipmap.ic_launcher, DisplayMetrics.DENSITY_XXXHIGH, context.getTheme()));
        ll.addView(imageView);
        ll.setGravity(Gravity.CENTER);
    }

    /**
     * Builds a dialog whose single neutral OK button only dismisses it; nothing is reported back
     * to the caller.
     */
    public static void showMessageDialog(Context context, String title, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Finds adFrameLayoutHolder inside the given view and loads into it. Any exception during
     * setup or loading is printed and swallowed, so the caller gets no failure signal from here
     * beyond what the listener reports.
     */
    private static void loadNativeAd(Context context, View view, int adType, int autoRefreshTime, ResultListener adListener) {
        try {
            AdLoader ad = new AdLoader();
            ad.setAdUnitId(LibUtils.getAdUnitId(context, true));
            ad.setAdType(adType);
            ad.setContainer(view.findViewById(R.id.adFrameLayoutHolder));
            ad.setRefreshInterval(autoRefreshTime);
            if (adListener != null) ad.setListener(adListener);
            ad.load(context);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showAdWithCallback(final Context context, final LinearLayout ll, int pid, final ResultListener<Boolean> callback) {
        // The primary loader is tried only when LibConfig enables it and a network is available;
        // otherwise the native loader is used directly with the same callback.
        if(LibConfig.getInstance().isPrimaryAdEnabled() && LibUtils.isNetworkAvailable(context)) {
            // An exception while setting up the primary loader is dropped without logging, and no
            // fallback load is started.
            try {
                PrimaryAdLoader primaryAdLoader = new PrimaryAdLoader();
                primaryAdLoader.init();
                primaryAdLoader.setAdSize(222);
                primaryAdLoader.load(ll, context, new PrimaryAdLoader.Callback() {
                    @Override
                    public void onResult(boolean showDefaultAd, View adView) {
                        // fall back to the native ad when the primary loader shows nothing
                        if(!showDefaultAd) loadNativeAd(context, adView, 2, 0, callback);
                    }
                });
            } catch(Exception ex) {
            }
        } else {
            loadNativeAd(context, ll, 2, 0, callback);
        }
    }

    /**
     * getPackageInfo throws when the package is not installed, which sends control to the catch
     * and the web link. Both links append the page id saved under FB_PAGEID, or the fb_page_id
     * resource when none is saved.
     */
    public static Intent createFacebookPageIntent(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.fbapp_pagelink)+ KPSettings.getInstance(context).getString("FB_PAGEID", context.getString(R.string.fb_page_id))));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.fbweb_pagelink)+ KPSettings.getInstance(context).getString("FB_PAGEID", context.getString(R.string.fb_page_id))));
        }
    }
}
