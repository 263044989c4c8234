// Stand-in for the TopOn ad SDK's ATSDK (com.anythink.core.api): init and logging do nothing here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static String getSDKVersionName() {
        return "stub";
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
