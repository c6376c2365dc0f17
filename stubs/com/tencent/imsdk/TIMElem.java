// Stand-in for Tencent IM SDK 4.x TIMElem, written from this app's calls.
package com.tencent.imsdk;

import java.io.IOException;

public abstract class TIMElem {
    TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }

    /** Before sending: puts the element's local files on the backend stand-in. */
    void upload(TIMManager manager) throws IOException {
    }
}
