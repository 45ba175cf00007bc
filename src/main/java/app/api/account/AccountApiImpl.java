/*
 * Implements the AuthApi account calls as thin adapters over the network ApiService. Each method
 * checks its non-null arguments, looks up the service through ServiceCache, calls one endpoint and
 * composes an RxTransformers unwrapper onto the returned Observable. The lookup happens anew on
 * every call.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.LoginVO;
import com.lanvitor.app.iov.model.vo.UserVO;

import app.iov.api.AuthApi;

import app.iov.network.ApiService;

import network.core.ServiceCache;
import io.reactivex.Observable;

import network.transform.RxTransformers;

import kotlin.jvm.internal.Intrinsics;

public final class AccountApiImpl implements AuthApi {
    /**
     * Shared singleton. The class declares no other fields, so one instance serves every caller.
     */
    public static final AccountApiImpl instance = new AccountApiImpl();

    @Override
    public Observable<LoginVO> loginByPhone(String account, String code) {
        // The Kotlin null checks throw before the service is looked up, so a null account or code
        // never reaches the endpoint.
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        // The calls that produce a LoginVO or UserVO use modelUnwrapper(true).
        // The calls with Object, String or Boolean results use responseUnwrapper().
        return ServiceCache.getService(ApiService.class).loginByCode(account, code).compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<Object> register(String content, String phone) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(phone, "phone");
        return ServiceCache.getService(ApiService.class).submitFeedback(content, phone).compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<String> getSmsCode(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Maps to the getVerificationCode endpoint. The String emitted is whatever the unwrapped
        // response carries.
        return ServiceCache.getService(ApiService.class).getVerificationCode(account).compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<String> resetPassword(String account, String code, String newPassword) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        // Argument order matters here: account, then the verification code, then the new password,
        // as updateUserPassword takes them.
        return ServiceCache.getService(ApiService.class).updateUserPassword(account, code, newPassword).compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<Object> logout() {
        // Takes no arguments, so any session state must come from the network layer behind
        // ServiceCache.
        return ServiceCache.getService(ApiService.class).logout().compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<Boolean> checkAccount(String account, String code) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(code, "code");
        // The Boolean comes from the unwrapped checkCode response, not from any comparison done
        // locally.
        return ServiceCache.getService(ApiService.class).checkCode(account, code).compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<Object> changePassword(String oldPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        // Sends only the old and new password. Which account is changed is left to the service
        // call.
        return ServiceCache.getService(ApiService.class).updatePasswordByOld(oldPassword, newPassword).compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<LoginVO> loginByPassword(String account, String password) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        // Passes the password as the second value to login, with the same transformer as
        // loginByPhone.
        return ServiceCache.getService(ApiService.class).login(account, password).compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<UserVO> getCurrentUser() {
        // Fetches the user model with no parameters.
        return ServiceCache.getService(ApiService.class).getUserInfo().compose(RxTransformers.modelUnwrapper(true));
    }
}
