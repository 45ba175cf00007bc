/*
 * Drives a two-step password reset for a view that shows either an account step or a code step. In
 * the account step, submitNewPassword sends both inputs to checkAccount, and a true result stores
 * them as the checked account and code and switches to the code step. In the code step the two
 * inputs must match and pass isValidPassword before resetPassword is sent with the stored account
 * and code. The accountStep flag, shared by submitting and back navigation, decides which step the
 * inputs and messages belong to.
 */
package com.lanvitor.app.iov.module.login;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.app.iov.App;

import app.ext.ValidatorKt;
import network.observer.BaseObserver;
import app.iov.api.ApiProvider;
import app.device2.UserInfoHolder;

public final class ForgotPwdPresenterImpl extends BasePresenter<ForgotPwdContract.View> implements ForgotPwdContract.Presenter {
    /**
     * Both are set only after checkAccount returns true, and resetPassword reads them, so they
     * stay null until the first step has passed.
     */
    public String checkedCode;
    public String checkedUserAccount;
    public boolean accountStep = true;

    public ForgotPwdPresenterImpl(ForgotPwdContract.View view) {
        super(view);
    }

    @Override
    public void submitNewPassword(String text1, String text2) {
        // Empty checks run before any request, and the message depends on the current step, so the
        // same empty field gives different feedback in each step.
        if (TextUtils.isEmpty(text1)) {
            if (this.accountStep) {
                getView().showInputEmpty();
                return;
            } else {
                getView().showCodeMissing();
                return;
            }
        }
        if (TextUtils.isEmpty(text2)) {
            if (this.accountStep) {
                getView().showAccountEmpty();
                return;
            } else {
                getView().showCodeEmpty();
                return;
            }
        }
        if (this.accountStep) {
            ApiProvider.authApi().checkAccount(text1, text2).subscribe(new BaseObserver<Boolean>(this, getView()) {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    handleResult(aBoolean.booleanValue());
                }

                public void handleResult(boolean result) {
                    // A false result changes nothing here: the presenter stays in the account step
                    // and no values are stored.
                    if (result) {
                        getView().showCodeStep();
                        checkedUserAccount = text1;
                        checkedCode = text2;
                        accountStep = false;
                    }
                }
            });
            return;
        }
        // A mismatch is reported before validity is checked, and only text2 is validated because
        // by then both inputs are equal; text1 is the value sent as the new password.
        if (!text1.equals(text2)) {
            getView().showPasswordMismatch();
        } else if (!ValidatorKt.isValidPassword(text2)) {
            getView().showAccountInvalid();
        } else {
            ApiProvider.authApi().resetPassword(this.checkedUserAccount, this.checkedCode, text1).subscribe(new BaseObserver<String>(this, getView()) {
                @Override
                public void onSuccess(String result) {
                    // After a successful reset a logged-in user is logged out, otherwise the
                    // screen simply closes.
                    if (UserInfoHolder.instance.isLoggedIn()) {
                        App.Companion.logout();
                    } else {
                        getView().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onBackClick() {
        // Back from the code step returns to the account step but keeps the stored account and
        // code until the next successful check replaces them.
        if (this.accountStep) {
            getView().finish();
            return;
        }
        getView().showAccountStep();
        this.accountStep = true;
    }

    @Override
    public void requestVerifyCode(String account) {
        // Nothing is sent while the view reports that it is loading.
        if (getView().isLoading()) {
            return;
        }
        if (account.length() == 0) {
            getView().showInputEmpty();
        } else if (!ValidatorKt.isChinaPhone(account)) {
            getView().showAccountFormatError();
        } else {
            getView().showCodeSending();
            ApiProvider.authApi().getSmsCode(account).subscribe(new BaseObserver<String>(this, getView()) {
                @Override
                public void onSuccess(String result) {
                    getView().showVerifyCode(result);
                }
            });
        }
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        super.onCreate(lifecycleOwner);
        getView().showAccountStep();
    }

}
