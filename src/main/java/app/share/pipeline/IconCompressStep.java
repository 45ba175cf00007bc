/*
 * Pipeline step that fills an ImageModel's icon bytes. It decodes the original image file at a
 * reduced sample size and picks PNG, WebP or JPEG from the decoder's MIME type. It then shrinks
 * the encoded result under the byte limit through ImageCompressor.compressBitmap. The same model
 * is returned so the chain can continue.
 */
package app.share.pipeline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.share.image.ImageCompressor;

import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.util.ShareBitmapUtil;

import io.reactivex.functions.Function;

/**
 * 分享图标压缩处理
 *
 */
public class IconCompressStep implements Function<ImageModel, ImageModel> {
    @Override
    public ImageModel apply(ImageModel imageModel) {
        compressIcon(imageModel);
        return imageModel;
    }

    /**
     * 压缩分享图标
     *
     * @param imageModel 图片模型
     */
    public ImageModel compressIcon(ImageModel imageModel) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 128 * 1024 = 131072 bytes, the limit that compressBitmap shrinks the encoded icon under.
        double sizeLimit = 128 * 1024;
        options.inSampleSize = ShareBitmapUtil.computeSampleSizeForWeChatLargeImage(imageModel.getOriginImagePath());

        Bitmap bitmap = BitmapFactory.decodeFile(imageModel.getOriginImagePath(), options);

        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // outMimeType is null when decoding fails: JPEG then, and the null bitmap gives empty bytes.
        if ("image/png".equals(options.outMimeType)) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else if (options.outMimeType != null && options.outMimeType.contains("image/webp")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }

        byte[] bmpBytes = ImageCompressor.getInstance().compressBitmap(bitmap, sizeLimit, compressFormat);
        imageModel.setIconBytes(bmpBytes);
        return imageModel;
    }
}
