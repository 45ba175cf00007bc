/*
 * Runs a two-step password reset screen: first a phone number and verification code, then a new
 * password entered twice. Both steps reuse the same two input fields and confirm button, which
 * showAccountStep and showCodeStep reconfigure. Clicks and back presses go to the presenter with
 * trimmed field text. The presenter answers through the ForgotPwdContract.View callbacks, which
 * show toasts, start the code countdown or switch steps.
 */
package com.lanvitor.app.iov.module.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.module.base.BaseActivity
import kotlinx.android.synthetic.main.activity_forgot_pwd.*
import shared.kit.android.base.common.ext.postDelayed
import common.lib.android.base.app.util.KeyboardUtil
import common.lib.android.util.view.watcher.SimpleTextWatcher

class ForgotPwdActivity : BaseActivity(), ForgotPwdContract.View {
    private val layoutId = R.layout.activity_forgot_pwd

    private val presenter: ForgotPwdContract.Presenter

    /**
     * The presenter is created during construction, before onCreate, so no views are inflated when
     * it receives this activity.
     */
    init {
        this.presenter = ForgotPwdPresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Reports loading for as long as the get-code countdown is running, for example the 60 seconds
     * started by showCodeSending.
     */
    override fun isLoading(): Boolean {
        return btn_get_code.isTiming
    }

    override fun showAccountEmpty() {
        showToast(R.string.iov_user_hint_code_must_be_input)
    }

    override fun showAccountInvalid() {
        showToast(R.string.tips_error_password_format)
    }

    override fun showAccountFormatError() {
        showToast(R.string.iov_user_hint_account_format_error)
    }

    override fun showCodeEmpty() {
        showToast(R.string.tips_empty_confirm_new_password)
    }

    override fun showInputEmpty() {
        showToast(R.string.iov_user_hint_account_must_be_input)
    }

    override fun showPasswordMismatch() {
        showToast(R.string.iov_user_hint_password_mismatch)
    }

    override fun showCodeMissing() {
        showToast(R.string.tips_empty_new_password)
    }

    override fun showVerifyCode(tips: String) {
        showToast(tips)
        // After 150 ms the keyboard is toggled on the second field, which holds the verification
        // code in the account step.
        postDelayed(150L) { KeyboardUtil.toggle(this@ForgotPwdActivity, et_pwd.editText) }
    }

    /**
     * super is not called, so the activity does not finish by itself; leaving the screen is left
     * to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        btn_get_code.setOnClickListener { presenter.requestVerifyCode(et_user_name.editText.text.toString().trim()) }

        btn_confirm.setOnClickListener {
            // The same two fields mean phone and code in the account step, and new password and
            // repeat in the code step, so the presenter gets whichever pair the current step
            // shows.
            presenter.submitNewPassword(et_user_name.editText.text.toString().trim(),
                    et_pwd.editText.text.toString().trim())
        }

        // The confirm button is only highlighted while both fields have content
        val textWatcherWithShadow = object : SimpleTextWatcher() {
            // One watcher is shared by both fields, so each change rechecks both; "abc" with "   "
            // trims to an empty second value and deselects the button.
            override fun afterTextChanged(editable: Editable?) {
                val userNameInputContent = et_user_name.editText.text.toString().trim()

                val passwordInputContent = et_pwd.editText.text.toString().trim()

                if (!TextUtils.isEmpty(userNameInputContent)) {
                    if (!TextUtils.isEmpty(passwordInputContent)) {
                        btn_confirm.isSelected = true
                        return
                    }
                }
                btn_confirm.isSelected = false
            }
        }

        et_user_name.editText.addTextChangedListener(textWatcherWithShadow)
        et_pwd.editText.addTextChangedListener(textWatcherWithShadow)

    }

    override fun showCodeSending() {
        // Starting the countdown makes isLoading return true until it ends.
        btn_get_code.startCountdown(60, 0)
    }

    override fun showAccountStep() {
        tv_page_title.setText(R.string.iov_user_btn_forgot_pwd)


        et_user_name.editText.inputType = InputType.TYPE_CLASS_PHONE
        // Clearing the text also fires the shared watcher, which deselects the confirm button for
        // the new step.
        et_user_name.editText.setText(null)
        et_user_name.editText.hint = "请输入手机号"
        et_user_name.isHideEnable = (false)

        et_user_name.isClearEnable = (false)

        // A number keypad is used for the verification code.
        et_pwd.editText.inputType = InputType.TYPE_CLASS_NUMBER
        et_pwd.editText.hint = "请输入验证码"
        et_pwd.editText.setText(null)
        et_pwd.isHideEnable = (false)

        et_pwd.isClearEnable = (false)


        btn_confirm.setText(R.string.iov_user_btn_next)

        btn_get_code.visibility = View.VISIBLE

        postDelayed(150L) { KeyboardUtil.toggle(this@ForgotPwdActivity, et_user_name.editText) }

    }

    override fun showCodeStep() {
        tv_page_title.setText(R.string.iov_user_btn_setting_new_pwd)

        // Both fields switch to masked text input, with hide and clear toggles enabled for the
        // password entry.
        et_user_name.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        et_user_name.editText.setText(null)
        et_user_name.editText.hint = "请输入新密码"
        et_user_name.isHideEnable = true
        et_user_name.setClearEnable(true)

        et_pwd.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        et_pwd.editText.hint = "请再次输入新密码"
        et_pwd.editText.setText(null)
        et_pwd.isHideEnable = true
        et_pwd.setClearEnable(true)

        btn_confirm.setText(R.string.iov_user_btn_confirm)

        // The get-code button is hidden because this step takes no verification code.
        btn_get_code.visibility = View.GONE

        postDelayed(150L) { KeyboardUtil.toggle(this@ForgotPwdActivity, et_user_name.editText) }

    }


}
