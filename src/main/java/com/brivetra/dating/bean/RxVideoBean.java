/*
 * Wraps a MyVideo array and hands back the same array reference from getmViewHolderList; getTag
 * always returns 11.
 */
package com.brivetra.dating.bean;

import com.brivetra.dating.custom.MyVideo;

public class RxVideoBean {
    MyVideo[] mViewVideoList;

    public MyVideo[] getmViewHolderList() {
        return mViewVideoList;
    }


    public RxVideoBean(MyVideo[] mViewVideoList) {
        this.mViewVideoList = mViewVideoList;
    }

    public int getTag() {
        return 11;
    }

}
