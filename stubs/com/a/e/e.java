/* Replacement for the outside downloader's progress listener (see com.a.a_2). */
package com.a.e;

public interface e {
    void a(long bytesDownloaded, long totalBytes);
}
