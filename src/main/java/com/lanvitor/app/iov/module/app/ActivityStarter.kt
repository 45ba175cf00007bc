/*
 * Gives any receiver a typed way to open an activity T. It resolves a Context from the receiver,
 * builds an explicit intent with optional extras, and starts the intent through the receiver.
 */
package com.lanvitor.app.iov.module.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import common.lib.android.util.helper.intent.putExtrasFromMap

/**
 * 从 Context 或 Fragment 打开页面 T，可带 extras；Activity / Fragment 以 startActivityForResult(-1) 打开
 */
inline fun <reified T : Activity> Any.startActivity(extras: Map<String, Any?>? = null) {
    // A receiver that is neither a Context nor a Fragment with a context throws
    // IllegalArgumentException.
    val context = this as? Context ?: (this as? Fragment)?.context ?: throw IllegalArgumentException("接收者对象错误")
    val intent = Intent(context, T::class.java)
    if (extras != null) {
        intent.putExtrasFromMap(extras)
    }
    // A negative request code asks for no result, so the Activity and Fragment branches act like a
    // plain start.
    when (this) {
        is Activity -> startActivityForResult(intent, -1)
        is Fragment -> startActivityForResult(intent, -1)
        else -> context.startActivity(intent)
    }
}
