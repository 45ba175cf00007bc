/*
 * Sends plain text into a WeChat chat. The constructor keeps the ShareModel and queues the
 * callback, or an OpenGuideCallback, in ShareHandlerRegistry. The subscriber accepts any item type
 * and requests one. The item's arrival only triggers the send: the title becomes both the text and
 * the description, and the request goes out with WXSceneSession. Errors report and dequeue, and a
 * completion with no item removes the queued callback.
 */
package app.share.channel;

import app.share.callback.ShareCallback;
import app.share.callback2.OpenGuideCallback;
import app.share.callback2.ShareHandlerRegistry;
import app.share.ShareSdk;
import com.lanvitor.android.sdk.shareaction.model.ShareModel;
import com.lanvitor.android.sdk.shareaction.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

/**
 * Description: 微信分享，文本
 */

public class WeChatTextShare implements FlowableSubscriber<Object> {

    /**
     * Only its title is read; the summary, link and images are not used by this share.
     */
    public ShareModel shareModel;
    public ShareCallback callback;
    /**
     * Whether an item got past the guards.
     */
    public boolean shared;
    public WeChatTextShare(ShareModel shareModel, ShareCallback callback) {
        this.shareModel = shareModel;
        if (callback == null) {
            this.callback = new OpenGuideCallback();
        } else {
            this.callback = callback;
        }
        // Queued at construction, before any item or error can arrive.
        ShareHandlerRegistry.INSTANCE.enqueue(this.callback);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // One item requested means at most one text message.
        s.request(1);
    }

    @Override
    public void onNext(Object o) {
        // Set first so that onComplete keeps the callback for the result.
        shared = true;
        // 2.创建第三方分享内容
        WXTextObject textObject = new WXTextObject();
        textObject.text = this.shareModel.getTitle();

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = textObject;

        // The title is sent twice, as the text body and as the message description.
        wxMediaMessage.description = this.shareModel.getTitle();

        // 3.创建分享请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "text" type string builds the transaction tag, matching the text payload.
        req.transaction = WeChatHelper.buildTransaction("text");
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用分享
        ShareSdk.getWxApi().sendReq(req);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable's toString is reported before the registry's dequeue runs.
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
