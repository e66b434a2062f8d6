/* Replacement for the outside downloader's error (see com.a.a_2). */
package com.a.c;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
