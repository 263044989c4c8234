// Stand-in for the GDT ad SDK's GDTAppDialogClickListener (com.qq.e.ads.dfa): a button of the open/install app dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    void onButtonClick(int buttonType);
}
