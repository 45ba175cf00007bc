package com.lanvitor.app.iov.module.login;

import com.lanvitor.android.iov.mvp.BaseContract$View;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

public interface LoginContract$View extends BaseContract$View {
    void showAccountPrompt();

    void showLastUser(LoginUserRecord loginUserRecord);

    boolean isLoading();

    void showLoading();

    boolean isPasswordLoginMode();

    void showPasswordRequired();

    void showPassword(String password);

    void showPasswordField();

    void showPasswordEmpty(boolean passwordLoginMode);

    void showAccount(String code);

    void showAccountFormatError();

    void showAccountEmpty(boolean passwordLoginMode);

    void onLoginSuccess();
}
