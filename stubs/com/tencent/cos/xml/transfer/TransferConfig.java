// Stand-in for Tencent COS XML SDK TransferConfig, written from this app's calls (defaults only).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
