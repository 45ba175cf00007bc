package com.lanvitor.app.iov.module.login;

import com.lanvitor.android.iov.mvp.BaseContract$Presenter;

public interface LoginContract$Presenter extends BaseContract$Presenter {
    void loadLastUser();

    void inputPassword(String inputPassword);

    void checkAccount(String inputPhoneNumber);

    void login(String account, String password, boolean autoLogin, boolean acceptPrivacy);

    void onForgotPasswordClick();

    void togglePasswordMode();

    void onUnavailableFeatureClick();
}
