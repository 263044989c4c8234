/*
 * Wraps the TopOn (AnyThink) ad SDK for one activity. Construction initialises the SDK, and
 * showSplashAd loads or shows a splash ad in a given container. The reward-video methods share one
 * ATRewardVideoAd, created lazily. The flags showOnLoad, adReady and rewarded carry state between
 * calls and listener events, so a show can wait for a pending load and each play preloads the next
 * ad. The reward listener reads the adCallBack field, which showRewardVideoAd must set before any
 * reward event fires.
 */
package com.synezo.photoeditor.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.util.HashMap;
import java.util.Map;

public class TopOnAd {

    private String TAG = "TopOn";
    /**
     * appid and appKey are passed to ATSDK.init, which runs on every construction.
     */
    private String appid = "YOUR_TOPON_APP_ID";
    private String appKey = "YOUR_TOPON_APP_KEY";
    private ATSplashAd splashAd;
    private Activity mActivity;
    ATRewardVideoAd mRewardVideoAd;
    String rewardTopOnPlacementID;
    AdCallBack adCallBack;
    // A loaded ad waits for showRewardVideoAd unless a show is waiting for the load.
    boolean showOnLoad, adReady, rewarded;

    /**
     * Leaves rewardTopOnPlacementID null, while showSplashAd passes its own fixed placement to
     * ATSplashAd.
     */
    public TopOnAd(Activity mActivity) {
        init(mActivity);
    }

    public TopOnAd(Activity mActivity,String rewardTopOnPlacementID) {
        this.rewardTopOnPlacementID = rewardTopOnPlacementID;
        init(mActivity);
    }


    void init(Activity activity) {
        this.mActivity = activity;
        // Direct download is switched off on the Toutiao adapter before ATSDK.init runs, so the
        // setting is in place for the first requests.
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        ATSDK.setNetworkLogDebug(false);
        Log.i(TAG, ATSDK.getSDKVersionName());
        ATSDK.init(activity, appid, appKey);
    }



    public void showSplashAd(FrameLayout container, AdCallBack adCallBack) {

        // A new ATSplashAd is built on each call. Its listener uses the adCallBack parameter, not
        // the field, and calls onOk on timeout, on no ad and on dismissal, but never onStart or
        // onError.
        splashAd = new ATSplashAd(mActivity,
                "b65cf0df02c02b",
                new ATSplashExListener() {
                    @Override
                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                    }

                    @Override
                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                        // Only GDT download confirmations get a dialog, built from the app info
                        // URL and confirm callback; other networks' confirmations get nothing
                        // here.
                        if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                            GDTDownloadFirmInfo firmInfo = (GDTDownloadFirmInfo) atNetworkConfirmInfo;
                            new DownloadApkConfirmDialogWebView(context, firmInfo.appInfoUrl, firmInfo.confirmCallBack).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(boolean isTimeout) {
                        Log.i(TAG, "SplashAd isTimeout:" + isTimeout);
                        // A late load is not shown; the timeout path reports onOk through
                        // onAdLoadTimeout instead.
                        if (!isTimeout) {
                            splashAd.show(mActivity, container);
                        }
                    }

                    @Override
                    public void onAdLoadTimeout() {
                        adCallBack.onOk();
                        Log.i(TAG, "SplashAd onAdLoadTimeout");
                    }

                    @Override
                    public void onNoAdError(AdError adError) {
                        adCallBack.onOk();
                        Log.i(TAG, "SplashAd" + adError.getCode() + adError.getDesc());
                    }

                    @Override
                    public void onAdClick(ATAdInfo atAdInfo) {
                        Log.i(TAG, "onAdClick" + atAdInfo.getDismissType());
                    }

                    @Override
                    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                        Log.i(TAG, String.valueOf(splashAdExtraInfo.getDismissType()));
                        splashAdExtraInfo.getDismissType();

                        adCallBack.onOk();
                    }

                    @Override
                    public void onAdShow(ATAdInfo entity) {

                    }
                }, 5000);
        int width = UIUtils.getScreenWidthInPx(mActivity);
        int height = UIUtils.getScreenHeight(mActivity);

        // Screen width and height are set as local extras before the ready check and the load, so
        // the request is sized to the full screen.
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        splashAd.setLocalExtra(localMap);

        // If the SDK already reports an ad ready, the splash shows at once; otherwise loadAd
        // starts a request and onAdLoaded shows the result.
        if (splashAd.isAdReady()) {
            splashAd.show(mActivity, container);
        } else {
            splashAd.loadAd();

        }
    }


    /**
     * onStart fires when a reward video starts playing. onError fires on a play failure, an early
     * close, or a failed load that a show was waiting for. onOk fires when a reward is earned or a
     * splash ends.
     */
    public interface AdCallBack {
        void onStart();

        void onError();

        void onOk();
    }

    /**
     * The ad and its listener are created only on the first call, and later calls only reload. With
     * show, the ad this load brings plays at once; otherwise it is kept for showRewardVideoAd.
     */
    public void loadRewardVideoAd(Boolean show) {
        showOnLoad = show;
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(mActivity,rewardTopOnPlacementID);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // Traced: the first showRewardVideoAd sets showOnLoad, so this load plays at
                    // once and clears the flag. The reload from onRewardedVideoAdPlayStart then
                    // finds the flag false and only sets adReady.
                    if (showOnLoad) {
                        showOnLoad = false;
                        mRewardVideoAd.show(mActivity);
                    } else {
                        adReady = true;
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    if (showOnLoad) {
                        showOnLoad = false;
                        adCallBack.onError();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                    // Reloading as soon as play starts preloads the next ad, so the next
                    // showRewardVideoAd can show it directly once that load completes.
                    mRewardVideoAd.load();

                    adCallBack.onStart();
                    Log.i(TAG, "onRewardedVideoAdPlayStart");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                    Log.i(TAG, "onRewardedVideoAdPlayEnd");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                    Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());


                    Toast.makeText(mActivity, "广告播放失败，请稍后重试！" + "", Toast.LENGTH_LONG).show();
                    adCallBack.onError();
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                    // Closing before the reward calls onError; after onReward has called onOk it
                    // calls nothing more.
                    if (!rewarded) {
                        adCallBack.onError();
                    }
                    // Reset here so the next play starts unrewarded and an early close of it
                    // reports onError.
                    rewarded = false;
                    Log.i(TAG, "onRewardedVideoAdClosed");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                }

                @Override
                public void onReward(ATAdInfo adInfo) {
                    // Set before onOk so onRewardedVideoAdClosed knows the reward was paid and
                    // skips onError.
                    rewarded = true;
                    adCallBack.onOk();
                    Log.i(TAG, "onReward");
                }
            });

        }
        mRewardVideoAd.load();
    }

    /**
     * Stores the callback before loading or showing, because every listener event reads this
     * field. An ad not loaded yet (still loading, or its load failed) is loaded and then played;
     * a failed load reports onError.
     */
    public void showRewardVideoAd(AdCallBack adCallBack) {
        this.adCallBack = adCallBack;
        // adReady is set only by a load that no show was waiting for, so false here covers both a
        // load still in flight and one that failed.
        if (mRewardVideoAd == null || !adReady) {
            loadRewardVideoAd(true);
        } else {
            Log.i(TAG, "直接播放");
            // Cleared before show so this ad is not shown twice; the reload started in
            // onRewardedVideoAdPlayStart sets it again.
            adReady = false;
            mRewardVideoAd.show(mActivity);
        }
    }


}
