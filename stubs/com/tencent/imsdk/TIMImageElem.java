// Stand-in for Tencent IM SDK 4.x TIMImageElem, written from this app's calls: the picture is uploaded on send and offered as one TIMImage.
package com.tencent.imsdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    String path;
    List<TIMImage> images = new ArrayList<>();

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public void setPath(String path) {
        this.path = path;
        images.clear();
        images.add(new TIMImage(path));
    }

    public List<TIMImage> getImageList() {
        return images;
    }

    @Override
    void upload(TIMManager manager) throws IOException {
        if (path != null) images.get(0).url = manager.upload(path);
    }
}
