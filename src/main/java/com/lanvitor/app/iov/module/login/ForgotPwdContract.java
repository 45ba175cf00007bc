/*
 * Declares the MVP pair for password recovery. The View shows prompts for empty, invalid or
 * mismatched input and switches between a code step and an account step. The Presenter requests a
 * verify code for a phone, submits the new password entered twice and handles back.
 */
package com.lanvitor.app.iov.module.login;

import com.lanvitor.android.iov.mvp.BaseContract;

public interface ForgotPwdContract {

    interface View extends BaseContract.View {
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

    interface Presenter extends BaseContract.Presenter {
        void submitNewPassword(String password1, String password2);

        void onBackClick();

        void requestVerifyCode(String phone);
    }
}
