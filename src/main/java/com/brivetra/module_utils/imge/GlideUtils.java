/*
 * Static helpers wrap Glide loads. Each builds a RequestOptions with placeholder and error
 * drawables and optional crop, rounding, circle or blur transformations, then loads into an
 * ImageView. Most overloads return without loading when the url is empty or the context, activity
 * or fragment cannot host a load. The class also serves as the banner library's ImageLoader.
 * saveImgToLocal instead downloads the original file on a new thread and returns it through
 * FileCallBack.
 */
package com.brivetra.module_utils.imge;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brivetra.module_utils.BaseApp;
import com.brivetra.module_utils.R;
import com.brivetra.module_utils.utils.Utils;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * @fileName：GlideUtils
 */
public class GlideUtils extends ImageLoader {


    /**
     * Called by the banner for each page. Loading with the application context ties the request to
     * the application rather than to a screen, so a screen's lifecycle does not pause or clear it.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
    public static void into(Context context, String url,ImageView imageView ) {
        if (Utils.isEmpty(url)||context==null) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop().
                placeholder(R.mipmap.loding_wait).error(R.mipmap.loding_error);
        // A url containing "http" is loaded as a remote address; anything else is treated as a
        // local path, so "/sdcard/a.jpg" becomes a File.
        Glide.with(context).load(url.contains("http")?url:new File(url)).apply(options).into(imageView);
    }

    public static void intoXy(Context context, String url, ImageView imageView) {
        if (Utils.isEmpty(url)||context==null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loding_wait)
                .error(R.mipmap.loding_error);
        Glide.with(context).load(url.contains("http")?url:new File(url)).apply(options).into(imageView);
    }
    public static void into( Context context,int radius, String url, ImageView imageView) {
        if (Utils.isEmpty(url)||context==null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        // Disk caching is off, so each call fetches from the source again, while the memory cache
        // stays enabled. radius is the corner size in pixels passed to RoundedCorners.
        requestOptions.placeholder(R.mipmap.loding_wait)
                .error(R.mipmap.loding_error)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//关闭硬盘缓存，
                .skipMemoryCache(false)
                .transform(new RoundedCorners(radius));

        Glide.with(context).load(url.contains("http")?url:new File(url)).apply(requestOptions).into(imageView);
    }
    /**
     * Nothing checks the url for emptiness or null here. The load uses BaseApp.mContext rather
     * than the view's screen, and loadingListener receives Glide's success and failure callbacks.
     */
    public static void loadCornerImage(ImageView view, String url, RequestListener loadingListener, float corner) {
        CornerTransform cornerTransform = new CornerTransform(BaseApp.mContext, corner);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.loding_wait)
                .error(R.mipmap.loding_error)
                .transform(cornerTransform);
        Glide.with(BaseApp.mContext)
                .load(url)
                .apply(requestOptions)
                .listener(loadingListener)
                .into(view);
    }
    /**
     * 防止activity 销毁界面出错
     * @param activity
     * @param url
     * @param imageView
     */

    public static void into(Activity activity, String url, ImageView imageView) {
        // Glide rejects loads for a destroyed activity, so this check returns before Glide.with is
        // reached. The model is whatever Utils.isPath returns for the url.
        if (Utils.isEmpty(url)||activity.isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.loding_wait).error(R.mipmap.loding_error);
        Glide.with(activity).load(Utils.isPath(url)).apply(options).into(imageView);
    }
    public static void into( Fragment fragment, String url, ImageView imageView) {
        // A fragment without an activity is not attached, and Glide cannot start a load for it, so
        // that case is skipped along with a null fragment.
        if (Utils.isEmpty(url) || fragment == null||fragment.getActivity()==null) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.loding_wait).error(R.mipmap.loding_error);
        Glide.with(fragment).load(Utils.isPath(url)).apply(options).into(imageView);
    }
    public static void into(Context context, File file, ImageView imageView) {
        if (file == null || context == null) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop().
                placeholder(R.mipmap.loding_wait).error(R.mipmap.loding_error);
        Glide.with(context).load(file).apply(options).into(imageView);
    }
    public static void into( Activity activity, File file, ImageView imageView, int r) {
        if (file == null||activity.isDestroyed()) {
            return;
        }
        // Avatar options: the same head_brg drawable serves as placeholder and error image, so a
        // failed load looks the same as one still in progress.
        RequestOptions headIcon = RequestOptions.bitmapTransform(new CircleCrop()).
                transform(new RoundedCorners(r)).
                placeholder(R.mipmap.head_brg).error(R.mipmap.head_brg);
        Glide.with(activity).load(file).apply(headIcon).into(imageView);
    }

    public static void into(Context context, String url, ImageView imageView,int r) {
        // Unlike the other avatar overloads, url is not checked for emptiness; only a null context
        // stops the load.
        if (context==null) {
            return;
        }
        RequestOptions headIcon = RequestOptions.bitmapTransform(new CircleCrop()).
                transform(new RoundedCorners(r)).
                placeholder(R.mipmap.head_brg).error(R.mipmap.head_brg);
        Glide.with(context).load(Utils.isPath(url)).apply(headIcon).into(imageView);
    }
    public static void into(Activity activity, String url, ImageView imageView, int r) {
        if (Utils.isEmpty(url)||activity.isDestroyed()) {
            return;
        }
        RequestOptions headIcon = RequestOptions.bitmapTransform(new CircleCrop()).
                transform(new RoundedCorners(r)).
                placeholder(R.mipmap.head_brg).error(R.mipmap.head_brg);
        Glide.with(activity).load(Utils.isPath(url)).apply(headIcon).into(imageView);
    }
    public static void into( Fragment fragment, String url, ImageView imageView, int r) {
        if (Utils.isEmpty(url) || fragment == null||fragment.getActivity()==null) {
            return;
        }
        RequestOptions headIcon = RequestOptions.bitmapTransform(new CircleCrop()).
                transform(new RoundedCorners(r)).
                placeholder(R.mipmap.head_brg).error(R.mipmap.head_brg);
        Glide.with(fragment).load(Utils.isPath(url)).apply(headIcon).into(imageView);
    }

    public static void intoBlurRound( Context context, String url, ImageView imageView, int r) {
        if (Utils.isEmpty(url)||context==null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        // transforms applies its arguments in the given order, so the image is blurred first and
        // its corners are rounded afterwards.
        requestOptions.placeholder(R.mipmap.head_brg)
                .error(R.mipmap.head_brg)
                .centerCrop()
                .transforms(new GlideBlurformation(context),
                        new RoundedCorners(r));
        Glide.with(context).load(Utils.isPath(url)).apply(requestOptions).into(imageView);
    }
    public static void intoBlur( Context context, String url, ImageView imageView) {
        if (Utils.isEmpty(url)||context==null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loding_wait)
                .error(R.mipmap.loding_error)
                .centerCrop();
        // RequestOptions changes in place, so this separate call still affects the options applied
        // on the next line even though its return value is dropped.
        requestOptions.transform(new GlideBlurformation(context));
        Glide.with(context).load(Utils.isPath(url)).apply(requestOptions).into(imageView);
    }
    /**
     * 网络下载，在子线程中进行，下载完成后通过回调返回文件
     * @param context
     * @param url
     */
    public static void saveImgToLocal(Context context, String url, final FileCallBack callBack) {
        // downloadOnly(...).get() blocks until the file is ready, and Glide does not allow that on
        // the main thread, hence the new thread.
        new Thread(() -> {
            try {
                // SIZE_ORIGINAL in both dimensions asks for the source file without resizing.
                File file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                if (file != null && callBack != null) {
                    // The callback runs on this worker thread, so a caller that touches views must
                    // post back to the main thread. On any exception it is never called.
                    callBack.getFileSuccess(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * 通过回调得到 File文件
     */
    public  interface FileCallBack {
        void getFileSuccess(File file);
    }
}
