// Stand-in for the TopOn ad SDK's ATRewardVideoAd (com.anythink.rewardvideo.api): every load succeeds,
// and show plays the video through (play start, then play end, reward and close). Callbacks arrive on
// the main looper. One video plays at a time: a show while one plays is ignored.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean playing;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (playing) {
            return;
        }
        playing = true;
        final ATAdInfo adInfo = new ATAdInfo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(adInfo);
                // The rest comes after whatever the start posted, as the video takes a while.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardedVideoAdPlayEnd(adInfo);
                        listener.onReward(adInfo);
                        playing = false;
                        listener.onRewardedVideoAdClosed(adInfo);
                    }
                });
            }
        });
    }
}
