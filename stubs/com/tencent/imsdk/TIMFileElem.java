// Stand-in for Tencent IM SDK 4.x TIMFileElem, written from this app's calls.
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    String path;
    String fileName;

    public TIMFileElem() {
        super(TIMElemType.File);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
