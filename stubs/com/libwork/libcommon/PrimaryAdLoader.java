// Stand-in for libwork's primary ad loader (an ad service, not served): it shows no ad and answers
// false with the holder, so that the caller falls back to its native ad there.
package com.libwork.libcommon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class PrimaryAdLoader {

    public interface Callback {
        void onResult(boolean showDefaultAd, View adView);
    }

    public void init() {
    }

    public void setAdSize(int adSize) {
    }

    public void load(LinearLayout holder, Context context, Callback callback) {
        callback.onResult(false, holder);
    }
}
