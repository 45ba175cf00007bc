/*
 * Posts a link card to WeChat Moments. The constructor keeps the ShareModel for the URL, title and
 * summary, and queues the callback, or an OpenGuideCallback, in ShareHandlerRegistry. The single
 * requested ImageModel supplies only the thumbnail. When it arrives, the title and summary are
 * passed through ShareStringUtil under the "circle" key, and the request goes out with the
 * WXSceneTimeline scene. Errors report and dequeue, and a completion with no image removes the
 * callback.
 */
package app.share.channel;

import app.share.callback.ShareCallback;
import app.share.callback2.OpenGuideCallback;
import app.share.callback2.ShareHandlerRegistry;
import app.share.ShareSdk;
import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.model.ShareModel;
import com.lanvitor.android.sdk.shareaction.util.ShareStringUtil;
import com.lanvitor.android.sdk.shareaction.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

/**
 * Description: 微信朋友圈分享，网页
 */

public class WeChatMomentsWebpageShare implements FlowableSubscriber<ImageModel> {

    /**
     * Read when the image arrives, not when the object is built.
     */
    public ShareModel shareModel;
    public ShareCallback callback;
    /**
     * Whether an item got past the guards.
     */
    public boolean shared;
    public WeChatMomentsWebpageShare(ShareModel shareModel, ShareCallback callback) {
        this.shareModel = shareModel;
        if (callback == null) {
            this.callback = new OpenGuideCallback();
        } else {
            this.callback = callback;
        }
        ShareHandlerRegistry.INSTANCE.enqueue(this.callback);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // One image requested means at most one link card.
        subscription.request(1L);
    }

    @Override
    public void onNext(ImageModel imageModel) {
        // Set before sending, so onComplete leaves the callback queued for the result.
        shared = true;
        // 2.创建第三方分享内容
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = this.shareModel.getLinkUrl();

        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        // The "circle" key gives the Moments rules to checkCountOfCharacter. The session web-page
        // share passes "wechat" instead, so the same model may be shortened differently on each
        // channel.
        wxMediaMessage.title = ShareStringUtil.checkCountOfCharacter(this.shareModel.getTitle(), "circle", "title");
        wxMediaMessage.description = ShareStringUtil.checkCountOfCharacter(this.shareModel.getSummary(), "circle", "summary");
        // The image's icon bytes are the card's thumbnail; the image path is not used here.
        wxMediaMessage.thumbData = imageModel.getIconBytes();

        // 3.创建分享请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatHelper.buildTransaction("webpage");
        req.message = wxMediaMessage;
        // WXSceneTimeline posts to Moments rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        //调用分享
        ShareSdk.getWxApi().sendReq(req);
    }

    @Override
    public void onError(Throwable e) {
        // Reports the throwable's toString, then runs the registry's dequeue.
        callback.onFailure(e.toString());
        ShareHandlerRegistry.INSTANCE.dequeue();    }

    @Override
    public void onComplete() {
        // A guard that blocked the share sent nothing on: its callback leaves the queue, so the
        // next share's result does not reach it.
        if (!shared) {
            ShareHandlerRegistry.INSTANCE.callbacks.remove(callback);
        }
    }

}
