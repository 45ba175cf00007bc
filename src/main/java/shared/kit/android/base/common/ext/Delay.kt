package shared.kit.android.base.common.ext

import android.app.Activity

/** 延迟 delayMillis 毫秒后在主线程执行 */
fun Activity.postDelayed2(delayMillis: Long, block: () -> Unit) {
    window.decorView.postDelayed({ if (!isFinishing) block() }, delayMillis)
}
