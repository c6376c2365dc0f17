// Stand-in for Tencent IM SDK 4.x TIMCustomElem, written from this app's calls; data and ext travel as UTF-8 text, which keeps the app's payload bytes as given.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;

public class TIMCustomElem extends TIMElem {
    String data = "";
    String ext = "";
    String desc;

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public void setData(byte[] data) {
        this.data = new String(data, StandardCharsets.UTF_8);
    }

    public byte[] getData() {
        return data.getBytes(StandardCharsets.UTF_8);
    }

    public void setExt(byte[] ext) {
        this.ext = new String(ext, StandardCharsets.UTF_8);
    }

    public byte[] getExt() {
        return ext.getBytes(StandardCharsets.UTF_8);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
