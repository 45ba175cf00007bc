/*
 * Lazily builds one shared OkHttp client with 10-second connect, read and write timeouts. The
 * volatile field and the second null check inside the class lock keep concurrent first callers
 * from building two clients.
 */
package com.lanvitor.android.sdk.shareaction.util;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class ShareOkHttpClient {

    public static volatile OkHttpClient sOkHttpClientInstance;

    public static OkHttpClient getOkHttpClientInstance() {
        if(sOkHttpClientInstance == null) {
            synchronized (ShareOkHttpClient.class) {
                if(sOkHttpClientInstance == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
                    builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
                    builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);

                    sOkHttpClientInstance = builder.build();
                }
            }
        }
        return sOkHttpClientInstance;
    }
}
