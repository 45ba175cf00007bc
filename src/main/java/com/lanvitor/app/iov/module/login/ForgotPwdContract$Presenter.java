package com.lanvitor.app.iov.module.login;

import com.lanvitor.android.iov.mvp.BaseContract$Presenter;

public interface ForgotPwdContract$Presenter extends BaseContract$Presenter {
    void submitNewPassword(String password1, String password2);

    void onBackClick();

    void requestVerifyCode(String phone);
}
