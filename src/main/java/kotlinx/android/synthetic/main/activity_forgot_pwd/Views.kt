/*
 * Typed getters for five views of activity_forgot_pwd. Every read runs findViewById anew rather
 * than returning a stored field.
 */
package kotlinx.android.synthetic.main.activity_forgot_pwd

import android.app.Activity
import android.widget.TextView
import com.lanvitor.android.iov.widget.EditTextEnhanceView
import com.lanvitor.android.iov.widget.button.TimerView
import com.lanvitor.app.iov.R

// The views of layout activity_forgot_pwd, looked up by id.
val Activity.tv_page_title: TextView get() = findViewById(R.id.tv_page_title)
val Activity.et_user_name: EditTextEnhanceView get() = findViewById(R.id.et_user_name)
/**
 * Both et_user_name and et_pwd are EditTextEnhanceView here.
 */
val Activity.et_pwd: EditTextEnhanceView get() = findViewById(R.id.et_pwd)
val Activity.btn_get_code: TimerView get() = findViewById(R.id.btn_get_code)
val Activity.btn_confirm: TextView get() = findViewById(R.id.btn_confirm)
