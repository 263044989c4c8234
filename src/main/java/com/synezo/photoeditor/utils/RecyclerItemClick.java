/*
 * Callback reporting the position of a clicked list item.
 */
package com.synezo.photoeditor.utils;

public interface RecyclerItemClick {
    void onItemClicked(int pos);
}
