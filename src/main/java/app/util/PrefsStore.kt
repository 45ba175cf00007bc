/*
 * Wraps a private SharedPreferences file named by the caller. Reads return the given default for
 * missing keys, and each write goes through apply, which persists asynchronously.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 按文件名读写 SharedPreferences
 */
class PrefsStore private constructor(private val prefs: SharedPreferences) {

    /**
     * The elvis operator guards the nullable platform return, so callers always get a non-null
     * String.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun clear() = prefs.edit().clear().apply()

    companion object {
        // Uses the application context, so the store never keeps an activity reachable.
        @JvmStatic
        fun getInstance(context: Context, name: String): PrefsStore =
                PrefsStore(context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
