// Stand-in for Tencent IM SDK 4.x TIMMessageListener, written from this app's calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
