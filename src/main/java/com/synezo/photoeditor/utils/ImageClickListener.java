/*
 * Callbacks for a click, long press or full view on the image at a position.
 */
package com.synezo.photoeditor.utils;

import android.view.View;

public interface ImageClickListener {
    void onClick(int pos, View v);

    void onLongPress(int pos, View v);

    void onFullView(int pos);
}
