package com.lanvitor.android.sdk.shareaction.util;

import android.graphics.BitmapFactory;

/**
 * The type of an image file, read from its header.
 */
public class ImageType {

    public static boolean isPng(String path) {
        return "image/png".equals(mimeType(path));
    }

    public static boolean isWebp(String path) {
        return "image/webp".equals(mimeType(path));
    }

    static String mimeType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }
}
