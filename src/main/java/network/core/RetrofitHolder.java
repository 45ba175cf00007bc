package network.core;

import app.sdk.config.EnvironmentUrls;
import app.sdk.network.CommonParamsInterceptor;
import app.sdk.network.NetworkSdk;

import k.e_2;
import k.v.f_2;
import k.v.h_2;

import retrofit2.Retrofit;

public final class RetrofitHolder {
    public static final RetrofitHolder INSTANCE = new RetrofitHolder();
    public static final Retrofit retrofit;

    static {
        // The selector must be set on BaseUrlConfig before this class is first used, otherwise
        // class initialization throws and RetrofitHolder stays unusable.
        EnvironmentUrls baseUrlSelector = BaseUrlConfig.INSTANCE.getBaseUrlSelector();
        if (baseUrlSelector == null) {
            throw new RuntimeException("IovNetwork baseUrlSelector 未初始化");
        }
        // The interceptor array is handed over in this order, so reordering it may change which
        // interceptor sees requests first.
        retrofit = NetworkSdk.newRetrofit(
                baseUrlSelector,
                new e_2.a_2[]{
                        new h_2(),
                        new f_2(),
                        new CommonParamsInterceptor(),
                        k.u.a.a_2.f()
                },
                new k.t.a.h_2[]{k.t.a.h_2.d()}
        );
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }
}
