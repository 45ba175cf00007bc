/*
 * Builds a Retrofit with a 15-second connect timeout, a 30-second read timeout and the base URL
 * from the selector. Converter factories that are also OkHttp interceptors are added to the client
 * too, in array order.
 */
package app.sdk.network;

import app.sdk.config.EnvironmentUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 创建 Retrofit：地址取自当前环境，转换器按给定顺序添加；同时是 OkHttp 拦截器的转换器（如公共参数）也装到 OkHttpClient 上
 */
public final class NetworkSdk {

    public static Retrofit newRetrofit(EnvironmentUrls baseUrlSelector, Converter.Factory[] converterFactories, CallAdapter.Factory[] callAdapterFactories) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrlSelector.resolveUrl());
        // Order matters: Retrofit asks converter factories in the order they were added, and
        // interceptors also run in the order they were added.
        for (Converter.Factory factory : converterFactories) {
            if (factory instanceof Interceptor) {
                client.addInterceptor((Interceptor) factory);
            }
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        // The client is built only after the loop, so every interceptor added there is included.
        return builder.client(client.build()).build();
    }
}
