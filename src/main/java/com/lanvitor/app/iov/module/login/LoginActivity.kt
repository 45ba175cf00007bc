/*
 * Runs the login screen: it wires the layout's views to a LoginContract presenter and implements
 * the View callbacks that the presenter calls back into. onCreate sets up the listeners, asks for
 * location, phone-state and camera permissions, and then asks the presenter for the last user.
 * Several pieces of state live in views' selected flags: btn_remember_me feeds
 * isPasswordLoginMode, tv_privacy is passed to login as the agreement flag, and btn_login shows
 * whether both fields hold non-blank text. showPassword and showPasswordField swap the form
 * between the password layout and the verification-code layout.
 */
package com.lanvitor.app.iov.module.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord
import com.lanvitor.app.iov.module.MainActivity
import com.lanvitor.app.iov.module.app.SimpleWebViewActivity
import com.lanvitor.app.iov.module.base.BaseActivity
import common.lib.android.rx.permission.request.PermissionRequester
import common.lib.android.util.helper.intent.putExtrasFromMap
import app.util.SpannableBuilder
import common.lib.android.base.ui.toast.ToastUtil
import common.lib.android.util.view.watcher.SimpleTextWatcher
import app.device2.UrlConfig
import kotlinx.android.synthetic.main.activity_login.*

/**
 * @description: 登录
 */
class LoginActivity : BaseActivity(),LoginContract.View {

    override fun getLayoutId() = R.layout.activity_login

    override fun showAccountPrompt() {
        // A negative request code means no result is delivered back, so this only opens
        // ForgotPwdActivity.
        startActivityForResult(Intent(this@LoginActivity, ForgotPwdActivity::class.java), -1)
    }

    override fun isLoading(): Boolean {
        // Reports whether btn_get_code's countdown is running, which showLoading starts.
        return btn_get_code.isTiming
    }

    override fun showAccount(tips: String) {
        showToast(tips)
    }

    override fun isPasswordLoginMode(): Boolean {
        // Answers from btn_remember_me's selected state, which the click listener toggles and
        // showLastUser sets to true.
        return btn_remember_me.isSelected
    }

    // Created during construction, before onCreate, so initViews can already attach listeners that
    // call it.
    private val presenter: LoginContract.Presenter = LoginPresenterImpl(this)

    private fun initViews() {
        // ClickableSpan only receives taps when a LinkMovementMethod is set; the transparent
        // highlight keeps tapped text from being tinted.
        tv_visitor.movementMethod = LinkMovementMethod.getInstance()
        tv_visitor.highlightColor = Color.TRANSPARENT
        tv_visitor.text = SpannableBuilder.of("").apply {
            setText(getString(R.string.visitor_mode))
            setForegroundColor(getColorCompat(R.color.color_6C74FF))
            setText("  ")
            setText(getString(R.string.driver_mode))
            setForegroundColor(getColorCompat(R.color.color_app_main))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Taps on this span only notify the presenter; no screen is opened here.
                    presenter.onUnavailableFeatureClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
        }.build()

        // Starts selected, so login receives the agreement flag as true until the user taps the
        // text.
        tv_privacy.isSelected = true
        tv_privacy.movementMethod = LinkMovementMethod.getInstance()
        tv_privacy.highlightColor = Color.TRANSPARENT
        tv_privacy.text = SpannableBuilder.of(getString(R.string.read_and_agree)).apply {
            setText("  ")
            setText(getString(R.string.app_eula))
            setUnderline()
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is resolved again on every click and passed under this key to
                    // SimpleWebViewActivity.
                    val extras = mapOf("com.lanvitor.app.iov.url" to UrlConfig.protocolUrls.resolveUrl())
                    val intent = Intent(this@LoginActivity, SimpleWebViewActivity::class.java)
                    intent.putExtrasFromMap(extras)
                    startActivityForResult(intent, -1)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = getColorCompat(R.color.color_6C74FF)
                }
            })
            setText("  &  ")
            setText(getString(R.string.app_privacy))
            setUnderline()
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val extras = mapOf("com.lanvitor.app.iov.url" to UrlConfig.privacyUrls.resolveUrl())
                    val intent = Intent(this@LoginActivity, SimpleWebViewActivity::class.java)
                    intent.putExtrasFromMap(extras)
                    startActivityForResult(intent, -1)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = getColorCompat(R.color.color_6C74FF)
                }
            })
        }.build()
        tv_privacy.setOnClickListener {
            tv_privacy.isSelected = !tv_privacy.isSelected
        }

        // Every edit, including programmatic setText or clearing, pushes the current password text
        // to the presenter.
        et_pwd.editText.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                presenter.inputPassword(s.toString())
            }

        })
        // one watcher for both fields: login is enabled only when both are filled in
        val loginEnableWatcher = object: SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {

                // The trim makes whitespace-only input count as empty, e.g. name "  " with
                // password "1234" leaves the button unselected. Only the selected state changes;
                // the click listener stays attached.
                btn_login.isSelected = et_user_name.text.toString().trim().isNotEmpty()
                        && et_pwd.editText.text.toString().trim().isNotEmpty()
            }
        }
        et_user_name.addTextChangedListener(loginEnableWatcher)
        et_pwd.editText.addTextChangedListener(loginEnableWatcher)

        btn_forget_pwd.setOnClickListener {
            presenter.onForgotPasswordClick()
        }

        btn_login.setOnClickListener {
            val phone = et_user_name.text.toString().trim()
            val password = et_pwd.editText.text.toString().trim()
            // The third argument is always false here; the fourth carries the privacy agreement
            // state.
            presenter.login(phone, password, false,tv_privacy.isSelected)
        }

        btn_remember_me.setOnClickListener {
            btn_remember_me.isSelected = !btn_remember_me.isSelected
        }

        btn_switch_login_mode.setOnClickListener {
            presenter.togglePasswordMode()
        }

        btn_get_code.setOnClickListener {
            val tel = et_user_name.text.toString().trim()
            // Sends the trimmed number to the presenter, which decides whether to start the
            // countdown or show an error.
            presenter.checkAccount(tel)
        }
    }

    // The Disposable returned by subscribe is not kept, which this annotation silences.
    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        PermissionRequester(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        ).subscribe {
            // Shows one toast for each emitted result that is not granted; nothing else is
            // blocked.
            if (!it.granted) {
                ToastUtil.show(getString(R.string.permission_rejected_tips))
            }
        }
    }

    override fun showPasswordRequired() {
        // Shows the privacy-not-agreed tip.
        showToast(R.string.tips_privacy_is_un_selected)
    }

    override fun showPasswordEmpty(passwordLoginMode: Boolean) {
        // Picks the message by mode: true gives the password format text, false gives the
        // verification-code format text.
        showToast(if (passwordLoginMode) R.string.invalid_pwd_format else R.string.invalid_verification_code_format)
    }

    override fun showAccountEmpty(passwordLoginMode: Boolean) {
        showToast(if (passwordLoginMode) R.string.invalid_pwd_phone_format else R.string.invalid_tel)
    }

    override fun showPasswordField() {
        et_user_name.hint = getString(R.string.mobile_phone)
        et_user_name.inputType = InputType.TYPE_CLASS_PHONE
        // Clearing the field fires both watchers, so the presenter receives "" and btn_login
        // becomes unselected; this keeps an old password from showing as a code.
        et_pwd.editText.text = null
        et_pwd.editText.inputType = InputType.TYPE_CLASS_NUMBER
        et_pwd.editText.hint = getString(R.string.verification_code)
        tv_login_title.text = getString(R.string.verify_code_login)
        btn_switch_login_mode.text = getString(R.string.account_and_password_login)
        group_verification_code_mode.visibility = View.VISIBLE
        group_password_mode.visibility = View.GONE
        // Turns off the show/hide toggle on the code field; showPassword turns it back on.
        et_pwd.isHideEnable = false
    }

    override fun onLoginSuccess() {
        startActivityForResult(Intent(this@LoginActivity, MainActivity::class.java), -1)
        // Finishing removes the login screen, so Back from MainActivity does not return to it.
        finish()
    }

    override fun showPassword(password: String?) {
        et_user_name.hint = getString(R.string.account)
        et_user_name.inputType = InputType.TYPE_CLASS_TEXT
        // A null argument keeps the current field text; a non-null one fires the watchers like any
        // other edit.
        if (password != null) {
            et_pwd.editText.setText(password)
        }
        et_pwd.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        et_pwd.editText.hint = getString(R.string.password)
        tv_login_title.text = getString(R.string.password_login_title)
        btn_switch_login_mode.text = getString(R.string.verification_code_login)
        group_password_mode.visibility = View.VISIBLE
        group_verification_code_mode.visibility = View.GONE
        et_pwd.isHideEnable = true
    }

    override fun showLoading() {
        // While this countdown runs, isTiming makes isLoading return true.
        btn_get_code.startCountdown(60, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up before loadLastUser, so the watchers are already attached when
        // showLastUser fills the fields.
        initViews()
        requestPermissions()
        presenter.loadLastUser()
    }



    override fun showAccountFormatError() {
        showToast(R.string.format_tel)
    }

    override fun showLastUser(loginUserRecord: LoginUserRecord) {
        // These setText calls fire the watchers: the presenter gets the stored password, and
        // btn_login becomes selected if both values are non-blank.
        et_user_name.setText(loginUserRecord.tel)
        et_pwd.editText.setText(loginUserRecord.password)
        // Selecting remember-me also makes isPasswordLoginMode return true from now on.
        btn_remember_me.isSelected = true
    }

}
