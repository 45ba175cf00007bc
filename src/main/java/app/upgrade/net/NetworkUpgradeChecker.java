/*
 * Asks a version server whether the app should upgrade. The constructor builds the request URL
 * once from the global config: a host chosen by server environment, plus query parameters for the
 * app, OS and version, and a URL-encoded JSON of device details. check() adds a token header when
 * one is available and sends the request asynchronously. It posts every outcome through a
 * main-looper Handler, so listeners run on the main thread even though OkHttp callbacks arrive on
 * its own threads.
 */
package app.upgrade.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanvitor.android.sdk.prome.model.StandResp;
import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

import app.upgrade.UpgradeManager;
import app.upgrade.check.UpgradeChecker;
import app.upgrade.check.UpgradeListener;
import app.upgrade2.ApkInstaller;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetworkUpgradeChecker implements UpgradeChecker {
    private OkHttpClient client;
    private HttpUrl request;
    private Handler handler;

    public NetworkUpgradeChecker(OkHttpClient client) {
        this.client = client;
        handler = new Handler(Looper.getMainLooper());
        // These two entries become the params JSON, carrying the SDK level and the device model.
        Map<String, String> params = new HashMap<>();
        params.put("platformVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("device", Build.MODEL);

        String url;
        // server environment: 1 daily, 2 pre, 3 online, 4 custom host
        switch (UpgradeManager.config.getServerEnv()) {
            case 1:
                url = ServerUrl.DAILY;
                break;
            case 2:
                url = ServerUrl.PRE;
                break;
            case 3:
                url = ServerUrl.ONLINE;
                break;
            case 4:
                url = UpgradeManager.config.getServerHost() + "/app/piebridge/version";
                break;
            // Any other environment value uses the custom host when one is set and falls back to
            // the online endpoint otherwise, while case 4 uses the host even when it is empty.
            default:
                if (!TextUtils.isEmpty(UpgradeManager.config.getServerHost())) {
                    url = UpgradeManager.config.getServerHost() + "/app/piebridge/version";
                } else {
                    url = ServerUrl.ONLINE;
                }

                break;
        }

        String encodeParams = "";
        try {
            encodeParams = URLEncoder.encode(new JSONObject(params).toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //will not happen
        }

        // HttpUrl.get throws IllegalArgumentException on a malformed URL, such as a custom host
        // without a scheme, so construction fails here.
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(url)
                .newBuilder();
        httpUrlBuilder.addQueryParameter("appCode", UpgradeManager.config.getAppCode());
        httpUrlBuilder.addQueryParameter("subType", UpgradeManager.config.getSubType());
        httpUrlBuilder.addQueryParameter("osType", "android");
        httpUrlBuilder.addQueryParameter("version", ApkInstaller.getVersionName());
        // Added as already encoded, because the JSON was URL-encoded above and must not be encoded
        // a second time.
        httpUrlBuilder.addEncodedQueryParameter("params", encodeParams);
        // Every check() call reuses this URL, so config changes made after construction are not
        // seen.
        request = httpUrlBuilder.build();

    }

    @Override
    public void check(final UpgradeListener listener) {
        final Request.Builder requestBuilder = new Request.Builder()
                .url(request);
        // The token header is sent only when a provider is configured and returns non-empty text.
        if (UpgradeManager.config.getTokenProvider() != null && !TextUtils.isEmpty(UpgradeManager.config.getTokenProvider().getToken())) {
            requestBuilder.addHeader("token", UpgradeManager.config.getTokenProvider().getToken());
        }
        Request request = requestBuilder.build();
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful() && response.body() != null) {
                            // The body is read fully before closing, so the same text can be
                            // parsed twice: once as JSONObject for the success flag, then by Gson
                            // into StandResp.
                            String responseStr = response.body().string();
                            response.close();
                            try {
                                JSONObject resp = new JSONObject(responseStr);
                                if (resp.optBoolean("success")) {
                                    Gson gson = new Gson();
                                    final StandResp upgradeResp = gson.fromJson(responseStr, StandResp.class);
                                    // The raw flag, the mapped flag and the data all have to be
                                    // present, or control falls through to the failure post.
                                    if (upgradeResp.isSuccess() && upgradeResp.getData() != null) {
                                        final UpgradeInfo upgradeInfo = UpgradeMapper.toUpgradeInfo(upgradeResp.getData());
                                        // 0: nothing to do
                                        if (upgradeInfo.getUpgradeStrategy() != 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onUpgradeAvailable(upgradeInfo);
                                                }
                                            });
                                        } else {

                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onUpToDate();
                                                }
                                            });
                                        }
                                        // Returning skips the failure post. A non-2xx status, a
                                        // missing body, a parse error or success false all end in
                                        // onCheckFailed.
                                        return;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onCheckFailed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onCheckFailed();
                            }
                        });
                    }
                });
    }

    /**
     * Fixed endpoints for server environments 1 to 3. Environment 4 and the default case build
     * their URL from the configured host instead.
     */
    private static class ServerUrl {
        private static final String DAILY = "http://dev.update.example/app/piebridge/version";
        private static final String PRE = "http://prepub.update.example/app/piebridge/version";
        private static final String ONLINE = "https://update.example/app/piebridge/version";
    }
}
