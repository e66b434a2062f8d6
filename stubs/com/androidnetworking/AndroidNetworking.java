/*
 * Replacement for the outside downloader that the screens call, which no registry serves here.
 * download(url, dirPath, fileName) describes a download; the last call of the chain starts a real
 * HTTP download of url into dirPath/fileName on its own thread. Progress (bytes so far, the total
 * that the server gave), then completion or the error, reach the listeners on the main thread.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidNetworking {

    public static Download download(String url, String dirPath, String fileName) {
        return new Download(url, dirPath, fileName);
    }

    public static class Download {
        final String url;
        final File file;
        String tag;
        DownloadProgressListener progressListener;
        final Handler mainThread = new Handler(Looper.getMainLooper());

        Download(String url, String dirPath, String fileName) {
            this.url = url;
            this.file = new File(dirPath, fileName);
        }

        /** The tag names the download's thread. */
        public Download setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Downloads have one priority here. */
        public Download setPriority(Priority priority) {
            // The priority is ignored in this stub, unlike the library, which uses it to order its
            // request queue.
            return this;
        }

        /** Builds the request. */
        public Download build() {
            return this;
        }

        public Download setDownloadProgressListener(DownloadProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        /** Starts the download. */
        public void startDownload(final DownloadListener listener) {
            // Each download gets a new thread here; this stub has no shared executor and no cancel
            // by tag, both of which the library has.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        download();
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadComplete();
                            }
                        });
                    } catch (final IOException e) {
                        file.delete();
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(new ANError(e.toString(), e));
                            }
                        });
                    }
                }
            }, "download " + tag).start();
        }

        void download() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                final long totalBytes = connection.getContentLength();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    long bytesSoFar = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        bytesSoFar += n;
                        final long bytesDownloaded = bytesSoFar;
                        if (progressListener != null) {
                            mainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressListener.onProgress(bytesDownloaded, totalBytes);
                                }
                            });
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
