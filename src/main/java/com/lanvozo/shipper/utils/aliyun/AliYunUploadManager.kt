/*
 * Compresses local images with Luban, compressing any output again while it is over 5 MB, then
 * uploads them through AliyunImageUploadTool and reports through AliYunUploadManagerResult. Each
 * of the three public upload overloads leads to uploadWithCompression, which uses either the
 * caller's activity or the application context. compressImages keeps one slot per input path and
 * hands on the finished list only once every slot is filled. The upload results are then remapped
 * by index to the original local paths. Any compression error, upload failure or partial batch
 * ends in onFail.
 */
package com.lanvozo.shipper.utils.aliyun

import android.app.Activity
import android.content.Context
import com.lanvozo.shipper.App
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AliYunUploadManager {

    /**
     * Passed to Luban's ignoreBy in kilobytes: 5 * 1024 = 5120 KB, the same 5 MB as the byte limit
     * below.
     */
    private val maxImageSizeKb = 5 * 1024
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; a compressed file longer than this is compressed again,
     * or fails the batch on the last allowed pass.
     */
    private val maxUploadImageSizeBytes = 5 * 1024 * 1024L
    /**
     * Passes are counted from 1, so a file goes through at most four compressions; if the fourth
     * output still exceeds the byte limit, the whole batch fails.
     */
    private val maxCompressionCount = 4

    fun upload(
        activity: Activity,
        dirCode: String?,
        imagePaths: List<String>,
        aliYunUploadManagerResult: AliYunUploadManagerResult?
    ) {
        uploadWithCompression(activity, dirCode, imagePaths, aliYunUploadManagerResult)
    }

    /**
     * Uses the application context from App, so it can be called without an activity; the
     * suspending overload relies on this one.
     */
    fun upload(
        dirCode: String?,
        imagePaths: List<String>,
        aliYunUploadManagerResult: AliYunUploadManagerResult?
    ) {
        uploadWithCompression(
            App.getInstance().applicationContext,
            dirCode,
            imagePaths,
            aliYunUploadManagerResult
        )
    }

    /**
     * Suspends until the callback fires, then returns the results with their original local paths
     * or throws IllegalStateException.
     */
    suspend fun upload(dirCode: String?, imagePaths: List<String>): List<AliyunImageUploadTool.UploadResult> {
        return suspendCancellableCoroutine { continuation ->
            upload(
                dirCode,
                imagePaths,
                object : AliYunUploadManagerResult {
                    override fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>) {
                        // If the coroutine was cancelled while the upload ran, the result is
                        // dropped instead of resuming a finished continuation.
                        if (continuation.isActive) {
                            continuation.resume(netImagePath)
                        }
                    }

                    override fun onFail() {
                        if (continuation.isActive) {
                            continuation.resumeWithException(IllegalStateException("图片上传失败"))
                        }
                    }
                }
            )
        }
    }

    private fun uploadWithCompression(
        context: Context,
        dirCode: String?,
        imagePaths: List<String>,
        aliYunUploadManagerResult: AliYunUploadManagerResult?
    ) {
        // An empty list counts as a failure, so onSuccess never receives an empty list.
        if (imagePaths.isEmpty()) {
            aliYunUploadManagerResult?.onFail()
            return
        }
        // Every path must finish compressing before any upload starts; a null dirCode reaches the
        // upload tool as an empty string.
        compressImages(
            context = context,
            imagePaths = imagePaths,
            onComplete = { compressedImagePaths ->
                AliyunImageUploadTool.upload(
                    dirCode ?: "",
                    compressedImagePaths,
                    object : AliyunImageUploadTool.MultipleCallback {
                        override fun onFailure(error: String) {
                            aliYunUploadManagerResult?.onFail()
                        }

                        override fun onComplete(results: List<AliyunImageUploadTool.UploadResult>) {
                            // Success needs one successful result per input, so a partial batch
                            // reports onFail and the caller gets none of the uploaded results.
                            // Remapping reads imagePaths[result.index], which matches because
                            // compressImages keeps compressed paths in input order.
                            if (results.size == imagePaths.size && results.all { it.success }) {
                                // Report the original local paths instead of the compressed ones
                                val remappedResults = results.map { result ->
                                    AliyunImageUploadTool.UploadResult(
                                        index = result.index,
                                        filePath = imagePaths[result.index],
                                        key = result.key,
                                        fileName = result.fileName,
                                        url = result.url,
                                        error = result.error
                                    )
                                }
                                aliYunUploadManagerResult?.onSuccess(remappedResults)
                            } else {
                                aliYunUploadManagerResult?.onFail()
                            }
                        }
                    }
                )
            },
            onFailure = {
                aliYunUploadManagerResult?.onFail()
            }
        )
    }

    private fun compressImages(
        context: Context,
        imagePaths: List<String>,
        onComplete: (List<String>) -> Unit,
        onFailure: () -> Unit,
        compressionCount: Int = 1
    ) {
        // Each slot is filled at the callback's index, so the output order matches the input order
        // whichever file Luban finishes first.
        val result = MutableList<String?>(imagePaths.size) { null }
        // Lets onFailure fire at most once, and stops a later success from calling onComplete for
        // a batch that has already failed.
        var hasFailed = false

        Luban.with(context)
            .load(imagePaths)
            .ignoreBy(maxImageSizeKb)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() = Unit

                override fun onSuccess(index: Int, compressFile: File?) {
                    if (hasFailed) {
                        return
                    }

                    val compressedFile = compressFile
                    if (compressedFile == null) {
                        hasFailed = true
                        onFailure()
                        return
                    }

                    // Example: at pass 1, a 7 MB output starts pass 2 on that output; at pass 4, a
                    // 6 MB output fails the batch.
                    if (compressedFile.length() > maxUploadImageSizeBytes) {
                        if (compressionCount >= maxCompressionCount) {
                            hasFailed = true
                            onFailure()
                            return
                        }

                        // Still too large: compress the output again
                        compressImages(
                            context = context,
                            imagePaths = listOf(compressedFile.path),
                            onComplete = { compressedImagePaths ->
                                if (hasFailed) {
                                    // The nested call was given one path, so its single output
                                    // fills this file's slot at the outer index.
                                    return@compressImages
                                }
                                result[index] = compressedImagePaths.first()
                                if (result.all { it != null }) {
                                    onComplete(result.filterNotNull())
                                }
                            },
                            onFailure = {
                                if (!hasFailed) {
                                    hasFailed = true
                                    onFailure()
                                }
                            },
                            compressionCount = compressionCount + 1
                        )
                        // The slot stays null until the nested pass completes, which holds back
                        // onComplete for the batch.
                        return
                    }

                    result[index] = compressedFile.path
                    // Checked after each fill; the last slot filled triggers onComplete with a
                    // list the same length as imagePaths.
                    if (result.all { it != null }) {
                        onComplete(result.filterNotNull())
                    }
                }

                // An error on any one file fails the whole batch.
                override fun onError(index: Int, e: Throwable) {
                    if (!hasFailed) {
                        hasFailed = true
                        onFailure()
                    }
                }
            }).launch()
    }
}
