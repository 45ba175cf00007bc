/*
 * Formats and parses dates with Locale.CHINA, falls back to a default or the current time, and
 * renders durations in Chinese units.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

/** 可为空的日期，空时为 "" */
fun formatOrEmpty(date: Date?, pattern: String): String = if (date == null) "" else format(date, pattern)

/**
 * Because defValue may be null, the result is nullable, unlike formatOrEmpty.
 */
fun formatOrDefault(date: Date?, pattern: String, defValue: String? = ""): String? =
        if (date == null) defValue else format(date, pattern)

/** 无法解析时为当前时间 */
fun parseOrNow(text: String?, pattern: String): Date {
    if (text.isNullOrEmpty()) {
        return Date()
    }
    return try {
        // Only ParseException is caught; an invalid pattern still throws. A null parse result also
        // falls back to now.
        SimpleDateFormat(pattern, Locale.CHINA).parse(text) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}

/** 时长，如 "2天3小时5分钟"，不足一分钟为 "0分钟" */
fun formatDuration(millis: Long): String {
    // Truncates to whole minutes. For example, 90,061,000 ms is 1501 minutes: 1 day and 61 % 60...
    // that is, 1501 % 1440 = 61 minutes gives 1 hour, and the minutes are dropped because days >
    // 0, so the result is "1天1小时".
    val minutes = millis / 60_000
    val days = minutes / (24 * 60)
    val hours = minutes % (24 * 60) / 60
    val sb = StringBuilder()
    if (days > 0) sb.append(days).append("天")
    if (hours > 0) sb.append(hours).append("小时")
    // Minutes appear only under a day, and zero hours are skipped, so 45 minutes gives "45分钟".
    if (days == 0L) sb.append(minutes % 60).append("分钟")
    return sb.toString()
}

/**
 * Midnight at the start of the current day, in the default time zone.
 */
fun startOfToday(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
