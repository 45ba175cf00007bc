/*
 * Receives WeChat's reply to a share and turns it into a call on the callback that the share
 * queued in ShareHandlerRegistry. Both a fresh start and a redelivered intent are passed to the
 * WeChat API for parsing, and the activity finishes immediately afterwards. Requests coming from
 * WeChat are ignored.
 */
package com.lanvitor.app.iov.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share.ShareSdk;
import app.share.callback.ShareCallback;
import app.share.callback2.ShareHandlerRegistry;

/**
 * WeChat answers a share by starting this activity (the WeChat SDK requires it under
 * &lt;package&gt;.wxapi). The answer goes to the callback that the share queued.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSdk.getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so it returns the newest intent rather than the one that started the
        // activity.
        setIntent(intent);
        ShareSdk.getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // One callback is dequeued per response, so responses are matched to shares in queue
        // order. Success and user cancel map to their own callbacks; any other code becomes a
        // failure carrying the error string, or the numeric code as text when the string is null.
        ShareCallback callback = ShareHandlerRegistry.INSTANCE.dequeue();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onFailure(resp.errStr == null ? String.valueOf(resp.errCode) : resp.errStr);
        }
    }
}
