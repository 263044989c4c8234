// Stand-in for the TopOn ad SDK's ATAdInfo (com.anythink.core.api): the shown ad's details.
package com.anythink.core.api;

public class ATAdInfo {

    public int getDismissType() {
        return 0;
    }
}
