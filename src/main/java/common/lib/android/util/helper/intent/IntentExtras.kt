package common.lib.android.util.helper.intent

import android.content.Intent

/** 把 Map 中的键值放入 Intent（字符串形式） */
fun Intent.putExtrasFromMap(extras: Map<String, Any?>): Intent {
    for ((key, value) in extras) {
        putExtra(key, value?.toString())
    }
    return this
}
