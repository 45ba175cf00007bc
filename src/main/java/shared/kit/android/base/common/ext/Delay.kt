/*
 * Schedules blocks on the main thread through the activity's decor view; the delayed form skips
 * the block if the activity is finishing by then.
 */
package shared.kit.android.base.common.ext

import android.app.Activity

/** 延迟 delayMillis 毫秒后在主线程执行 */
fun Activity.postDelayed(delayMillis: Long, block: () -> Unit) {
    window.decorView.postDelayed({ if (!isFinishing) block() }, delayMillis)
}

/** 在主线程排队执行（界面布局完成后） */
fun post(activity: Activity, block: () -> Unit) {
    activity.window.decorView.post(block)
}
