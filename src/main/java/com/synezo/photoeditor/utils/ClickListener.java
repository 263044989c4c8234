/*
 * Callback reporting the position of a clicked image in a list.
 */
package com.synezo.photoeditor.utils;

public interface ClickListener {
    void onImageClicked(int position);
}
