// Stand-in for Tencent IM SDK 4.x TIMSdkConfig, written from this app's calls; the settings have no effect.
package com.tencent.imsdk;

public class TIMSdkConfig {
    int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        return this;
    }

    public TIMSdkConfig setLogLevel(int level) {
        return this;
    }

    public TIMSdkConfig setLogPath(String path) {
        return this;
    }
}
