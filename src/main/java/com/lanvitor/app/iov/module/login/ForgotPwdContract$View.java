package com.lanvitor.app.iov.module.login;

import com.lanvitor.android.iov.mvp.BaseContract$View;

public interface ForgotPwdContract$View extends BaseContract$View {
    boolean isLoading();

    void showVerifyCode(String code);

    void showPasswordMismatch();

    void showCodeEmpty();

    void showAccountEmpty();

    void showAccountInvalid();

    void showInputEmpty();

    void finish();

    void showCodeStep();

    void showCodeMissing();

    void showCodeSending();

    void showAccountFormatError();

    void showAccountStep();
}
