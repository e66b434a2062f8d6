/*
 * Replacement for the outside downloader's listener (see com.androidnetworking.AndroidNetworking):
 * completion or the error.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError error);
}
