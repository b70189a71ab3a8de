// Stand-in for libwork's ad configuration (an ad service, not served): the primary loader is enabled.
package com.libwork.libcommon;

public class LibConfig {

    private static final LibConfig sInstance = new LibConfig();

    public static LibConfig getInstance() {
        return sInstance;
    }

    public boolean isPrimaryAdEnabled() {
        return true;
    }
}
