/*
 * Blurs a bitmap with RenderScript. The source is scaled to the requested size and copied into a
 * mutable output. The intrinsic blur kernel then reads one allocation and writes the other, and
 * the result is copied back into the output. The shared instance holds no state, and every call
 * creates and destroys its own RenderScript context.
 */
package com.brivetra.module_utils.imge;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * @fileName: BlurBitmapUtil
 * @TODO: 对bitmap进行模糊处理
 * （输入图片，初始化RenderScript，设置半径，设置输入，执行和复制）
 */

public class BlurBitmapUtil {

    private static BlurBitmapUtil instance;

    private BlurBitmapUtil() {}

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static BlurBitmapUtil instance() {
        if (instance == null){
            synchronized (BlurBitmapUtil.class){
                if (instance == null){
                    instance = new BlurBitmapUtil();
                }
            }
        }
            return instance;
    }

    /**
     * Scaling happens before blurring, so width and hight set both the output size and how many
     * pixels the kernel processes. radius must lie in the range ScriptIntrinsicBlur accepts, above
     * 0 and at most 25.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context,Bitmap bitmap,float radius,int width,int hight){
        // 将缩小的图片作为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,width,hight,false);
        // 创建一张渲染后的输出图片
        Bitmap outputBitmap = inputBitmap.copy(inputBitmap.getConfig(), true);
        // 创建Rendescript 内核对象
        RenderScript rendescript = RenderScript.create(context);
        // 创建模糊效果的关键对象。
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rendescript, Element.U8_4(rendescript));
        // 创建分配内存的空间，确定数据的输入和输出
        Allocation allocation1 = Allocation.createFromBitmap(rendescript, inputBitmap);
        // The output bitmap is a mutable copy because copyTo later writes the blurred pixels into
        // it; U8_4 above describes four 8-bit channels per pixel.
        Allocation allocation2 = Allocation.createFromBitmap(rendescript, outputBitmap);
        // 设定模糊度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            intrinsicBlur.setRadius(radius);
        }
        // 设置Intrinsic对象的输入内存
        intrinsicBlur.setInput(allocation1);
        // 将结果传给输出内存
        intrinsicBlur.forEach(allocation2);
        // 将结果复制到输出图片。
        allocation2.copyTo(outputBitmap);
        // Native resources are released here, the allocations and script before their RenderScript
        // context. The returned bitmap keeps its pixels because copyTo has already filled it.
        allocation1.destroy();
        allocation2.destroy();
        intrinsicBlur.destroy();
        rendescript.destroy();
        return outputBitmap;
    }
}
