// Stand-in for banner 1.x's loader.ImageLoader, written from this app's calls: how a banner page loads its image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
