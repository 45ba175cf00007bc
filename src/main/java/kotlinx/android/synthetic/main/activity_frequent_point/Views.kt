/*
 * Typed getters for the frequent-point screen: text rows, a bottom sheet, start and end time
 * fields, a time RadioGroup, point detail texts and three map buttons. Every read runs
 * findViewById again, so callers that touch a view often should keep it in a local.
 */
package kotlinx.android.synthetic.main.activity_frequent_point

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.support.widget.SwitchIconView

// The views of layout activity_frequent_point, looked up by id.
val Activity.tv_plate_number: TextView get() = findViewById(R.id.tv_plate_number)
val Activity.tv_locate_type: TextView get() = findViewById(R.id.tv_locate_type)
val Activity.tv_connect_type: TextView get() = findViewById(R.id.tv_connect_type)
val Activity.tv_status: TextView get() = findViewById(R.id.tv_status)
/**
 * The only camelCase id in this layout, so the property keeps that spelling.
 */
val Activity.bottomSheetLayout: View get() = findViewById(R.id.bottomSheetLayout)
val Activity.tv_start_time: TextView get() = findViewById(R.id.tv_start_time)
val Activity.tv_end_time: TextView get() = findViewById(R.id.tv_end_time)
val Activity.rg_time: RadioGroup get() = findViewById(R.id.rg_time)
/**
 * Typed as plain View, not RadioButton, so RadioButton methods need a cast.
 */
val Activity.rb_three_months: View get() = findViewById(R.id.rb_three_months)
val Activity.btn_close: View get() = findViewById(R.id.btn_close)
val Activity.view_point_desc: View get() = findViewById(R.id.view_point_desc)
val Activity.tv_point_title: TextView get() = findViewById(R.id.tv_point_title)
val Activity.tv_point_total_times: TextView get() = findViewById(R.id.tv_point_total_times)
val Activity.tv_point_regular_stay_time: TextView get() = findViewById(R.id.tv_point_regular_stay_time)
val Activity.tv_point_regular_stay_date: TextView get() = findViewById(R.id.tv_point_regular_stay_date)
val Activity.tv_point_radius: TextView get() = findViewById(R.id.tv_point_radius)
val Activity.tv_point_address: TextView get() = findViewById(R.id.tv_point_address)
/**
 * The two map buttons are ImageButtons.
 */
val Activity.btn_map_road: ImageButton get() = findViewById(R.id.btn_map_road)
val Activity.btn_map_type: ImageButton get() = findViewById(R.id.btn_map_type)
/**
 * The camera switch is a custom SwitchIconView rather than a platform widget.
 */
val Activity.btn_switch_camera: SwitchIconView get() = findViewById(R.id.btn_switch_camera)
