/*
 * Declares the MVP pair for the login screen. The Presenter loads the last user record for the
 * View to prefill, checks the account, and logs in with account, password and the auto-login and
 * privacy flags. It also switches between password and another login mode. The View reports that
 * mode and its loading state back, and shows errors for each field.
 */
package com.lanvitor.app.iov.module.login;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

public interface LoginContract {

    interface View extends BaseContract.View {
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

    interface Presenter extends BaseContract.Presenter {
        void loadLastUser();

        void inputPassword(String inputPassword);

        void checkAccount(String inputPhoneNumber);

        void login(String account, String password, boolean autoLogin, boolean acceptPrivacy);

        void onForgotPasswordClick();

        void togglePasswordMode();

        void onUnavailableFeatureClick();
    }
}
