/*
 * Chooses where the app stores images, writes a Bitmap there as a JPEG, publishes a bitmap to the
 * system image store, and empties folders recursively. saveImage reports success by returning the
 * written path. It returns an empty string when the file could not be opened, which ImageSaver
 * checks.
 */
package com.lanvozo.shipper.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.lanvozo.shipper.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static String getImageNewPath() {
        File newFile  ;
        String SDCardState = Environment.getExternalStorageState();
        // With external storage mounted, images go to the app's own Pictures folder; otherwise
        // they go to its internal cache folder, which the system may clear.
        if (SDCardState.equals(Environment.MEDIA_MOUNTED)) {
            newFile = App.Companion.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }else{
            newFile = App.Companion.getInstance().getCacheDir();
        }


        return newFile.getPath() ;
    }

    public static void savePictureToAlbum(Context mContext, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ToastUtils.showLong("保存图片成功");
        //保存图片到系统图库，便于查看
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/"));
        mContext.sendBroadcast(intent1);
    }


    /**
     * 保存bitmap到本地
     *
     * @param bitmap   要保存的图片
     * @param savePath 保存目录
     * @param bitName  文件名
     * @return 保存后的文件路径，失败时为空字符串
     */
    public static String saveImage(Bitmap bitmap, String savePath, String bitName) {
        File dir = new File(savePath);
        // Creates any missing parent folders first, so the output stream can be opened.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(savePath, bitName);
        String fileName = "";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG，照相机拍出的图片为JPEG格式的，PNG格式的不能显示在相册中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            fileName = file.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Flush and close run in finally, so the stream is released whether or not writing
            // failed.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;

    }

    /** Deletes the files in a folder (and in its sub-folders); the folder itself stays. */
    public static void clearFileWithPath(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a folder or cannot be read, and then there
        // is nothing to delete.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // Sub-folders are emptied first because File.delete removes a folder only when it
                // is empty.
                clearFileWithPath(f.getPath());
            }
            f.delete();
        }
    }
}
