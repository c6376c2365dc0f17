// Stand-in for Tencent IM SDK 4.x TIMMessageReceiptListener, written from this app's calls.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
