// Stand-in for the app's banner and full-screen ad helper (AdMob): no ad network is here, so it shows no ad.
package com.synezo.photoeditor;

import android.app.Activity;
import android.view.ViewGroup;

public class AdAdmob {

    public AdAdmob(Activity activity) {
    }

    /**
     * Leaves the banner container empty.
     */
    public void BannerAd(ViewGroup container, Activity activity) {
    }

    /**
     * Counts nothing and shows no full-screen ad.
     */
    public static void FullscreenAd_Counter(Activity activity) {
    }
}
