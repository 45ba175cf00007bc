/*
 * Builds one Retrofit instance when the class first loads, using the URL selector from
 * BaseUrlConfig, a Gson converter and an RxJava 2 call adapter, so service methods can return
 * Observables.
 */
package network.core;

import app.sdk.config.EnvironmentUrls;
import app.sdk.network.CommonParamsInterceptor;
import app.sdk.network.NetworkSdk;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitHolder {
    public static final RetrofitHolder INSTANCE = new RetrofitHolder();
    public static final Retrofit retrofit;

    static {
        // If the selector is still null, class initialization fails with this RuntimeException,
        // and the JVM reports NoClassDefFoundError on any later use of the class.
        EnvironmentUrls baseUrlSelector = BaseUrlConfig.INSTANCE.getBaseUrlSelector();
        if (baseUrlSelector == null) {
            throw new RuntimeException("IovNetwork baseUrlSelector 未初始化");
        }
        retrofit = NetworkSdk.newRetrofit(
                baseUrlSelector,
                new Converter.Factory[]{
                        new CommonParamsInterceptor(),
                        GsonConverterFactory.create()
                },
                new RxJava2CallAdapterFactory[]{RxJava2CallAdapterFactory.create()}
        );
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }
}
