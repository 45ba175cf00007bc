/*
 * Lets a signed-in user change their password: three masked fields (old, new and confirm) are
 * checked locally, then sent to the auth API, and success calls App.logout. initViews wires
 * everything once from onCreate. A single text watcher turns the top bar's right action blue only
 * while all three trimmed fields are non-empty, and that same action calls submitPwd. Because
 * submitPwd repeats the fill check itself, tapping the action while it is grey does nothing. The
 * forgot-password link hides the keyboard before opening ForgotPwdActivity.
 */
package com.lanvitor.app.iov.module.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import common.lib.android.util.view.watcher.SimpleTextWatcher
import app.device2.UserInfoHolder
import app.ext.isValidPassword
import shared.kit.android.base.common.ext.postDelayed
import app.iov.api.ApiProvider
import common.lib.android.base.app.util.KeyboardUtil
import com.lanvitor.android.iov.widget.EditTextEnhanceView
import com.lanvitor.android.iov.widget.IovTopBar
import com.lanvitor.app.iov.App
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.module.base.BaseActivity
import network.observer.BaseObserver

class ModifyPwdActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_modify_pwd

    override fun isThemeEnabled() = true

    /**
     * The checks run in a fixed order: all fields filled, new equals confirm, then isValidPassword
     * on the new value. Each failure shows its own toast and returns before any network call.
     * Values are trimmed first, so " abc" and "abc" count as equal.
     */
    fun submitPwd(){
        if (!areInputsFilled()) {
            return
        }
        KeyboardUtil.hideKeyboard(this,findViewById<EditTextEnhanceView>(R.id.et_pwd))
        val oldPwd = findViewById<EditTextEnhanceView>(R.id.et_old_pwd).editText.text.toString().trim()
        val newPwd = findViewById<EditTextEnhanceView>(R.id.et_pwd).editText.text.toString().trim()
        val confirmPwd = findViewById<EditTextEnhanceView>(R.id.et_confirm_pwd).editText.text.toString().trim()
        if (newPwd != confirmPwd) {
            showToast(R.string.pwd_inconsistent)
            return
        }

        if (!newPwd.isValidPassword()) {
            showToast(R.string.error_wrong_pwd_format)
            return
        }
        // confirmPwd is sent as the new password; by this point it is known to equal newPwd, so
        // either value gives the same request.
        ApiProvider.authApi().changePassword(oldPwd,confirmPwd).subscribe(object :BaseObserver<Any>(this,this){
            override fun onSuccess(t: Any) {
                // The new password takes effect at the next login.
                showToast(R.string.confirm_modify_pwd)
                App.logout()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun openForgotPwd() {
        startActivityForResult(Intent(this, ForgotPwdActivity::class.java), Activity.RESULT_OK)
    }

    private fun initViews() {
        // The account label is filled once from the shared UserInfoHolder's tel and is not
        // refreshed while the screen is open.
        findViewById<TextView>(R.id.tv_account_value).text = UserInfoHolder.instance.userInfo.tel

        // Text class combined with the password variation masks the typed characters in all three
        // fields.
        setPasswordInputType(findViewById<EditTextEnhanceView>(R.id.et_old_pwd).editText,
            findViewById<EditTextEnhanceView>(R.id.et_pwd).editText,
            findViewById<EditTextEnhanceView>(R.id.et_confirm_pwd).editText)

        findViewById<EditTextEnhanceView>(R.id.et_old_pwd).editText.hint = "请输入旧密码"
        findViewById<EditTextEnhanceView>(R.id.et_pwd).editText.hint = "请输入新密码"
        findViewById<EditTextEnhanceView>(R.id.et_confirm_pwd).editText.hint = "请再次输入新密码"

        // showKeyboard is posted 150 ms later rather than called directly, so it runs after
        // onCreate has returned and the layout is in place.
        this@ModifyPwdActivity.postDelayed(150) {
            KeyboardUtil.showKeyboard(this,findViewById<EditTextEnhanceView>(R.id.et_old_pwd).editText)
        }


        // One watcher instance is shared by the three fields, and any edit re-checks all of them.
        // For example, clearing only the confirm field turns the action grey even though the other
        // two are still filled.
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<IovTopBar>(R.id.top_bar).setRightTextColor(
                    getColorCompat(if (areInputsFilled()) R.color.sc_iovBlue else R.color.sc_brownishGrey)
                )
            }
        }
        findViewById<EditTextEnhanceView>(R.id.et_old_pwd).editText.addTextChangedListener(watcher)
        findViewById<EditTextEnhanceView>(R.id.et_pwd).editText.addTextChangedListener(watcher)
        findViewById<EditTextEnhanceView>(R.id.et_confirm_pwd).editText.addTextChangedListener(watcher)

        findViewById<IovTopBar>(R.id.top_bar).setOnRightClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                submitPwd()
            }
        })

        findViewById<IovTopBar>(R.id.top_bar).setOnLeftTextClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                this@ModifyPwdActivity.finish()
            }
        })

        findViewById<TextView>(R.id.tv_forgot_wd).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                KeyboardUtil.hideKeyboard(this@ModifyPwdActivity,findViewById<EditTextEnhanceView>(R.id.et_pwd))
                openForgotPwd()
            }
        })
    }


    /**
     * Returns true only when each field holds at least one non-whitespace character, so a field of
     * only spaces counts as empty. The result drives both the action colour and submitPwd's first
     * guard.
     */
    private fun areInputsFilled(): Boolean {
        return findViewById<EditTextEnhanceView>(R.id.et_old_pwd).editText.text.toString().trim().isNotEmpty() &&
               findViewById<EditTextEnhanceView>(R.id.et_pwd).editText.text.toString().trim().isNotEmpty() &&
               findViewById<EditTextEnhanceView>(R.id.et_confirm_pwd).editText.text.toString().trim().isNotEmpty()
    }

    private fun setPasswordInputType(vararg editTexts: EditText) {
        for (editText in editTexts) {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }


}
