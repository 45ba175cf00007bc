/*
 * Adds a User-Agent header to every request, and a token header only when the stored user's token
 * is non-empty. Because it is also a Converter.Factory, NetworkSdk installs it as an interceptor
 * from the converter list.
 */
package app.sdk.network;

import android.text.TextUtils;

import java.io.IOException;

import app.device.UserAgent;
import app.device2.UserInfoHolder;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;

/**
 * 公共请求参数：每个请求带上 User-Agent 和已登录用户的 token 请求头
 */
public final class CommonParamsInterceptor extends Converter.Factory implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().header("User-Agent", UserAgent.get());
        String token = UserInfoHolder.instance.getUserInfo().getToken();
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        return chain.proceed(request.build());
    }
}
