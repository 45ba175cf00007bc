/*
 * Handles login in two modes, password and SMS, chosen by passwordLoginMode and flipped by
 * togglePasswordMode. Text typed in password mode is kept in inputtedPassword so it can be
 * restored when the user switches back. login validates the inputs, calls the login API that
 * matches the mode, and on success saves or deletes a stored login record before saving the
 * returned user details into UserInfoHolder and telling the view. loadLastUser reads the stored
 * current user so the view can show it.
 */
package com.lanvitor.app.iov.module.login;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;
import com.lanvitor.app.iov.model.LocalUserInfo;
import com.lanvitor.app.iov.model.vo.LoginVO;

import app.ext.ValidatorKt;
import network.observer.BaseObserver;
import common.lib.android.base.ui.toast.ToastUtil;
import app.iov.api.ApiProvider;
import app.iov.datasource.DataSourceProvider;
import app.device2.UserInfoHolder;

import java.util.Date;

public final class LoginPresenterImpl extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public boolean passwordLoginMode = true;
    /**
     * Last text typed while in password mode; input typed in SMS mode is not recorded, so it
     * cannot overwrite this value.
     */
    public String inputtedPassword;

    public LoginPresenterImpl(LoginContract.View view) {
        super(view);
    }

    @Override
    public void loadLastUser() {
        DataSourceProvider.getLoginUserRecordDataSource().loadCurrentUser().subscribe(new BaseObserver<LoginUserRecord>(this) {
            @Override
            public void onSuccess(LoginUserRecord loginUserRecord) {
                getView().showLastUser(loginUserRecord);
            }
        });
    }

    @Override
    public void inputPassword(String password) {
        if (this.passwordLoginMode) {
            this.inputtedPassword = password;
        }
    }

    @Override
    public void checkAccount(String account) {
        if (getView().isLoading()) {
            return;
        }
        // The account must pass isChinaPhone before the view is put into loading and the SMS code
        // request is sent; the request's result is handed to showAccount.
        if (!ValidatorKt.isChinaPhone(account)) {
            getView().showAccountFormatError();
            return;
        }
        getView().showLoading();
        ApiProvider.authApi().getSmsCode(account).subscribe(new BaseObserver<String>(this, getView()) {
            @Override
            public void onSuccess(String result) {
                getView().showAccount(result);
            }
        });
    }

    @Override
    public void login(final String account, final String password, final boolean autoLogin, boolean acceptPrivacy) {
        // Checks stop at the first failure, in this order: empty account, empty password, then
        // privacy not accepted. In SMS mode the same password argument is passed to loginByPhone.
        if (TextUtils.isEmpty(account)) {
            getView().showAccountEmpty(passwordLoginMode);
        } else if (TextUtils.isEmpty(password)) {
            getView().showPasswordEmpty(passwordLoginMode);
        } else if (!acceptPrivacy) {
            getView().showPasswordRequired();
        } else {
            (passwordLoginMode ? ApiProvider.authApi().loginByPassword(account, password) : ApiProvider.authApi().loginByPhone(account, password)).subscribe(new BaseObserver<LoginVO>(this, getView()) {
                @Override
                public void onSuccess(LoginVO loginVO) {
                    // The stored record is touched only for manual logins in password mode: if the
                    // view still reports password mode, the account and password are saved with
                    // the current time in milliseconds, otherwise the record for this account is
                    // deleted. Both writes are started without waiting for or observing their
                    // result.
                    if (!autoLogin && LoginPresenterImpl.this.passwordLoginMode) {
                        if (getView().isPasswordLoginMode()) {
                            LoginUserRecord loginUserRecord = new LoginUserRecord(account);
                            loginUserRecord.setPassword(password);
                            loginUserRecord.setUpdateTime(new Date().getTime());
                            DataSourceProvider.getLoginUserRecordDataSource().saveUser(loginUserRecord).subscribe();
                        } else {
                            DataSourceProvider.getLoginUserRecordDataSource().deleteUser(account).subscribe();
                        }
                    }
                    // User details are copied out of the response and saved before onLoginSuccess,
                    // so whatever the view does next can read them from UserInfoHolder.
                    LocalUserInfo localUserInfo = new LocalUserInfo();
                    localUserInfo.setUserName(loginVO.getUser().getUserName());
                    localUserInfo.setUserId(loginVO.getUser().getUserId());
                    localUserInfo.setToken(loginVO.getToken());
                    localUserInfo.setTel(loginVO.getUser().getTel());
                    localUserInfo.setDepartmentId(loginVO.getUser().getDepartmentId());
                    localUserInfo.setDepartmentName(loginVO.getUser().getDepartmentName());
                    UserInfoHolder.instance.saveUserInfo(localUserInfo);
                    getView().onLoginSuccess();
                }
            });
        }
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        // Passes null because no password has been typed yet.
        getView().showPassword(null);
    }

    @Override
    public void onForgotPasswordClick() {
        getView().showAccountPrompt();
    }

    @Override
    public void togglePasswordMode() {
        // The flip comes first, so the branch below sees the new mode: entering password mode
        // restores inputtedPassword, and entering SMS mode calls showPasswordField instead.
        this.passwordLoginMode = !this.passwordLoginMode;
        if (this.passwordLoginMode) {
            getView().showPassword(this.inputtedPassword);
        } else {
            getView().showPasswordField();
        }
    }

    @Override
    public void onUnavailableFeatureClick() {
        ToastUtil.show("此功能暂未开通");
    }
}
