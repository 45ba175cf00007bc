/*
 * Collects a feedback description and a contact phone, shows a live character count capped at 200,
 * and sends both through the auth API's register call when submit is tapped. onCreate wires the
 * views through initView; a successful request shows a toast and closes the page.
 */
package com.lanvitor.app.iov.module.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils

import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.module.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*

import common.lib.android.util.view.watcher.SimpleTextWatcher
import app.iov.api.ApiProvider
import app.iov.api.AuthApi
import network.observer.BaseObserver

/**
 * 意见反馈页
 */
class FeedbackActivity : BaseActivity() {

    private val apiService: AuthApi by lazy { ApiProvider.authApi() }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun isThemeEnabled(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        tv_text_count.text = "0/200"
        // Calling setText inside afterTextChanged fires this watcher again, so pasting 205
        // characters first shows 205/200, then trims to the first 200, puts the cursor at the end
        // and re-shows 200/200.
        et_desc.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                val textSize = editable.toString().length
                tv_text_count.text = "$textSize/200"
                if (textSize > 200) {
                    et_desc.setText(editable.toString().substring(0, 200))
                    et_desc.setSelection(200)
                }
            }
        })
        btn_submit.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        // Trimming makes whitespace-only input count as empty; the description is checked before
        // the phone, so only one hint toast appears.
        val desc = et_desc.text.toString().trim()
        if (TextUtils.isEmpty(desc)) {
            showToast(R.string.desc_edt_hint)
            return
        }
        val phone = et_phone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.contact_hint)
            return
        }
        apiService.register(desc, phone)
            .subscribe(object : BaseObserver<Any>(this, this) {
                override fun onSuccess(result: Any) {
                    // Qualified because BaseObserver has its own showToast, which the bare call
                    // would resolve to inside this object.
                    this@FeedbackActivity.showToast(R.string.report_success)
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
