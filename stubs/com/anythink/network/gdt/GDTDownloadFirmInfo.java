// Stand-in for the TopOn ad SDK's GDT adapter class GDTDownloadFirmInfo (com.anythink.network.gdt):
// the app info page and the callback of a GDT download confirm request. The stand-in SDK never sends one.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {

    public String appInfoUrl;
    public DownloadConfirmCallBack confirmCallBack;
}
