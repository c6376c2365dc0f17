// Stand-in for Tencent IM SDK 4.x TIMFaceElem, written from this app's calls; data travels as UTF-8 text.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;

public class TIMFaceElem extends TIMElem {
    int index;
    String data;

    public TIMFaceElem() {
        super(TIMElemType.Face);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(byte[] data) {
        this.data = new String(data, StandardCharsets.UTF_8);
    }
}
