/*
 * A round numbered badge: a white number centred on a 26 dp filled circle with a 2 dp white ring.
 * Its fill comes from MarkerColor.
 */
package lib.app.business.core.device.marker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import app.ext.dpToPx

/**
 * 地图上带序号的点：蓝色是普通点，红色是选中的点
 */
class MarkerIconView(context: Context, no: Int, color: MarkerColor) : TextView(context) {

    /**
     * Each constant holds an ARGB int parsed once from its hex string.
     */
    enum class MarkerColor(val value: Int) {
        BLUE(Color.parseColor("#2F6BFF")),
        RED(Color.parseColor("#E53935"))
    }

    init {
        text = no.toString()
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 12f
        // The same width and height make the oval drawable a circle.
        width = dpToPx(26)
        height = dpToPx(26)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color.value)
            setStroke(dpToPx(2), Color.WHITE)
        }
    }
}
