package com.lanvitor.android.sdk.shareaction.util;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Sample sizes that bring an image under the size a share needs before it is decoded.
 */
public class ShareBitmapUtil {

    /** The longest side of an image shared whole. */
    static final int LARGE_IMAGE_SIDE = 2048;
    /** The longest side of a thumbnail. */
    static final int ICON_SIDE = 300;

    public static int computeSampleSizeForWeChatLargeImage(String path) {
        return sampleSize(bounds(path), LARGE_IMAGE_SIDE);
    }

    public static int computeSampleSizeForIcon(String path) {
        return sampleSize(bounds(path), ICON_SIDE);
    }

    public static int computeSampleSizeForIcon(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return sampleSize(options, ICON_SIDE);
    }

    /**
     * A path names an image when the file is there and decodes.
     */
    public static boolean checkImagePathValidity(String path) {
        return path != null && new File(path).isFile() && bounds(path).outWidth > 0;
    }

    static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    static int sampleSize(BitmapFactory.Options options, int maxSide) {
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        return sample;
    }
}
