/*
 * Stateless Android helpers for reading the clipboard, rendering a view into a bitmap and storing
 * it as a JPEG in the shared image collection, and checking the current process. Others truncate
 * decimals, resolve theme attributes and build file URIs. generatBitmap and saveBitMap can be
 * chained to export what a view shows; the rest stand alone.
 */
package com.lanvozo.shipper.util

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.OutputStream
import java.math.BigDecimal

object CommonUtil {

    /**
     * Returns the text of the first clip item, or null when the clipboard holds no clip.
     */
    fun paste(context: Context): String? {
        val clipboardManager: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboardManager?.primaryClip?.getItemAt(0).apply {
            return this?.text?.toString()
        }

    }


    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap; Bitmap.createBitmap
     * throws if width or height is zero, as before layout.
     */
    fun generatBitmap(view: View): Bitmap {

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }


    //save
    fun saveBitMap(context: Context, bitmap: Bitmap, title: String): Boolean {
        val saveImageTitle = if (TextUtils.isEmpty(title)) "Image" else title
        val mediaContentProcess: ContentValues = ContentValues()
        // MediaStore date columns hold seconds, hence the division.
        val now = System.currentTimeMillis() / 1000
        mediaContentProcess.put(MediaStore.MediaColumns.DISPLAY_NAME, saveImageTitle!!)
        mediaContentProcess.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        mediaContentProcess.put(MediaStore.MediaColumns.DATE_ADDED, now)
        mediaContentProcess.put(MediaStore.MediaColumns.DATE_MODIFIED,now)
        // On Android Q and later IS_PENDING hides the row from other apps while it is written, and
        // DATE_EXPIRES lets the system drop it a day later if never finished.
        if (isAndroidQ()) {
            mediaContentProcess.put(MediaStore.MediaColumns.IS_PENDING,1)
        }
        if (isAndroidQ()) {

            mediaContentProcess.put(MediaStore.MediaColumns.DATE_EXPIRES, (System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS) / 1000)
        }

        var uri: Uri? = null
        try {

            //增
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaContentProcess)
                    ?: throw NullPointerException()
            //存储图片
            val outputStream : OutputStream? = context.contentResolver.openFileDescriptor(uri, "w")?.run {
                ParcelFileDescriptor.AutoCloseOutputStream(this)
            }?:throw NullPointerException()

            // The stream is closed after writing, which also closes the file descriptor.
            outputStream!!.use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            // Removes the half-created row so a failed save leaves no empty image entry.
            if(uri != null) {
                //删
                context.contentResolver.delete(uri, null, null)
            }
            return false
        } finally {

            // Clearing IS_PENDING publishes the written image.
            uri?.let {
                if (isAndroidQ()) {

                    mediaContentProcess.put(MediaStore.Images.Media.IS_PENDING,0)
                    //改
                    context.contentResolver.update(uri, mediaContentProcess, null, null)
                }
            }
        }
        return true
    }

    fun isAndroidQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Finds the running process whose pid matches this one and compares its name with the package
     * name, the main process's default name; a null process list gives false.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        var processName = ""
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infoList = manager.runningAppProcesses
        if (infoList != null) {
            for (info in infoList) {
                if (info.pid == pid) {
                    processName = info.processName
                    break
                }
            }
            return context.packageName == processName
        }
        return false
    }

    /**
     * Truncates toward zero to the given decimals, e.g. 1.239 to 1.23 and -1.239 to -1.23.
     */
    @JvmStatic
    fun BigDecimal.toScale(scale: Int): BigDecimal {
        return this.setScale(scale, BigDecimal.ROUND_DOWN)
    }

    /**
     * resid is a theme attribute id; the resolved data comes back raw, which is the color int when
     * the attribute resolves to a color.
     */
    fun getColor(context: Context, resid: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(resid, typedValue, true)
        return typedValue.data
    }

    /**
     * getUriForFile throws if no provider with the package name plus ".fileProvider" authority is
     * declared; older versions get a plain file URI.
     */
    @JvmStatic
    fun parUri(context: Context, file: File): Uri? {
        var packageName = context.packageName + ".fileProvider"
        val fileUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            FileProvider.getUriForFile(context, packageName, file)
        } else { //如果SDK版本<24，即：Build.VERSION.SDK_INT < 24
            Uri.fromFile(file)
        }
        return fileUri
    }
}
