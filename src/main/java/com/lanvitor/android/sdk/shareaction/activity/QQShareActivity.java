/*
 * On first creation, reads a ShareModel and a protocol from the intent, builds QQ's parameter
 * bundle, resolves the image, and calls the QQ SDK with itself as listener. The SDK result comes
 * back through onActivityResult into Tencent.onActivityResultData. That then calls one of the
 * three callbacks, and each callback dequeues from the shared handler registry, reports the result
 * and finishes.
 */
package com.lanvitor.android.sdk.shareaction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvitor.android.sdk.shareaction.model.ShareModel;
import com.lanvitor.android.sdk.shareaction.util.ShareStringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.share.ShareSdk;
import app.share.pipeline.ImageLoadStep;
import app.share.callback2.ShareHandlerRegistry;

/**
 * Hands a share to QQ or QZone (the QQ SDK needs an activity for it) and passes QQ's answer to
 * the callback that the share queued, then closes.
 */
public class QQShareActivity extends Activity implements IUiListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity skips the share, so it is not sent a second time.
        if (savedInstanceState != null) {
            return;
        }
        ShareModel model = (ShareModel) getIntent().getSerializableExtra("QQShareActivity.key_share_data");
        // Only this exact protocol string selects QZone; any other or missing value shares to QQ.
        boolean qzone = "qzone:imageText".equals(getIntent().getStringExtra("QQShareActivity.key_share_protocol"));
        String channel = qzone ? ShareStringUtil.ShareChannel.QZone : ShareStringUtil.ShareChannel.QQ;
        Bundle params = new Bundle();
        params.putString("title", ShareStringUtil.checkCountOfCharacter(model.getTitle(), channel, ShareStringUtil.SharePart.TITLE));
        params.putString("summary", ShareStringUtil.checkCountOfCharacter(model.getSummary(), channel, ShareStringUtil.SharePart.SUMMARY));
        params.putString("targetUrl", model.getLinkUrl());
        // QQ takes an image address: a web image as it is, else the file that the image step gives
        String icon = model.getIconUrl();
        // A null icon stays null, and the "http" prefix also covers https. Anything else, such as
        // a local path, goes through ImageLoadStep to get a file path.
        params.putString("imageUrl", icon == null || icon.startsWith("http") ? icon : new ImageLoadStep().apply(icon).getOriginImagePath());
        if (qzone) {
            ShareSdk.getTencent().shareToQzone(this, params, this);
        } else {
            ShareSdk.getTencent().shareToQQ(this, params, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the SDK, which calls onComplete, onError or onCancel on this
        // listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object response) {
        // Dequeues once per result, so results pair with handlers in the order the shares were
        // queued.
        ShareHandlerRegistry.INSTANCE.dequeue().onSuccess();
        // Each of the three callbacks finishes, so the activity closes whatever the outcome.
        finish();
    }

    @Override
    public void onError(UiError error) {
        ShareHandlerRegistry.INSTANCE.dequeue().onFailure(error.errorMessage);
        finish();
    }

    @Override
    public void onCancel() {
        ShareHandlerRegistry.INSTANCE.dequeue().onCancel();
        finish();
    }
}
