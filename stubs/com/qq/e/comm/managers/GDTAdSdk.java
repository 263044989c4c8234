// Stand-in for the GDT ad SDK's GDTAdSdk and its ad manager (com.qq.e.comm.managers): there is no
// app to open or install, so no dialog is shown and the listener is never called.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdSdk {

    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    /**
     * Returns the number of dialogs shown: always 0.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
