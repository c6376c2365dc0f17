// Stand-in for Tencent LiteAV TXCloudVideoView, written from this app's calls: a plain FrameLayout, no video is drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
