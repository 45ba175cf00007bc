package com.lanvitor.android.sdk.shareaction.util;

import h.d0;

import java.util.concurrent.TimeUnit;

/**
 * Lazily builds one shared client with 10000 ms timeouts, created once under the class lock.
 */
public class ShareOkHttpClient {

    public static volatile d0 sOkHttpClientInstance;

    public static d0 getOkHttpClientInstance() {
        if(sOkHttpClientInstance == null) {
            synchronized (ShareOkHttpClient.class) {
                if(sOkHttpClientInstance == null) {
                    d0.b_2 builder = new d0.b_2();
                    builder.d(10000L, TimeUnit.MILLISECONDS);
                    builder.f(10000L, TimeUnit.MILLISECONDS);
                    builder.h(10000L, TimeUnit.MILLISECONDS);

                    // Assigned only after the builder is fully configured, so the volatile read
                    // never sees a half-built client.
                    sOkHttpClientInstance = builder.c();
                }
            }
        }
        return sOkHttpClientInstance;
    }
}
