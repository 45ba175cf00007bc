package app.api.account;

import com.lanvitor.app.iov.model.vo.LoginVO;
import com.lanvitor.app.iov.model.vo.UserVO;

import app.iov.api.AuthApi;

import app.iov.network.ApiService;

import lib.core.network.ApiManager;

import network.transform.RxTransformers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that implements AuthApi by forwarding each call to ApiService and wrapping
 * the result with an RxTransformers transformer.
 */
public final class AccountApiImpl implements AuthApi {
    public static final AccountApiImpl instance = new AccountApiImpl();

    @Override
    public e.a.j_2<LoginVO> loginByPhone(String account, String password) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        // The calls that produce a LoginVO or UserVO use composeTransformable with its defaults.
        // The calls with Object, String or Boolean results use compose().
        e.a.j_2<LoginVO> compose = ApiManager.from(ApiService.class).login(account, password).l(RxTransformers.composeTransformable$default(false, 1, (java.lang.Object) null));
        // The Kotlin null check throws if compose returns null, so callers always receive a
        // non-null stream.
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026e(composeTransformable())");
        return compose;
    }

    @Override
    public e.a.j_2<java.lang.Object> register(String content, String phone) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        e.a.j_2 compose = ApiManager.from(ApiService.class).submitFeedback(content, phone).l(RxTransformers.compose());
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public e.a.j_2<java.lang.String> getSmsCode(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        e.a.j_2 compose = ApiManager.from(ApiService.class).getVerificationCode(account).l(RxTransformers.compose());
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public e.a.j_2<java.lang.String> resetPassword(String account, String code, String newPassword) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        e.a.j_2 compose = ApiManager.from(ApiService.class).updateUserPassword(account, code, newPassword).l(RxTransformers.compose());
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public e.a.j_2<java.lang.Object> logout() {
        // Takes no arguments, so any session state must come from the network layer behind
        // ApiManager.
        e.a.j_2 compose = ApiManager.from(ApiService.class).logout().l(RxTransformers.compose());
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public e.a.j_2<java.lang.Boolean> checkAccount(String account, String code) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        e.a.j_2 compose = ApiManager.from(ApiService.class).checkCode(account, code).l(RxTransformers.compose());
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public e.a.j_2<java.lang.Object> changePassword(String oldPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        e.a.j_2 compose = ApiManager.from(ApiService.class).updatePasswordByOld(oldPassword, newPassword).l(RxTransformers.compose());
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026      .compose(compose())");
        return compose;
    }

    @Override
    public e.a.j_2<LoginVO> loginByPassword(String account, String code) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        // Passes the code argument as the second value to loginByCode, with the same transformer
        // as loginByPhone.
        e.a.j_2<LoginVO> compose = ApiManager.from(ApiService.class).loginByCode(account, code).l(RxTransformers.composeTransformable$default(false, 1, (java.lang.Object) null));
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026e(composeTransformable())");
        return compose;
    }

    @Override
    public e.a.j_2<UserVO> getCurrentUser() {
        // Takes no arguments, so the request must identify the current user from state held in the
        // network layer.
        e.a.j_2<UserVO> compose = ApiManager.from(ApiService.class).getUserInfo().l(RxTransformers.composeTransformable$default(false, 1, (java.lang.Object) null));
        Intrinsics.checkNotNullExpressionValue(compose, "ApiManager.from(ApiServi\u2026e(composeTransformable())");
        return compose;
    }
}
