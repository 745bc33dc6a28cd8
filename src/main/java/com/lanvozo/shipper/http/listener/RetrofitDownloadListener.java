/*
 * Callbacks for a download's start, percentage progress, completion and failure.
 */
package com.lanvozo.shipper.http.listener;

public interface RetrofitDownloadListener {

    void onProgress(int percent);

    void onStartDownload();

    void onFinishDownload();

    void onFail(String errorInfo);
}
