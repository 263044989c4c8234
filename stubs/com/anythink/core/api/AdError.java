// Stand-in for the TopOn ad SDK's AdError (com.anythink.core.api): why an ad did not load or play.
package com.anythink.core.api;

public class AdError {

    private String code;
    private String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc;
    }
}
