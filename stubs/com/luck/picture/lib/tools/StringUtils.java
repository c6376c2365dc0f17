// Stand-in for PictureSelector 2.2.x's StringUtils, written from this app's calls: one compound drawable on a TextView.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class StringUtils {

    /** index 0 left, 1 top, 2 right, 3 bottom; the other sides are cleared. */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] sides = new Drawable[4];
        sides[index] = drawable;
        v.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }
}
