/*
 * Stand-in for the Lelink cast SDK's MediaAssetBean, which is not served (see LelinkSourceSDK): the
 * pushed media's details; here only its name (getName lets a test read it).
 */
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
