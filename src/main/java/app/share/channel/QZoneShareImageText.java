/*
 * Shares an image-and-text model to QZone through the same QQShareActivity used for QQ shares;
 * only the "qzone:imageText" protocol tag differs. The callback, or a DefaultShareCallback, joins
 * ShareHandlerRegistry at construction. One model is requested, and its arrival marks the share as
 * sent and launches the activity. An upstream error reports and dequeues, and an empty completion
 * removes the queued callback.
 */
package app.share.channel;

import android.content.Intent;

import app.share.callback.ShareCallback;
import app.share.callback2.DefaultShareCallback;
import app.share.callback2.ShareHandlerRegistry;
import app.share.ShareSdk;
import com.lanvitor.android.sdk.shareaction.activity.QQShareActivity;
import com.lanvitor.android.sdk.shareaction.model.ShareModel;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

/**
 * Description: 空间分享，图文
 */

public class QZoneShareImageText implements FlowableSubscriber<ShareModel> {

    public ShareCallback callback;
    /**
     * Whether an item got past the guards.
     */
    public boolean shared;
    public QZoneShareImageText(ShareCallback callback) {
        if (callback == null) {
            this.callback = new DefaultShareCallback();
        } else {
            this.callback = callback;
        }
        // Queued at construction, so the callback is registered even when the upstream errors
        // before emitting.
        ShareHandlerRegistry.INSTANCE.enqueue(this.callback);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // One request, so at most one model reaches onNext.
        subscription.request(1L);
    }

    @Override
    public void onNext(ShareModel shareModel) {
        // The flag must be set before the activity starts, because onComplete relies on it to
        // leave the callback queued.
        shared = true;
        Intent intent = new Intent(ShareSdk.getContext(), QQShareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("QQShareActivity.key_share_data", shareModel);
        // This protocol tag is what separates a QZone share from a QQ share inside the shared
        // activity.
        intent.putExtra("QQShareActivity.key_share_protocol", "qzone:imageText");
        ShareSdk.getContext().startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        // The failure reaches the caller as the throwable's toString, then the registry's dequeue
        // runs.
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
