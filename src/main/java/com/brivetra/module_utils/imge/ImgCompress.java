/*
 * Offers three ways to shrink an image and write it to a file: re-encode at lower quality, draw
 * into a bitmap one eighth the size, or decode with a sample size of 8. Each method encodes into
 * memory first, then writes all the bytes to the target file at once.
 */
package com.brivetra.module_utils.imge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * @fileName：ImgCompress
 * @describe：图片的压缩的方式
 * （质量压缩，尺寸压缩，采样率压缩）
 */
public class ImgCompress {
    /**
     * 质量压缩：图片的宽高不变，只改变编码质量。
     * @param file
     * @param file2
     */
    public  static  void qualityCompress(File file,File file2){
        // decodeFile returns null for a missing or undecodable file, and nothing is written
        // then. PNG is lossless, so quality 20 has no effect.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream byArrayOutputStream=new ByteArrayOutputStream();
        //参数为压缩的质量，PNG不质量不会显现
        bitmap.compress(Bitmap.CompressFormat.PNG,20,byArrayOutputStream);
        // try-with-resources closes the stream again after the explicit close, which has no
        // further effect. Write failures are only printed, and the method returns normally.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            fileOutputStream.write(byArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 尺寸压缩：将宽高缩小为原来的1/8后保存为JPEG
     * @param bitmap
     * @param file
     */
    public static void sizeCompress(Bitmap bitmap,File file) {
        /**
         * 这里的缩小是以像素单位来缩小，使得同时缩减了图片的像素和质量
         */
        Bitmap result=Bitmap.createBitmap(bitmap.getWidth()/8,bitmap.getHeight()/8, Bitmap.Config.ARGB_8888);
        // Integer division: a 1000×750 source gives a 125×93 result. A side under 8 pixels gives a
        // zero size, which createBitmap rejects with an exception.
        Canvas canvas=new Canvas(result);
        Rect rect=new Rect(0,0,bitmap.getWidth()/8,bitmap.getHeight()/8);
        // A null source rectangle means the whole bitmap is scaled into rect, which covers the
        // entire result.
        canvas.drawBitmap(bitmap,null,rect,null);
        ByteArrayOutputStream byArrayOutputStream=new ByteArrayOutputStream();
        //这里写的参数还是100,注意要转化为jpeg
        result.compress(Bitmap.CompressFormat.JPEG,100,byArrayOutputStream);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 采样率压缩：按采样率缩小解码后的图片，再重新编码为JPEG保存
     * @param file1
     * @param file2
     */
    public static void samplingRateCompress(String file1,File file2){
        // A sample size of 8 keeps every eighth pixel in each direction, so a 4000×3000 photo
        // decodes to 500×375 and uses about 1/64 of the memory.
        BitmapFactory.Options options=new BitmapFactory.Options();
        //解析图片的像素
        options.inJustDecodeBounds=false;
        //缩小的倍数
        options.inSampleSize=8;
        //解析图片
        Bitmap bitmap = BitmapFactory.decodeFile(file1,options);
        ByteArrayOutputStream  byteArrayOutputStream=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
        try {
            // Both branches leave the path ready for writing, since FileOutputStream creates the
            // file again after a delete.
            if (file2.exists()){
                file2.delete();
            }else {
                file2.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
