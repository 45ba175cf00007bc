/*
 * Rewrites image URLs so shared icons and thumbnails are fetched at a reduced size by adding an
 * image-processing suffix. Each public rewrite first passes the URL through checkUrl. replaceURL
 * then maps two hosts onto the img.share.example http host. Finally the suffix style is chosen by
 * host: the @ or x-oss-process style for that host or any aliyuncs.com URL, and the imageView2
 * style for everything else.
 */
package com.lanvitor.android.sdk.shareaction.util;

import android.text.TextUtils;

public class ShareUrlDecider {

    public interface ICON_RESIZE_SUFFIX {
        String QINIU_ICON_SUFFIX = "?imageView2/0/w/150";
        String ALIYUN_ICON_SUFFIX = "?x-oss-process=image/resize,l_150";
    }

    public static class PICTURE {
        public static final String IMAGE_REPLY_URL_HTTP = "http://img.share.example/";
        public static final String IMAGE_REPLY_URL_HTTPS = "https://img.share.example/";
        public static final String IMAGE_ALIYUN_URL = "aliyuncs.com";
        public static final String ALIYUN_NO_CDN = "http://bucket.oss.example/";
        public static final String ALIYUN_NO_CDN_F = "http://files.share.example/";

    }

    /**
     * Rejecting URLs that already contain @, ?x-oss-process or ?imageView makes the rewrites
     * idempotent: a URL returned by getIconResultUrl or resizeImgURL passes through unchanged the
     * second time.
     */
    public static boolean checkUrl(String oldUrl) {
        if (TextUtils.isEmpty(oldUrl)) {
            return false;
        }
        if (oldUrl.contains("@")) {
            //该地址为aliyun相关逻辑，根据需要进行压缩
            return false;
        }
        if (oldUrl.contains("?x-oss-process")) {
            return false;
        }
        if (oldUrl.contains("?imageView")) {
            return false;
        }
        // Also rejects relative paths and other schemes; both http and https pass this prefix
        // test.
        if (!oldUrl.startsWith("http")) {
            return false;
        }
        return true;
    }

    public static String getIconResultUrl(String url) {
        if (!checkUrl(url)) {
            return url;
        }
        String newUrl = replaceURL(url);
        if (newUrl.startsWith(PICTURE.IMAGE_REPLY_URL_HTTP)
                || newUrl.startsWith(PICTURE.IMAGE_REPLY_URL_HTTPS)
                || newUrl.contains(PICTURE.IMAGE_ALIYUN_URL)) {
            newUrl += ICON_RESIZE_SUFFIX.ALIYUN_ICON_SUFFIX;
        } else {
            newUrl += ICON_RESIZE_SUFFIX.QINIU_ICON_SUFFIX;
        }
        return newUrl;
    }

    /**
     * Plain substring test for either icon suffix, so a URL resized by resizeImgURL does not
     * count.
     */
    public static boolean isIconUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(ICON_RESIZE_SUFFIX.ALIYUN_ICON_SUFFIX)
                || url.contains(ICON_RESIZE_SUFFIX.QINIU_ICON_SUFFIX);
    }

    /**
     * replace acts anywhere in the string, not only at the start, and both hosts map to the http
     * form.
     */
    public static String replaceURL(String url) {
        return url.replace(PICTURE.ALIYUN_NO_CDN, PICTURE.IMAGE_REPLY_URL_HTTP)
                .replace(PICTURE.ALIYUN_NO_CDN_F, PICTURE.IMAGE_REPLY_URL_HTTP);
    }

    public static final int MINI_PROGRAM_IMG_WIDTH = 430;
    public static final int MINI_PROGRAM_IMG_HEIGHT = 336;

    public static String resizeImgURL(String originURL, int w, int h) {
        //PS: 只是单纯的裁剪功能, 并不会做宽高比的判断
        if (!checkUrl(originURL)) {
            return originURL;
        }

        String newURL = replaceURL(originURL);

        // With the 430 by 336 mini-program size this appends @430w_336h_1e_1c_2o on the first
        // branch and ?imageView2/1/w/430/h/336 otherwise.
        if (newURL.startsWith(PICTURE.IMAGE_REPLY_URL_HTTP)
                || newURL.startsWith(PICTURE.IMAGE_REPLY_URL_HTTPS)
                || newURL.contains(PICTURE.IMAGE_ALIYUN_URL)) {
            //如果是阿里云的 宽和高直接传入就可以
            newURL += "@" + w + "w_" + h + "h_1e_1c_2o";
        } else {
            //七牛云图片按指定宽高裁剪
            newURL += "?imageView2/1/w/" + w + "/h/" + h;
        }
        return newURL;
    }

    /**
     * 获取小程序分享用的缩略图
     */
    public static String resizeImgURLForMiniProgram(String originURL) {
        return resizeImgURL(originURL, MINI_PROGRAM_IMG_WIDTH, MINI_PROGRAM_IMG_HEIGHT);
    }

}
