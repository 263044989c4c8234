// Stand-in for the TopOn ad SDK's ATSplashAd (com.anythink.splashad.api): there is never a splash ad.
// isAdReady is false and loadAd answers on the main looper with onNoAdError (no fill).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {

    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAdError(new AdError("4001", "no fill"));
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
