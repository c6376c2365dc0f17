// Stand-in for Tencent COS XML SDK TransferState, written from this app's calls.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, COMPLETED, FAILED, CANCELED
}
