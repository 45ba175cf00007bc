/*
 * Pipeline step that sets an ImageModel's icon bytes to a thumbnail of its original image, capped
 * at quality bytes. The thumbnail is looked up by image path in ShareImgStoreUtil first, and built
 * through compressFileToBytes on a miss. Either way the bytes are stored back under that path.
 * When a background color is set, they are drawn onto that color and recompressed before being
 * placed on the model.
 */
package app.share.pipeline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import app.share.image.ImageCompressor;

import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.util.ShareImgStoreUtil;

import io.reactivex.functions.Function;

/**
 * 生成缩略图
 *
 */
public class ThumbnailStep implements Function<ImageModel, ImageModel> {
    public int quality;
    public String color;

    /**
     * 生成缩略图，不绘制背景
     *
     * @param quality 缩略图大小限制
     */
    public ThumbnailStep(int quality) {
        // Negative limits clamp to 0, which makes generateThumbnail leave the model unchanged.
        this.quality = quality < 0 ? 0 : quality;
    }

    /**
     * 生成缩略图
     *
     * @param quality 缩略图大小限制
     * @param color   背景色
     */
    public ThumbnailStep(int quality, String color) {
        this.quality = quality < 0 ? 0 : quality;
        this.color = color;
    }

    /**
     * 把缩略图绘制到指定的背景下
     *
     * @param byteResult 缩略图数据
     *
     * @return 绘制并压缩后的数据
     */
    public final byte[] drawOnColorBackground(final byte[] byteResult) {
        if (byteResult == null) {
            return null;
        }
        final Bitmap thumb_bitmap = BitmapFactory.decodeByteArray(byteResult, 0, byteResult.length);
        Bitmap bitmap = Bitmap.createBitmap(thumb_bitmap.getWidth(), thumb_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The new
        // ARGB_8888 bitmap is filled first so that transparent thumbnail pixels show the color,
        // and compressToBytes then recycles it.
        bitmap.eraseColor(Color.parseColor(color));
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(thumb_bitmap, 0, 0, null);
        return ImageCompressor.getInstance().compressToBytes(bitmap, quality);
    }

    @Override
    public ImageModel apply(ImageModel imageModel) {
        generateThumbnail(imageModel);
        return imageModel;
    }

    /**
     * 从原始路径生产缩略图
     *
     * @param imageModel model
     *
     * @return model
     */
    public ImageModel generateThumbnail(ImageModel imageModel) {
        String imagePath = imageModel.getOriginImagePath();
        // 质量为0则不压缩，且图片地址需要是有效
        if (quality <= 0 || TextUtils.isEmpty(imagePath)) {
            return imageModel;
        }

        byte[] thumbByteArray = ShareImgStoreUtil.getThumbByteArray(imagePath);
        if (thumbByteArray == null) {
            thumbByteArray = ImageCompressor.getInstance().compressFileToBytes(imagePath, quality);
            applyThumbnail(imageModel, thumbByteArray);
        } else {
            applyThumbnail(imageModel, thumbByteArray);
        }
        // The stored bytes are the thumbnail before any background drawing, so each later cache
        // hit redraws the color.
        ShareImgStoreUtil.saveThumbByteArray(imagePath, thumbByteArray);
        return imageModel;
    }

    public final void applyThumbnail(ImageModel imageModel, byte[] thumbByteArray) {
        if (!TextUtils.isEmpty(color)) {
            imageModel.setIconBytes(drawOnColorBackground(thumbByteArray));
        } else {
            imageModel.setIconBytes(thumbByteArray);
        }
    }
}
