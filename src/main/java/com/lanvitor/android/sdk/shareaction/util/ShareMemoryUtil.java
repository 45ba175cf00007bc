package com.lanvitor.android.sdk.shareaction.util;

public class ShareMemoryUtil {

    /**
     * Bytes the heap can still grow by.
     */
    public static long getAvailableMemorySize() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
