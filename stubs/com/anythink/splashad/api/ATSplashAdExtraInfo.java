// Stand-in for the TopOn ad SDK's ATSplashAdExtraInfo (com.anythink.splashad.api): how a splash ad was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {

    public int getDismissType() {
        return 0;
    }
}
