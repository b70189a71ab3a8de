// Stand-in for libwork's result callback (not served).
package com.libwork.libcommon;

public interface ResultListener<T> {
    void onResult(T result);
}
