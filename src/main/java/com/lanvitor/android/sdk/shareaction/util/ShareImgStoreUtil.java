/*
 * Keeps thumbnail byte arrays in one process-wide LRU cache, keyed by the identity with THUMB_PRE
 * added in front. initImgStore must run before saveThumbByteArray or getThumbByteArray, because
 * both read the singleton that initInstance creates; before that, getINSTANCE returns null. The
 * cache is weighed in kilobytes and sized from the app's memory class.
 */
package com.lanvitor.android.sdk.shareaction.util;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

public class ShareImgStoreUtil {
    public static final String THUMB_PRE="Pre_";

    public static byte[] getThumbByteArray(String identity){
        identity = THUMB_PRE+identity;
        return ImgLruCache.getINSTANCE().get(identity);
    }

    public static void initImgStore(@NonNull Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass reports megabytes, so a value of 256 gives a limit of 256 * 1024 / 8 =
        // 32768, which is the same kilobyte unit that sizeOf returns.
        int memoryClass = activityManager.getMemoryClass();
        //以 KB 计，取应用内存等级的 1/8
        ImgLruCache.initInstance(memoryClass * 1024 / 8);
    }

    public static void saveThumbByteArray(String identity,@Nullable byte[] thumbByteArray) {
        if (thumbByteArray == null) {
            return;
        }
        identity = THUMB_PRE+identity;
        ImgLruCache.getINSTANCE().put(identity,thumbByteArray);
    }

    public static class ImgLruCache extends LruCache<String, byte[]> {

        public static volatile ImgLruCache INSTANCE;

        public ImgLruCache(int maxSize) {
            super(maxSize);
        }

        public static ImgLruCache getINSTANCE() {
            return INSTANCE;
        }

        /**
         * Only the first call's maxSize is used; later calls return the existing cache unchanged.
         */
        public static ImgLruCache initInstance(final int maxSize) {
            if (INSTANCE == null) {
                synchronized (ImgLruCache.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new ImgLruCache(maxSize);
                    }
                }
            }
            return INSTANCE;
        }

        @Override
        public int sizeOf(String key, byte[] value) {
            // Integer division: a 2560-byte array weighs 2, and arrays under 1024 bytes weigh 0.
            return value.length / 1024;
        }
    }
}
