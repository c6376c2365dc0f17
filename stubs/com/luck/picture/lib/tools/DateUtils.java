// Stand-in for PictureSelector 2.2.x's DateUtils, written from this app's calls: a media length as mm:ss.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {

    /** 65,000 ms gives "01:05". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000d);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
