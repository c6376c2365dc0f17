// Stand-in for Tencent IM SDK 4.x TIMElemType, written from this app's calls: the element kinds the app builds or reads.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Image, Sound, Custom, File, Face, Location, Video
}
