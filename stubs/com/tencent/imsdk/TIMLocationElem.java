// Stand-in for Tencent IM SDK 4.x TIMLocationElem, written from this app's calls.
package com.tencent.imsdk;

public class TIMLocationElem extends TIMElem {
    double latitude;
    double longitude;
    String desc;

    public TIMLocationElem() {
        super(TIMElemType.Location);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
