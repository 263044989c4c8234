// Stand-in for the TopOn ad SDK's ATNetworkConfirmInfo (com.anythink.core.api): a network's download confirm request.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
