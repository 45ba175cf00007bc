package app.share2;

import android.net.Uri;

import app.sdk.config.EnvironmentUrls;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Base URLs for each build environment. The dev and test builds share the same host.
 */
public final class ApiUrls {
    public static final EnvironmentUrls baseUrl;

    static {
        EnvironmentUrls.Builder builder = new EnvironmentUrls.Builder();
        builder.setDevUrl("http://dev.vehicle-app.example/");
        builder.setTestUrl("http://dev.vehicle-app.example/");
        builder.setPreUrl("http://pre.vehicle-app.example/");
        builder.setProdUrl("https://vehicle-app.example/");
        baseUrl = builder.build();
    }

    /**
     * Appends the params as a query string to the base url and path; with no params the bare path is returned.
     */
    public static String buildUrl(String path, Map<String, ?> params) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(params, "params");
        // No query string and no base URL are added in this case.
        if (params.isEmpty()) {
            return path;
        }
        // The key and value text are URL encoded. For example, path "a" with params {x=1, y=2}
        // gives baseUrl + "a?x=1&y=2", in map iteration order.
        StringBuilder sb = new StringBuilder(baseUrl.resolveUrl() + path + "?");
        int i = 0;
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            sb.append(Uri.encode(key));
            sb.append("=");
            sb.append(Uri.encode(String.valueOf(value)));
            i++;
            // The counter prevents a trailing "&" after the last pair.
            if (i < params.size()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }
}
