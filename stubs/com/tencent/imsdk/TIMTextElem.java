// Stand-in for Tencent IM SDK 4.x TIMTextElem, written from this app's calls.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    String text;

    public TIMTextElem() {
        super(TIMElemType.Text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
