/*
 * Turns action requests into ShareSdk calls. Each public method either builds a ShareModel or
 * passes a local path to the matching ShareSdk entry point. Most of them give ShareSdk a callback
 * from createCallback, which reports the outcome to ActionRouter under the caller's actionId.
 * Mini-program sharing differs: it parses a JSON description with Gson and reports through
 * MiniProgramShareCallback instead. shareSmart and shareLink pick their route from which arguments
 * are present, and a non-empty local path takes precedence over URL-based sharing.
 */
package app.share.action;

import android.app.Activity;
import android.text.TextUtils;

import app.share.ShareSdk;
import app.share.callback.ShareCallback;
import app.share.callback2.MiniProgramShareCallback;
import app.share.callback2.OpenGuideCallback;

import com.google.gson.Gson;
import com.lanvitor.android.sdk.shareaction.model.MiniProgramModel;
import com.lanvitor.android.sdk.shareaction.model.ShareModel;

import core.action.ActionRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * Desc: 分享Action action
 */

public class ShareActions {
    /**
     * Puts each outcome into a map with one key, shareResult: 1 for success, 0 for failure and -1
     * for cancel. The map is posted with ActionRouter.callbackObservable for actionId. Each
     * override calls super first, so OpenGuideCallback's own handling still runs. Only the code is
     * passed on; errMsg is not forwarded.
     */
    public static ShareCallback createCallback(int actionId) {
        return new OpenGuideCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Map<String, Object> result = new HashMap<>();
                result.put("shareResult", 1);
                ActionRouter.callbackObservable(actionId, result);
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                Map<String, Object> result = new HashMap<>();
                result.put("shareResult", 0);
                ActionRouter.callbackObservable(actionId, result);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                Map<String, Object> result = new HashMap<>();
                result.put("shareResult", -1);
                ActionRouter.callbackObservable(actionId, result);
            }
        };
    }

    /**
     * The text is carried as the model's title; no summary or link is set.
     */
    public static void shareText(Activity container, int actionId, String text) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(text);
        ShareSdk.shareText(container, shareModel, createCallback(actionId));
    }

    public static void shareMiniProgram(Activity container, int actionId, String miniProgram, String path, Boolean previewVersion) {
        // A null or empty JSON string shares nothing and sends no result for actionId.
        if (!TextUtils.isEmpty(miniProgram)) {
            Gson gson = new Gson();
            MiniProgramModel model = gson.fromJson(miniProgram, MiniProgramModel.class);
            ShareModel shareModel = new ShareModel();
            shareModel.setIconUrl(model.getHdImageURLString());
            shareModel.setTitle(model.getMiniTitle());
            shareModel.setSummary(model.getMiniDesc());
            shareModel.setLinkUrl(model.getMiniURLString());
            shareModel.setMiniProgramOriginID(model.getUserName());
            shareModel.setMiniProgramPath(model.getPath());
            // Test mini programs get type 2, and all others get type 0.
            if (model.isMiniProgramTest()) {
                shareModel.setMiniProgramType(2);
            } else {
                shareModel.setMiniProgramType(0);
            }
            // Worked through: a null previewVersion gives false, true gives false, and false gives
            // true.
            boolean isOfficeEnvChannel = false;
            if (previewVersion != null) {
                isOfficeEnvChannel = !previewVersion;

            }
            // The callback here is MiniProgramShareCallback, so this outcome is not routed through
            // createCallback for actionId.
            ShareSdk.shareMiniProgram(container, shareModel, new MiniProgramShareCallback(isOfficeEnvChannel));
        }
    }

    public static void shareSmart(Activity container, int actionId, Boolean test,
                                  String miniProgram, String path, Boolean isOfficeEnv, String title,
                                  String content, String miniUrl, String imageUrl, Integer type) {
        // Only Boolean.TRUE takes the mini-program route; null and false fall through to file or
        // image sharing. On that route isOfficeEnv is passed on as previewVersion.
        if (test != null && test) {
            if (!TextUtils.isEmpty(miniProgram)) {
                shareMiniProgram(container, actionId, miniProgram, path, isOfficeEnv);
            }
        } else {
            // 本地图片优先级最高
            if (!TextUtils.isEmpty(path)) {
                // A null type becomes 0 before it reaches ShareSdk.
                int fileType = type == null ? 0 : type;
                ShareSdk.shareFileByPath(container, path, fileType, createCallback(actionId));
            } else {
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(title);
                // Title, icon and link are set even when they are null; only the summary is
                // skipped when content is empty.
                if (!TextUtils.isEmpty(content)) {
                    shareModel.setSummary(content);
                }
                shareModel.setIconUrl(imageUrl);
                shareModel.setLinkUrl(miniUrl);
                ShareSdk.shareImageWithThumb(container, shareModel, createCallback(actionId));
            }
        }
    }

    /**
     * Unlike shareSmart, there is no test branch and no summary. A local path goes to
     * shareImageByPath with type defaulting to 0; otherwise title, image URL and link go to
     * shareWithNetworkImageUrl.
     */
    public static void shareLink(Activity container, int actionId, String path, String title,
                                 String miniUrl, String imageUrl, Integer type) {
        // 本地图片优先级最高
        if (!TextUtils.isEmpty(path)) {
            int imageType = type == null ? 0 : type;
            ShareSdk.shareImageByPath(container, path, imageType, createCallback(actionId));
        } else {
            ShareModel shareModel = new ShareModel();
            shareModel.setTitle(title);
            shareModel.setIconUrl(imageUrl);
            shareModel.setLinkUrl(miniUrl);
            ShareSdk.shareWithNetworkImageUrl(container, shareModel, createCallback(actionId));
        }
    }
}
