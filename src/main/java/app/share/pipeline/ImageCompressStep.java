/*
 * Pipeline step that writes a compressed copy of the model's original image to a temporary file
 * and stores that path on the model. Compression is tried only for a non-empty, valid, absolute
 * path. On an IOException or NullPointerException the compressed path is left unset and the error
 * goes to ShareErrorReporter. In every case the same model flows on.
 */
package app.share.pipeline;

import android.text.TextUtils;
import android.text.format.Formatter;

import app.share.ShareSdk;
import app.share.error.ShareErrorReporter;
import app.share.image.ImageCompressor;

import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.util.ShareBitmapUtil;
import com.lanvitor.android.sdk.shareaction.util.ShareFileUtil;
import com.lanvitor.android.sdk.shareaction.util.ShareMemoryUtil;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;

/**
 * 压缩图片
 *
 */
public class ImageCompressStep implements Function<ImageModel, ImageModel> {

    @Override
    public ImageModel apply(ImageModel imageModel) {
        compressOriginImage(imageModel);
        return imageModel;
    }

    /**
     * 压缩原图
     *
     * @param imageModel 图片模型
     */
    public ImageModel compressOriginImage(ImageModel imageModel) {
        String compressedImagePath;
        // A path not starting with "/" is skipped silently, with no error report.
        if (!TextUtils.isEmpty(imageModel.getOriginImagePath())
                && ShareBitmapUtil.checkImagePathValidity(imageModel.getOriginImagePath())
                && imageModel.getOriginImagePath().startsWith("/")) {
            try {
                compressedImagePath = ImageCompressor.getInstance().compressToFile(imageModel.getOriginImagePath());
                imageModel.setCompressedImagePath(compressedImagePath);
            } catch (IOException e) {
                e.printStackTrace();
                reportError(imageModel, e);
            } catch (NullPointerException e) {
                e.printStackTrace();
                reportError(imageModel, e);
            }
        }
        return imageModel;
    }


    /**
     * 汇报错误数据
     *
     * @param model 图片模型
     * @param e     异常
     */
    public final void reportError(ImageModel model, Exception e) {
        // Fields are set before report, which reads them. The cache figure is the total byte size
        // of the temporary directory, and the memory figure is the available size. Each is written
        // both raw and in readable units from Formatter.formatFileSize. If the reporter has no
        // info object, these setters change nothing.
        ShareErrorReporter.setImageUrl(model.getImageUrl());
        ShareErrorReporter.setOriginImagePath(model.getOriginImagePath());
        long size = ShareFileUtil.getFolderSize(new File(ShareFileUtil.getTmpPath(ShareSdk.getContext())));
        ShareErrorReporter.setCacheInfo("byte-" + size + "  formatSize-" + Formatter.formatFileSize(ShareSdk.getContext(), size));
        ShareErrorReporter.setMemoryInfo("byte-"
                + ShareMemoryUtil.getAvailableMemorySize() + "  formatSize-"
                + Formatter.formatFileSize(ShareSdk.getContext(), ShareMemoryUtil.getAvailableMemorySize()));
        ShareErrorReporter.setException(e);
        ShareErrorReporter.report();
    }
}
