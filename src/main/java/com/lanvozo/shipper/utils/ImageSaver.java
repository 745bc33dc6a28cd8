/*
 * Downloads an image by URL with Glide as a Bitmap, then either inserts it into the shared image
 * collection through MediaStore or writes it as a time-named JPEG in the folder FileUtil chooses.
 * Loading is asynchronous: all saving runs in the Glide target's callback once the bitmap is
 * ready, not in saveImageFromUrl itself.
 */
package com.lanvozo.shipper.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.OutputStream;
import java.text.MessageFormat;

public class ImageSaver {

    public static void saveImageFromUrl(Context context, String url, Boolean isAlbum, ImageSaver.ImageSaveListener listener) {
        // 使用Glide从URL加载图片
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                // 将图片保存到相册或本地目录
                if (isAlbum) {
                    saveImageToGallery(context, resource);
                } else {
                    String imagePath = FileUtil.saveImage(resource, FileUtil.getImageNewPath(), MessageFormat.format("{0}.jpg", System.currentTimeMillis()));
                    Log.i("=================", "======imagePath=============" + imagePath);
                    // saveImage returns an empty string on failure, so an empty path is reported
                    // as false.
                    if (imagePath != null && !imagePath.isEmpty()) {
                        listener.saveSuccess(true);
                    } else {
                        listener.saveSuccess(false);
                    }
                }
            }
        });
    }

    private static void saveImageToGallery(Context context, Bitmap bitmapImage) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "图片名称");
        values.put(MediaStore.Images.Media.DESCRIPTION, "图片描述");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // insert creates the MediaStore entry and returns its content Uri; when it returns
            // null, nothing is written.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // 将 Bitmap 写入输出流
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                // Quality 95 of 100 is used for the gallery copy, against 80 in
                // FileUtil.saveImage.
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
                outputStream.close();
                ToastUtils.showLong("保存图片成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the local-file save: true when saveImage returned a non-empty path.
     */
    public interface  ImageSaveListener{
         void saveSuccess(Boolean isSuccess);
    }
}
