/*
 * Typed getters for the login layout. It has password-mode and verification-code-mode groups, each
 * with its own inputs, plus several buttons. Every read runs findViewById again.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvitor.android.iov.widget.EditTextEnhanceView
import com.lanvitor.android.iov.widget.button.TimerView
import com.lanvitor.app.iov.R

// The views of layout activity_login, looked up by id.
val Activity.tv_visitor: TextView get() = findViewById(R.id.tv_visitor)
val Activity.tv_privacy: TextView get() = findViewById(R.id.tv_privacy)
val Activity.tv_login_title: TextView get() = findViewById(R.id.tv_login_title)
/**
 * A plain EditText here, while the forgot_pwd package's same-named property is an
 * EditTextEnhanceView. The import decides which type a caller gets, and the test helpers cast it
 * to EditText.
 */
val Activity.et_user_name: EditText get() = findViewById(R.id.et_user_name)
val Activity.et_pwd: EditTextEnhanceView get() = findViewById(R.id.et_pwd)
val Activity.btn_login: View get() = findViewById(R.id.btn_login)
val Activity.btn_forget_pwd: View get() = findViewById(R.id.btn_forget_pwd)
val Activity.btn_remember_me: View get() = findViewById(R.id.btn_remember_me)
val Activity.btn_switch_login_mode: TextView get() = findViewById(R.id.btn_switch_login_mode)
/**
 * The same TimerView type and id as the forgot_pwd layout's code button.
 */
val Activity.btn_get_code: TimerView get() = findViewById(R.id.btn_get_code)
val Activity.group_verification_code_mode: View get() = findViewById(R.id.group_verification_code_mode)
val Activity.group_password_mode: View get() = findViewById(R.id.group_password_mode)
