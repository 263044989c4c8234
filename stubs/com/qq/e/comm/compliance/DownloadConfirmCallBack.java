// Stand-in for the GDT ad SDK's DownloadConfirmCallBack (com.qq.e.comm.compliance): the answer to a download confirm dialog.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
