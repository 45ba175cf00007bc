/*
 * Sends a WeChat mini-program card to a chat. The constructor stores the ShareModel, which
 * supplies the link, original id, page path, launch type, title and summary. It also queues the
 * callback in ShareHandlerRegistry. The single ImageModel that arrives from the stream provides
 * only the thumbnail bytes. Once it arrives, the request goes out through ShareSdk.getWxApi().
 * Errors report and dequeue. A completion with no image removes the callback.
 */
package app.share.channel;

import app.share.callback.ShareCallback;
import app.share.callback2.MiniProgramShareCallback;
import app.share.callback2.ShareHandlerRegistry;
import app.share.ShareSdk;
import com.lanvitor.android.sdk.shareaction.model.ImageModel;
import com.lanvitor.android.sdk.shareaction.model.ShareModel;
import com.lanvitor.android.sdk.shareaction.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

/**
 * Description: 微信小程序分享，小程序
 */

public class WeChatMiniProgramShare implements FlowableSubscriber<ImageModel> {

    /**
     * Read in onNext rather than at construction, so changes made to it before the image arrives
     * are included in the card.
     */
    public ShareModel shareModel;
    public ShareCallback callback;
    /**
     * Whether an item got past the guards.
     */
    public boolean shared;

    public WeChatMiniProgramShare(ShareModel shareModel, ShareCallback callback) {
        this.shareModel = shareModel;
        if (callback == null) {
            // The default for this channel is a MiniProgramShareCallback(false), unlike the
            // OpenGuideCallback used by the other WeChat shares.
            this.callback = new MiniProgramShareCallback(false);
        } else {
            this.callback = callback;
        }
        ShareHandlerRegistry.INSTANCE.enqueue(this.callback);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // One image is requested, so at most one card is sent per subscription.
        s.request(1);
    }

    @Override
    public void onNext(ImageModel imageModel) {
        // Marked before the request is built, so onComplete leaves the callback queued to receive
        // the result.
        shared = true;
        // 2.创建第三方分享内容
        WXMiniProgramObject miniObject = new WXMiniProgramObject();
        //网页链接
        miniObject.webpageUrl = this.shareModel.getLinkUrl();
        //小程序原始id
        miniObject.userName = this.shareModel.getMiniProgramOriginID();
        //小程序页面路径
        miniObject.path = this.shareModel.getMiniProgramPath();
        //小程序启动类型
        miniObject.miniprogramType = this.shareModel.getMiniProgramType();

        WXMediaMessage wxMediaMessage = new WXMediaMessage(miniObject);
        wxMediaMessage.title = this.shareModel.getTitle();
        wxMediaMessage.description = this.shareModel.getSummary();
        // Only the icon bytes of the image are used, as the card's thumbnail.
        wxMediaMessage.thumbData = imageModel.getIconBytes();

        // 3.创建分享请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is built from "webpage", the same type string the web-page shares
        // use.
        req.transaction = WeChatHelper.buildTransaction("webpage");
        req.message = wxMediaMessage;
        // WXSceneSession sends the card into a chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用分享
        ShareSdk.getWxApi().sendReq(req);
    }

    @Override
    public void onError(Throwable e) {
        // Reports the throwable's toString to the callback, then calls the registry's dequeue.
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
