/*
 * Callbacks for a two-button dialog: confirm, or cancel with the dialog.
 */
package com.synezo.photoeditor.utils;

import android.app.Dialog;

public interface TwoButtonDialogListener {



    /**
     * 点击确认按钮监听事件
     */
    void onOk();

    /**
     * 点击取消按钮监听事件
     */
    void onCancel(Dialog dialog);
}
