/*
 * Compresses images for sharing in two ways. compressToFile re-encodes a downsampled file at
 * quality 80 into a temporary file. compressBitmap shrinks a bitmap until its encoded bytes fit a
 * byte limit, by decoding at ever larger sample sizes. compressToBytes and compressFileToBytes are
 * thin entries into compressBitmap; the latter takes the format from the decoded file. getInstance
 * creates the single instance lazily, and it holds no state, so each call works only on its
 * arguments.
 */
package app.share.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.share.ShareSdk;

import com.lanvitor.android.sdk.shareaction.util.ImageType;
import com.lanvitor.android.sdk.shareaction.util.ShareBitmapUtil;
import com.lanvitor.android.sdk.shareaction.util.ShareFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩器
 */


public class ImageCompressor {

    public static ImageCompressor instance;

    public static ImageCompressor getInstance() {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    /**
     * 图片进行压缩，保存到本地临时目录，返回图片的存放路径
     *
     * @param path 原图路径
     *
     * @return 压缩后图片的路径
     */
    public String compressToFile(String path) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // The sample size is computed from the file before decoding, so a large image is already
        // reduced in width and height when it is decoded.
        options.inSampleSize = ShareBitmapUtil.computeSampleSizeForWeChatLargeImage(path);
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        if (bmp == null) {
            throw new IOException("cannot decode " + path);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The output format follows the source type as ImageType reads it from the path, with JPEG
        // for anything that is neither PNG nor WebP. PNG encoding ignores the quality value.
        if (ImageType.isPng(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 80, baos);
        } else if (ImageType.isWebp(path)) {
            bmp.compress(Bitmap.CompressFormat.WEBP, 80, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        bmp.recycle();


        // The file name is derived from the source path, so compressing the same path again writes
        // to the same temporary file.
        String name = ShareFileUtil.getImgMd5Name(path);

        String resultPath = ShareFileUtil.getImageTmpPath(ShareSdk.getContext(), name);
        //对输出流进行的File输出
        FileOutputStream fos = new FileOutputStream(resultPath);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
        baos.close();
        return resultPath;
    }

    /**
     * 压缩bitmap
     *
     * @param originalBitmap 原始bitmap
     * @param sizeLimit      限制大小
     *
     * @return 压缩完成的数据
     */
    public byte[] compressToBytes(Bitmap originalBitmap, double sizeLimit) {
        return compressBitmap(originalBitmap, sizeLimit, null);
    }

    /**
     * 根据限制压缩bitmap数据
     *
     * @param originalBitmap 原始bitmap
     * @param sizeLimit      压缩大小限制
     * @param compressFormat 压缩格式
     *
     * @return 压缩完成的数据
     */
    public byte[] compressBitmap(Bitmap originalBitmap, double sizeLimit, Bitmap.CompressFormat compressFormat) {
        final long startTime = System.currentTimeMillis();
        //原始bitmap为空处理
        if (originalBitmap == null || originalBitmap.isRecycled()) {
            // A null or recycled bitmap yields an empty array rather than an exception.
            return new byte[0];
        }


        if (compressFormat == null) {
            if (originalBitmap.hasAlpha()) {
                compressFormat = Bitmap.CompressFormat.PNG;
            } else {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] bytes;

        // The caller's bitmap is recycled right after this first encode, so the caller must not
        // use it once this method returns.
        originalBitmap.compress(compressFormat, 100, baos);
        originalBitmap.recycle();
        bytes = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: the full-quality bytes are decoded again at a sample size chosen for icons,
        // then re-encoded. These bytes are the source for every later pass.
        options.inSampleSize = ShareBitmapUtil.computeSampleSizeForIcon(bytes);

        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        //再按宽高像素压缩
        baos.reset();
        decodeBitmap.compress(compressFormat, 100, baos);
        decodeBitmap.recycle();
        bytes = baos.toByteArray();
        byte[] result = bytes;

        //压缩大小没达到要求就以更大的采样率从同一份数据重新压缩
        int times = 1;
        // Sample sizes run 2, 4, 6, 8 and so on, and each one is decoded from the same first-pass
        // bytes, not from the previous result. Example: with a 131072-byte limit and 300000
        // first-pass bytes, size 2 halves width and height. If that is still over the limit, size
        // 4 quarters them. Quality stays at 100, so only the pixel count shrinks.
        while (result.length > sizeLimit) {
            if (times == 1) {
                times = 2;
            } else {
                times = times + 2;
            }
            BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
            sampledOptions.inSampleSize = times;
            Bitmap sampledBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sampledOptions);

            baos.reset();
            sampledBitmap.compress(compressFormat, 100, baos);
            sampledBitmap.recycle();
            result = baos.toByteArray();
        }
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final long endTime = System.currentTimeMillis();
        String decodeLog = "压缩耗时：" + (endTime - startTime) + "ms";
        return result;
    }

    /**
     * 压缩文件至byte
     *
     * @param path      图片路径
     * @param sizeLimit 压缩大小限制
     */
    public byte[] compressFileToBytes(String path, double sizeLimit) {
        final long startTime = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Unlike compressToFile, the sample size here is the icon one, computed from the file
        // path.
        options.inSampleSize = ShareBitmapUtil.computeSampleSizeForIcon(path);
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        final long readEndTime = System.currentTimeMillis();
        String text = "读取耗时：" + (readEndTime - startTime) + "ms";

        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // outMimeType is set by decodeFile (null when it cannot tell the type: JPEG then), and the
        // format chosen here is passed on so the thumbnail keeps the source image's type.
        if ("image/png".equals(options.outMimeType)) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else if (options.outMimeType != null && options.outMimeType.contains("image/webp")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        // If decoding failed, bitmap is null and compressBitmap returns an empty array; otherwise
        // the decoded bitmap is recycled inside compressBitmap.
        return compressBitmap(bitmap, sizeLimit, compressFormat);
    }
}
