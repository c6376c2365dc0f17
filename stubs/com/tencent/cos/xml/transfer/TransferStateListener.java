// Stand-in for Tencent COS XML SDK TransferStateListener, written from this app's calls.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
