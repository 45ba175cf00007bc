/*
 * Builds a user-agent string of space-separated name/value pairs from a static map of platform and
 * device facts, and caches the result on first use. setAppInfo must run before the first get,
 * because it supplies the package manager used to look up two other installed packages. It also
 * fills in the app name and version, which format skips while they are null.
 */
package app.device;

import android.app.Application;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class UserAgent {
    public static String cached;
    public static final Map<String, String> products = new HashMap<String, String>();

    static {
        products.put("Platform", "Android");
        products.put("Jockey", "true");
        products.put("OSVersion", Build.VERSION.RELEASE);
        products.put("Device", Build.MODEL);
        products.put("DalvikVersion", System.getProperty("java.vm.version"));
        products.put("AppName", null);
        products.put("AppVersion", null);
    }

    /**
     * Pairs come out in HashMap iteration order, not insertion order; for example, OSVersion 13
     * and Device "My Phone" give "OSVersion/13 Device/My+Phone" in some order.
     */
    public static String format(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                sb.append(entry.getKey());
                sb.append("/");
                sb.append(encode(entry.getValue()));
                sb.append(' ');
            }
        }
        if (sb.length() > 0) {
            // Drops the trailing space left after the last pair.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String encode(String str) {
        // Slashes and spaces become + first so they cannot clash with the separators, and the %2B
        // that URLEncoder makes from each + is turned back into +.
        String replaceAll = str.replaceAll("[/ ]", "+");
        try {
            return URLEncoder.encode(replaceAll, "UTF-8").replaceAll("%2[Bb]", "+");
        } catch (UnsupportedEncodingException unused) {
            return replaceAll;
        }
    }

    public static String get() {
        if (cached == null) {
            synchronized (UserAgent.class) {
                if (cached == null) {
                    AppPackage wechat = AppPackage.find("com.tencent.mm");
                    if (wechat != null) {
                        products.put("WeChatVersion", wechat.getVersionName() + "." + wechat.getVersionCode());
                    }
                    AppPackage alipay = AppPackage.find("com.eg.android.AlipayGphone");
                    if (alipay != null) {
                        products.put("AlipayVersion", alipay.getVersionName());
                    }
                    // Once cached is set, later setAppInfo calls no longer change the returned
                    // string.
                    cached = format(products);
                }
            }
        }
        return cached;
    }

    public static void setAppInfo(Application application, String appName, String appVersion) {
        AppPackage.setPackageManager(application.getPackageManager());
        products.put("AppName", appName);
        products.put("AppVersion", appVersion);
    }

}
