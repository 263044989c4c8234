package com.synezo.photoeditor.utils;

import android.content.Context;

/**
 * Screen size in pixels, as the splash ad is sized to the whole screen.
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
