package com.lanvitor.android.sdk.shareaction.model;

/**
 * An image on its way through the share pipeline: where it came from, the local file, the
 * compressed copy (if any) and the thumbnail bytes.
 */
public class ImageModel {
    private final String imageUrl;
    private final String originImagePath;
    private String compressedImagePath;
    private byte[] iconBytes;

    public ImageModel(String imageUrl, String originImagePath, String compressedImagePath, byte[] iconBytes) {
        this.imageUrl = imageUrl;
        this.originImagePath = originImagePath;
        this.compressedImagePath = compressedImagePath;
        this.iconBytes = iconBytes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOriginImagePath() {
        return originImagePath;
    }

    public void setCompressedImagePath(String compressedImagePath) {
        this.compressedImagePath = compressedImagePath;
    }

    /**
     * The compressed copy when there is one, else the original file.
     */
    public String getImagePath() {
        return compressedImagePath == null || compressedImagePath.isEmpty() ? originImagePath : compressedImagePath;
    }

    public byte[] getIconBytes() {
        return iconBytes;
    }

    public void setIconBytes(byte[] iconBytes) {
        this.iconBytes = iconBytes;
    }
}
