/*
 * First pipeline step: turns an image reference string into an ImageModel, resolving it by prefix
 * into the local file path passed as the second constructor argument. Absolute paths and empty
 * input pass through unchanged. http URLs are downloaded into the temporary image directory, and
 * file URIs become absolute paths. Anything else is parsed as a drawable resource id and saved as
 * a file. A failed download or resource load yields an empty path rather than an exception.
 */
package app.share.pipeline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.share.ShareSdk;

import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.util.ShareFileUtil;
import com.lanvitor.android.sdk.shareaction.util.ShareOkHttpClient;

import io.reactivex.functions.Function;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * 图片模型能力，加载图片
 * 通过路径前缀区分：
 * 空或以/开头的绝对路径：直接使用
 * http开头：同步下载图片
 * file开头：转换为本地绝对路径
 * 其他：作为资源id加载并保存
 *
 */
public class ImageLoadStep implements Function<String, ImageModel> {
    @Override
    public ImageModel apply(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return new ImageModel(imageUrl, imageUrl, "", null);
        } else if (imageUrl.startsWith("/")) {
            return new ImageModel(imageUrl, imageUrl, "", null);
        } else if (imageUrl.startsWith("http")) {
            return new ImageModel(imageUrl, downloadImage(imageUrl), "", null);
        } else if (imageUrl.startsWith("file")) {
            //需要处理本地图片
            File file = new File(URI.create(imageUrl));
            // A malformed or non-absolute file URI throws from URI.create or the File constructor
            // out to the caller.
            return new ImageModel(imageUrl, file.getAbsolutePath(), "", null);
        } else {
            //加载资源中的图片
            return new ImageModel(imageUrl, loadResourceImage(imageUrl), "", null);
        }
    }

    public final String downloadImage(String imageUrl) {
        // The cache file name is derived from the URL, so a URL that was already downloaded is
        // returned from disk without a network call.
        String path = ShareFileUtil.getImageTmpPath(ShareSdk.getContext(), ShareFileUtil.getImgMd5Name(imageUrl));
        if (ShareFileUtil.checkFileExist(path)) {
            return path;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(imageUrl);
        Request request = requestBuilder.build();

        try {
            // The request runs synchronously on the calling thread; an IOException is logged and
            // yields an empty path.
            Response response = ShareOkHttpClient.getOkHttpClientInstance().newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (responseBody != null && response.isSuccessful()) {
                return ShareFileUtil.saveImage(ShareSdk.getContext(), responseBody.byteStream(),
                        ShareFileUtil.getImgMd5Name(imageUrl));
            } else {
                // An empty string signals download failure to later steps instead of null; an error
                // page is not saved as the image.
                response.close();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final String loadResourceImage(String imageUrl) {
        try {
            // Non-numeric input throws NumberFormatException, which is caught below and gives an
            // empty path. The saved file is named from the id string, so a repeated id reuses the
            // same name.
            int id = Integer.parseInt(imageUrl);
            Bitmap bitmap = BitmapFactory.decodeResource(ShareSdk.getContext().getResources(), id);
            String name = ShareFileUtil.getImgMd5Name(imageUrl);
            return ShareFileUtil.saveImage(ShareSdk.getContext(), bitmap, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
