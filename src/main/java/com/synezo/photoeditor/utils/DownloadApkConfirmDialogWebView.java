/*
 * Builds the dialog's view in code: a vertical LinearLayout with the WebView on top and a row of
 * two buttons beneath it. The SDK's callback gets one answer for each closing. Confirm dismisses
 * the dialog and then calls onConfirm. The cancel button and a cancel of the dialog itself both go
 * through the cancel listener to onCancel.
 */
package com.synezo.photoeditor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Asks before a GDT ad downloads an app: the app's info page in a WebView, with buttons that
 * answer the ad SDK's callback. Cancel, back and an outside tap all answer onCancel.
 */
public class DownloadApkConfirmDialogWebView extends Dialog {

    public DownloadApkConfirmDialogWebView(Context context, String url, final DownloadConfirmCallBack callBack) {
        super(context);
        // Must be called before setContentView, or the window feature can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        WebView webView = new WebView(context);
        webView.loadUrl(url);
        // Height 0 with weight 1 gives the WebView all the height left once the button row is
        // measured.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        // Width 0 and weight 1 on each button split the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // Applied after setContentView, so the window is sized to fill the screen in both
        // directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack.onCancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so the cancel listener fires and the callback
                // hears onCancel.
                cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so onConfirm is the only answer
                // given for this close.
                dismiss();
                callBack.onConfirm();
            }
        });
    }
}
