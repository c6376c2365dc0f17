package com.brivetra.dating.bean;

/**
 * COS upload target: the object key is path + file name; url answers the temporary credentials.
 */
public class SevenBean {

    private String region;
    private String bucket;
    private String path;
    private String url;

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
