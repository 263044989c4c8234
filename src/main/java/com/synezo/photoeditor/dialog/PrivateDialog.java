package com.synezo.photoeditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.synezo.photoeditor.R;

/**
 * The consent dialog shown before first use: title, message, a link each to the user agreement
 * and the privacy policy, and the agree and disagree buttons. Built step by step and shown by
 * create. Back and outside taps do not close it, so it has to be answered; the links leave it
 * open.
 */
public class PrivateDialog {

    private String title, message, sure, cancel;
    private OnTipItemClickListener listener;

    public static PrivateDialog getInstance() {
        return new PrivateDialog();
    }

    public PrivateDialog title(String title) {
        this.title = title;
        return this;
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog create(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) view.findViewById(R.id.txtMessage)).setText(message);
        ((TextView) view.findViewById(R.id.txtSure)).setText(sure);
        ((TextView) view.findViewById(R.id.txtCancle)).setText(cancel);

        view.findViewById(R.id.txtUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.userClick();
            }
        });
        view.findViewById(R.id.txtPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.privacyClick();
            }
        });
        // Either answer closes the dialog before the listener runs.
        view.findViewById(R.id.txtSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sureClick();
            }
        });
        view.findViewById(R.id.txtCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancelClick();
            }
        });
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public interface OnTipItemClickListener {
        void cancelClick();

        void sureClick();

        void userClick();

        void privacyClick();
    }
}
