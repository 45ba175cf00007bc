/*
 * Builds styled text segment by segment. setText records where the new segment begins, and each
 * style call spans from that point to the current end, so styles must follow the setText they
 * belong to.
 */
package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

/**
 * 分段拼接文字，样式方法作用于最后追加的一段
 */
class SpannableBuilder private constructor(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)
    /**
     * This stays 0 until the first setText, so styles applied right after of() cover the initial
     * text.
     */
    private var start = 0

    fun setText(text: CharSequence): SpannableBuilder {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpannableBuilder = span(ForegroundColorSpan(color))

    fun setClickSpan(span: ClickableSpan): SpannableBuilder = span(span)

    fun setUnderline(): SpannableBuilder = span(UnderlineSpan())

    /**
     * Returns the live builder rather than a copy, so later calls still change it.
     */
    fun build(): CharSequence = builder

    private fun span(what: Any): SpannableBuilder {
        // Exclusive bounds stop the span from growing over later appends. For example,
        // of("a").setText("bc").setUnderline() underlines only the range 1..3.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        @JvmStatic
        fun of(text: CharSequence) = SpannableBuilder(text)
    }
}
