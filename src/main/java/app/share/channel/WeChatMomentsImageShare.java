/*
 * Posts a local image to WeChat Moments. The constructor queues the callback, or an
 * OpenGuideCallback, in ShareHandlerRegistry. One ImageModel is requested. Its file path becomes
 * the image payload and its icon bytes become the thumbnail. The request is then sent with the
 * WXSceneTimeline scene through ShareSdk.getWxApi(). Errors report and dequeue, and a completion
 * with no image removes the queued callback.
 */
package app.share.channel;

import app.share.callback.ShareCallback;
import app.share.callback2.ShareHandlerRegistry;
import app.share.callback2.OpenGuideCallback;
import app.share.ShareSdk;
import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

/**
 * Description: 微信朋友圈分享，图片
 */

public class WeChatMomentsImageShare implements FlowableSubscriber<ImageModel> {

    public ShareCallback callback;
    /**
     * Whether an item got past the guards.
     */
    public boolean shared;
    public WeChatMomentsImageShare(ShareCallback callback) {
        if (callback == null) {
            this.callback = new OpenGuideCallback();
        } else {
            this.callback = callback;
        }
        // The callback is queued before subscription, so it is in the registry whatever the stream
        // later does.
        ShareHandlerRegistry.INSTANCE.enqueue(this.callback);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // One image requested means one Moments post at most.
        subscription.request(1L);
    }

    @Override
    public void onNext(ImageModel imageModel) {
        // Set first so that onComplete keeps the callback for this share's result.
        shared = true;
        WXImageObject imageObject = new WXImageObject();
        // WeChat receives the image by path, not as bytes; only the thumbnail is sent as bytes.
        imageObject.imagePath = imageModel.getImagePath();
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = imageObject;
        wxMediaMessage.thumbData = imageModel.getIconBytes();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatHelper.buildTransaction("img");
        req.message = wxMediaMessage;
        // WXSceneTimeline targets Moments. The session image share is identical apart from using
        // WXSceneSession.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        ShareSdk.getWxApi().sendReq(req);
    }

    @Override
    public void onError(Throwable e) {
        // The failure text is the throwable's toString; dequeue follows the report.
        callback.onFailure(e.toString());
        ShareHandlerRegistry.INSTANCE.dequeue();
    }

    @Override
    public void onComplete() {
        // A guard that blocked the share sent nothing on: its callback leaves the queue, so the
        // next share's result does not reach it.
        if (!shared) {
            ShareHandlerRegistry.INSTANCE.callbacks.remove(callback);
        }
    }

}
