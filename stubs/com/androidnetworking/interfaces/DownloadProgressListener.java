/*
 * Replacement for the outside downloader's progress listener (see
 * com.androidnetworking.AndroidNetworking).
 */
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
