/*
 * Converts dp to pixels with the system display density; dpToPx adds 0.5 before truncating.
 */
package app.ext

import android.content.res.Resources

/** dp 转 px（四舍五入） */
fun dpToPx(dp: Int): Int = (dpToPxFloat(dp) + 0.5f).toInt()

fun dpToPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
