// Stand-in for Tencent COS XML SDK CosXmlProgressListener, written from this app's calls.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
