/* Replacement for the outside downloader's priority (see com.androidnetworking.AndroidNetworking). */
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only MEDIUM here; the real enum also has LOW, HIGH and IMMEDIATE.
     */
    MEDIUM
}
