/*
 * Sets up the WeChat, QQ and DingTalk share clients from manifest meta-data and starts shares
 * through them. init reads the app ids, creates each client once, and records in static flags
 * whether QQ and WeChat are usable; getContext needs SdkManager.init to have run. Each share
 * method wraps one item (a model, a title, a path or an image URL) in a Flowable, runs a guard
 * filter and any image steps on an IO thread, and hands the result to a channel subscriber on the
 * main thread. When a filter rejects the item, the subscriber gets completion without an item.
 */
package app.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.model.ShareModel;
import com.lanvitor.android.sdk.shareaction.util.ShareConfigUtil;
import com.lanvitor.android.sdk.shareaction.util.ShareImgStoreUtil;
import com.lanvitor.android.sdk.shareaction.util.ShareUrlDecider;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import app.sdk.config.SdkManager;
import app.share.callback.ShareCallback;
import app.share.channel.QQShareImageText;
import app.share.channel.QZoneShareImageText;
import app.share.channel.WeChatMiniProgramShare;
import app.share.channel.WeChatMomentsImageShare;
import app.share.channel.WeChatMomentsWebpageShare;
import app.share.channel.WeChatSessionImageShare;
import app.share.channel.WeChatSessionWebpageShare;
import app.share.channel.WeChatTextShare;
import app.share.guard.QqShareGuard;
import app.share.guard.WeChatShareGuard;
import app.share.pipeline.IconCompressStep;
import app.share.pipeline.ImageCompressStep;
import app.share.pipeline.ImageLoadStep;
import app.share.pipeline.ThumbnailStep;
import app.share.pipeline.TitleValidator;

public class ShareSdk {

    public static Context getContext() {
        return SdkManager.getConfig().getApplication().getApplicationContext();
    }

    // 微信
    public static IWXAPI wxApi;

    public static boolean wechatEnabled;

    public static Tencent tencent;

    public static boolean qqEnabled;

    public static IDDShareApi dingTalkApi;

    /**
     * Created when the class loads and bound to the main looper, so work posted to it runs on the
     * UI thread no matter which thread calls getMainHandler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Tencent getTencent() {
        return tencent;
    }

    public static IDDShareApi getDingTalkApi() {
        return dingTalkApi;
    }

    /**
     * 初始化微信SDK
     *
     * @param appId 微信AppId
     */
    public static void initWeChat(String appId, Context context) {
        // Creates the client only once, so a later call with another appId keeps the first
        // instance.
        if (wxApi != null) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
    }

    /**
     * 初始化QQ SDK
     *
     * @param appId      QQ AppId
     */
    public static void initTencent(String appId, Context context) {
        if (tencent != null) {
            return;
        }
        // An exception from createInstance is printed and leaves tencent null.
        try {
            tencent = Tencent.createInstance(appId, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化钉钉 SDK
     *
     * @param appId 钉钉AppId
     */
    public static void initDingTalk(String appId, Context context) {
        if (dingTalkApi != null) {
            return;
        }
        dingTalkApi = DDShareApiFactory.createDDShareApi(context, appId, true);
    }

    /**
     * 从 manifest 读取各平台 AppId 并初始化
     */
    public static void init() {
        Context context = getContext();
        // readMetaAppIds builds a fresh map on each call. A missing id comes back as null, which
        // TextUtils.isEmpty treats as empty, so that platform is skipped.
        String qq = readMetaAppIds().get("QQ_APPID");
        String wechat = readMetaAppIds().get("WECHAT_APPID");
        String dingDing = readMetaAppIds().get("DINGDING_APPID");

        // qqEnabled only needs a QQ id, while WeChat and DingTalk also need ShareConfigUtil to
        // report them as configured.
        if (!TextUtils.isEmpty(qq)) {
            initTencent(qq, context);
            qqEnabled = true;
        } else {
            qqEnabled = false;
        }

        if (!TextUtils.isEmpty(wechat) && ShareConfigUtil.isConfigWeChat(context)) {
            initWeChat(wechat, context);
            wechatEnabled = true;
        } else {
            wechatEnabled = false;
        }

        // DingTalk keeps no enabled flag, so only dingTalkApi records that it was set up.
        if (!TextUtils.isEmpty(dingDing) && ShareConfigUtil.isConfigDingDing(context)) {
            initDingTalk(dingDing, context);
        }
        // The image store is set up whatever the results for the platforms.
        ShareImgStoreUtil.initImgStore(context);
    }

    /**
     * Returns an empty map when the package info or its meta-data cannot be read. QQ_APPID is read
     * with getInt, so it must be declared as a number: a value of 101 is stored as "101", while a
     * missing or zero value leaves the key out. The WeChat and DingTalk ids are stored even when
     * absent, as null.
     */
    public static ArrayMap<String, String> readMetaAppIds() {
        Context context = getContext();
        ArrayMap<String, String> arrayMap = new ArrayMap<>(2);
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null && appInfo.metaData != null) {
            int qqId = appInfo.metaData.getInt("QQ_APPID");
            if (qqId != 0) {
                arrayMap.put("QQ_APPID", String.valueOf(qqId));
            }
            arrayMap.put("WECHAT_APPID", appInfo.metaData.getString("WECHAT_APPID"));
            arrayMap.put("DINGDING_APPID", appInfo.metaData.getString("DINGDING_APPID"));
        }
        return arrayMap;
    }

    /**
     * A share without an image goes on with "" (no image): Flowable.just(null) would throw.
     */
    public static String imageSource(String url) {
        return url == null ? "" : url;
    }

    public static boolean isQqEnabled() {
        return qqEnabled;
    }

    public static boolean isWeChatEnabled() {
        return wechatEnabled;
    }


    /**
     * 分享链接
     */
    public static void shareWebPage(Context activity, ShareModel shareModel,
                                    ShareCallback callback) {
        // The model itself is the item. Only the QQ guard runs before QQShareImageText receives
        // it, and there are no image steps.
        Flowable.just(shareModel)
                .filter(new QqShareGuard<ShareModel>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQShareImageText(callback));
    }

    /**
     * 分享音乐
     */
    public static void shareMusic(Context activity, ShareModel shareModel,
                                  ShareCallback callback) {
        // Uses the same QQ pipeline as shareWebPage, but delivers to QZoneShareImageText.
        Flowable.just(shareModel)
                .filter(new QqShareGuard<ShareModel>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QZoneShareImageText(callback));
    }

    /**
     * 分享网络图片
     */
    public static void shareWithNetworkImageUrl(Context activity, ShareModel shareModel,
                                                ShareCallback callback) {
        // The icon URL is rewritten by ShareUrlDecider, then loaded and made into a thumbnail on
        // the IO thread. Unlike the other uses of ThumbnailStep, this one passes a second
        // argument.
        Flowable.just(imageSource(ShareUrlDecider.getIconResultUrl(shareModel.getIconUrl())))
                .filter(new WeChatShareGuard())
                .map(new ImageLoadStep())
                .map(new ThumbnailStep(32768, "#ECECEC"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatMomentsWebpageShare(shareModel, callback));
    }

    /**
     * 分享给 微信朋友圈 ，文件缓存路径
     */
    public static void shareImageByPath(Context activity, String path,
                                        int checkSize, final ShareCallback callback) {
        // path goes straight into Flowable.just, so it must not be null.
        Flowable<ImageModel> o = Flowable.just(path)
                .filter(new WeChatShareGuard())
                .map(new ImageLoadStep());
        // A checkSize of 0 adds ImageCompressStep before the thumbnail, and any other value skips
        // compression. The reassignment is needed because each operator returns a new Flowable.
        if (checkSize == 0) {
            o = o.map(new ImageCompressStep());
        }
        o.map(new ThumbnailStep(32768))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatMomentsImageShare(callback));
    }

    /**
     * 分享给 微信朋友 ，文件缓存路径
     */
    public static void shareFileByPath(Context activity, String path,
                                       int checkSize, final ShareCallback callback) {
        // Runs the same steps as shareImageByPath; only the subscriber differs,
        // WeChatSessionImageShare instead of WeChatMomentsImageShare.
        Flowable<ImageModel> o = Flowable.just(path)
                .filter(new WeChatShareGuard())
                .map(new ImageLoadStep());
        if (checkSize == 0) {
            o = o.map(new ImageCompressStep());
        }
        o.map(new ThumbnailStep(32768))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatSessionImageShare(callback));
    }

    /**
     * 分享链接/链接+图片
     */
    public static void shareImageWithThumb(Context activity, ShareModel shareModel,
                                           ShareCallback callback) {
        // Two filters run in turn, the WeChat guard and then TitleValidator for this model, and
        // the image is loaded only if both pass.
        Flowable.just(imageSource(ShareUrlDecider.getIconResultUrl(shareModel.getIconUrl())))
                .filter(new WeChatShareGuard())
                .filter(new TitleValidator(shareModel))
                .map(new ImageLoadStep())
                .map(new ThumbnailStep(32768))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatSessionWebpageShare(shareModel, callback));
    }

    /**
     * 分享文字，不支持qq
     */
    public static void shareText(Context activity, ShareModel shareModel,
                                 ShareCallback callback) {
        // The title is the item, so a null title would make Flowable.just throw before the guard
        // runs. No image steps are involved.
        Flowable.just(shareModel.getTitle())
                .filter(new WeChatShareGuard())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatTextShare(shareModel, callback));
    }

    /**
     * 分享小程序
     */
    public static void shareMiniProgram(Context activity, ShareModel shareModel,
                                        ShareCallback callback) {
        // Uses the mini-program resize from ShareUrlDecider, and IconCompressStep in place of
        // ThumbnailStep.
        Flowable.just(imageSource(ShareUrlDecider.resizeImgURLForMiniProgram(shareModel.getIconUrl())))
                .filter(new WeChatShareGuard())
                .map(new ImageLoadStep())
                .map(new IconCompressStep())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatMiniProgramShare(shareModel, callback));
    }
}
