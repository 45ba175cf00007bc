package app.api.account;

import com.lanvitor.app.iov.model.vo.LoginVO;
import com.lanvitor.app.iov.model.vo.UserVO;

import app.iov.api.AuthApi;

import app.iov.network.ApiService;

import network.core.ServiceCache;
import io.reactivex.Observable;

import network.transform.RxTransformers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that implements AuthApi by forwarding each call to ApiService and wrapping
 * the result with an RxTransformers transformer.
 */
public final class AccountApiImpl implements AuthApi {
    public static final AccountApiImpl instance = new AccountApiImpl();

    @Override
    public Observable<LoginVO> loginByPhone(String account, String code) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        // The calls that produce a LoginVO or UserVO use composeTransformable with its defaults.
        // The calls with Object, String or Boolean results use compose().
        Observable<LoginVO> compose = ServiceCache.getService(ApiService.class).loginByCode(account, code).compose(RxTransformers.modelUnwrapper(true));
        // The Kotlin null check throws if compose returns null, so callers always receive a
        // non-null stream.
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026e(composeTransformable())");
        return compose;
    }

    @Override
    public Observable<java.lang.Object> register(String content, String phone) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Observable compose = ServiceCache.getService(ApiService.class).submitFeedback(content, phone).compose(RxTransformers.responseUnwrapper());
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public Observable<java.lang.String> getSmsCode(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        Observable compose = ServiceCache.getService(ApiService.class).getVerificationCode(account).compose(RxTransformers.responseUnwrapper());
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public Observable<java.lang.String> resetPassword(String account, String code, String newPassword) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Observable compose = ServiceCache.getService(ApiService.class).updateUserPassword(account, code, newPassword).compose(RxTransformers.responseUnwrapper());
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public Observable<java.lang.Object> logout() {
        // Takes no arguments, so any session state must come from the network layer behind
        // ApiManager.
        Observable compose = ServiceCache.getService(ApiService.class).logout().compose(RxTransformers.responseUnwrapper());
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public Observable<java.lang.Boolean> checkAccount(String account, String code) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        Observable compose = ServiceCache.getService(ApiService.class).checkCode(account, code).compose(RxTransformers.responseUnwrapper());
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public Observable<java.lang.Object> changePassword(String oldPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Observable compose = ServiceCache.getService(ApiService.class).updatePasswordByOld(oldPassword, newPassword).compose(RxTransformers.responseUnwrapper());
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public Observable<LoginVO> loginByPassword(String account, String password) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        // Passes the password as the second value to login, with the same transformer as
        // loginByPhone.
        Observable<LoginVO> compose = ServiceCache.getService(ApiService.class).login(account, password).compose(RxTransformers.modelUnwrapper(true));
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026e(composeTransformable())");
        return compose;
    }

    @Override
    public Observable<UserVO> getCurrentUser() {
        // Takes no arguments, so the request must identify the current user from state held in the
        // network layer.
        Observable<UserVO> compose = ServiceCache.getService(ApiService.class).getUserInfo().compose(RxTransformers.modelUnwrapper(true));
        Intrinsics.checkNotNullExpressionValue(compose, "ServiceCache.getService(ApiServi\u2026e(composeTransformable())");
        return compose;
    }
}
