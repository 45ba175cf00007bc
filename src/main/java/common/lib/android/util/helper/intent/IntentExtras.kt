/*
 * Copies each map entry into the Intent as an extra and returns the same Intent so calls can be
 * chained.
 */
package common.lib.android.util.helper.intent

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** 把 Map 中的键值放入 Intent（Parcelable、Serializable 按原类型，其余为字符串） */
fun Intent.putExtrasFromMap(extras: Map<String, Any?>): Intent {
    for ((key, value) in extras) {
        // Order matters: String is checked first although it is also Serializable. An Int 5 is
        // Serializable, so it goes in as a Serializable rather than as "5". A null value falls to
        // the last branch and is put as a null string.
        when (value) {
            is String -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> putExtra(key, value?.toString())
        }
    }
    return this
}
