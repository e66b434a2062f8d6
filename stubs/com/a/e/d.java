/* Replacement for the outside downloader's listener (see com.a.a_2): completion or the error. */
package com.a.e;

public interface d {
    void a();

    void a(com.a.c.a_2 error);
}
