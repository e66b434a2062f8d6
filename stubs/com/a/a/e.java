/* Replacement for the outside downloader's priority (see com.a.a_2). */
package com.a.a;

public enum e {
    MEDIUM
}
