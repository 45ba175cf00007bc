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

import d.c.b.e_2;

import h.d0;
import h.g0;
import h.i0;
import h.j_2;
import h.k_2;
import h.z;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetworkUpgradeChecker implements UpgradeChecker {
    private d0 client;
    private z request;
    private Handler handler;

    public NetworkUpgradeChecker(d0 client) {
        this.client = client;
        handler = new Handler(Looper.getMainLooper());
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

        z.a_2 httpUrlBuilder = z.r(url)
                .p();
        httpUrlBuilder.b("appCode", UpgradeManager.config.getAppCode());
        httpUrlBuilder.b("subType", UpgradeManager.config.getSubType());
        httpUrlBuilder.b("osType", "android");
        httpUrlBuilder.b("version", ApkInstaller.getVersionName());
        httpUrlBuilder.a("params", encodeParams);
        request = httpUrlBuilder.c();

    }

    @Override
    public void check(final UpgradeListener listener) {
        final g0.a_2 requestBuilder = new g0.a_2()
                .i(request);
        if (UpgradeManager.config.getTokenProvider() != null && !TextUtils.isEmpty(UpgradeManager.config.getTokenProvider().getToken())) {
            requestBuilder.a("token", UpgradeManager.config.getTokenProvider().getToken());
        }
        g0 request = requestBuilder.b();
        client.a(request)
                .U(new k_2() {
                    @Override
                    public void a(j_2 call, i0 response) {
                        if (response.N() && response.b() != null) {
                            String responseStr = response.b().Q();
                            response.close();
                            try {
                                JSONObject resp = new JSONObject(responseStr);
                                if (resp.optBoolean("success")) {
                                    e_2 gson = new e_2();
                                    final StandResp upgradeResp = gson.i(responseStr, StandResp.class);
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
                                        return;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onCheckFailed();
                            }
                        });
                    }

                    @Override
                    public void b(j_2 call, IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onCheckFailed();
                            }
                        });
                    }
                });
    }

    private static class ServerUrl {
        private static final String DAILY = "http://dev.update.example/app/piebridge/version";
        private static final String PRE = "http://prepub.update.example/app/piebridge/version";
        private static final String ONLINE = "https://update.example/app/piebridge/version";
    }
}
