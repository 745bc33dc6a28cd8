/*
 * Static helpers that convert images between File, Base64 text, Bitmap, Drawable and InputStream
 * forms. They also write a stream into the shared MediaStore images collection. In the file and
 * bitmap-encoding helpers, a caught exception is printed and the result is null. saveImage inserts
 * a row named displayName and copies the stream into it through a file descriptor. On API levels
 * above 28 it then updates IS_PENDING to 0.
 */
package com.lanvozo.shipper.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public class BitmapUtils {

    /**
     * The whole file is read into one array sized from file.length(). If any exception occurs, for
     * example the file cannot be opened, the method returns null.
     */
    public static String encodeBase64File(File file) {
        String encodeString = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();
            encodeString = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodeString;
    }


    // base64 转 bitmap
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image. Malformed Base64 makes
        // decode throw IllegalArgumentException, which is not caught here.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // bitmap 转 Base64
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent areas are not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // toByteArray still works after close, because closing a ByteArrayOutputStream has
                // no effect. That is also why the second close in finally is harmless.
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable not reported as opaque gets ARGB_8888 to keep transparency. An opaque one
        // uses RGB_565, which takes 2 bytes per pixel instead of 4.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?  Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // A drawable with no intrinsic size reports -1, and createBitmap throws
        // IllegalArgumentException for a width or height of 0 or less.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(),config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static InputStream bitmapToInputSream(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and keeps alpha, and its quality argument is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * The finally block closes the caller's stream once copying ends or an IOException is caught.
     */
    public static void saveImage(@NotNull InputStream inputStream, String displayName, Context mContext) {
        ContentResolver localContentResolver = mContext.getContentResolver();
        Uri uri;
        if (Build.VERSION.SDK_INT <= 28) {
            uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }
        final ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);

        // insert returns the Uri of the new row, or null if the provider does not create it.
        Uri outputUri = localContentResolver.insert(uri, cv);
        if (Build.VERSION.SDK_INT > 28) {
            cv.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        FileOutputStream outputSteam = null;
        try (ParcelFileDescriptor descriptor = localContentResolver.openFileDescriptor(outputUri, "w", null);) {
            outputSteam = new FileOutputStream(descriptor.getFileDescriptor());
            // Copies in 1024-byte chunks until read returns -1. For a 2500-byte stream where each
            // read fills the buffer, the writes are 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int byteArray = 0;
            while ((byteArray = inputStream.read(buffer)) != -1) {
                outputSteam.write(buffer, 0, byteArray);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                if (outputSteam != null) {
                    outputSteam.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The values used for insert are cleared so the update only touches IS_PENDING, which
        // API 28 and below do not have.
        cv.clear();
        if (Build.VERSION.SDK_INT > 28) {
            // Setting IS_PENDING to 0 marks the item as finished, so other apps can see it.
            cv.put(MediaStore.MediaColumns.IS_PENDING, 0);
            localContentResolver.update(outputUri, cv, null, null);
        }
    }

}
