// Stand-in for libwork's LibUtils (not served): dpToPx and isNetworkAvailable compute for real, the
// ad unit id is a plain placeholder.
package com.libwork.libcommon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LibUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String getAdUnitId(Context context, boolean isNative) {
        return "ad-unit";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
