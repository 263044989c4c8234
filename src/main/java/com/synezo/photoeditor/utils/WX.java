/*
 * Shares bitmaps to WeChat through the Tencent open SDK. regToWx creates the static IWXAPI and
 * registers the app, and shareImage sends an image message with a thumbnail to a chat session.
 * regToWx must run first, because only it sets api.
 */
package com.synezo.photoeditor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WX {
    public static IWXAPI api;
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;

    /**
     * 将该app注册到微信
     */
    public static void regToWx(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);
        // 监听微信启动广播，重新注册到微信
        context.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private static String buildTransaction(final String type) {
        // A type of "imgshareappdata" and a clock of 123 ms give "imgshareappdata123"; a null type
        // gives just "123".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void shareImage(Bitmap bmp) {



        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled to 150 by 150 pixels whatever the source aspect, and made before
        // bmp is recycled. The caller's bitmap is unusable after this call.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

}
