// Stand-in for PictureSelector 2.2.x's PictureConfig, written from this app's calls: the selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
