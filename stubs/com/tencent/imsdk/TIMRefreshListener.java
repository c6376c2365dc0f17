// Stand-in for Tencent IM SDK 4.x TIMRefreshListener, written from this app's calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
