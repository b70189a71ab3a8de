// Stand-in for libwork's native ad loader (an ad service, not served): it shows no ad and tells its
// listener false.
package com.libwork.libcommon;

import android.content.Context;
import android.view.View;

public class AdLoader {

    private ResultListener<Boolean> mListener;

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdType(int adType) {
    }

    public void setContainer(View container) {
    }

    public void setRefreshInterval(int seconds) {
    }

    public void setListener(ResultListener<Boolean> listener) {
        mListener = listener;
    }

    public void load(Context context) {
        if (mListener != null) mListener.onResult(false);
    }
}
