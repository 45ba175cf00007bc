/*
 * Shows a device's frequent stopping points on a map, with a bottom sheet of device info and a
 * sliding detail panel, and acts as the view side of FrequentPointContract. onCreate reads the
 * DeviceVO extra, builds FrequentPointPresenterImpl and binds the sheet. onMapReady then wires the
 * marker and camera controls and clicks the three-month radio button, which starts the first
 * query. The presenter answers through the override methods: showLoading hides the panel,
 * showPoints or showEmpty redraw the markers, showPointDetail draws a circle and opens the panel,
 * and showAddress fills in the address queried for that point. The markers list, pointCircle and
 * pointDescShown hold the map and panel state that these calls replace or clear.
 */
package com.lanvitor.app.iov.module.track

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvitor.android.iov.map.model.CircleOptions
import com.lanvitor.android.iov.map.model.ICircle
import com.lanvitor.android.iov.map.model.IMarker
import com.lanvitor.android.iov.map.model.LatLng
import com.lanvitor.android.iov.map.model.Location
import com.lanvitor.android.iov.map.model.MarkerOptions
import com.lanvitor.android.iov.widget.dialog.BottomListMenuDialog
import com.lanvitor.android.iov.widget.model.MenuItem
import com.lanvitor.app.iov.App
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.model.dto.FrequentPointVO
import com.lanvitor.app.iov.model.vo.DeviceStatus
import com.lanvitor.app.iov.model.vo.DeviceVO
import com.lanvitor.app.iov.model.vo.GeoLocationVO
import com.lanvitor.app.iov.module.base.BaseMapActivity
import com.lanvitor.app.iov.support.widget.SwitchIconView
import kotlinx.android.synthetic.main.activity_frequent_point.*
import app.map.MapHelper
import app.map.listener.LocationListener
import app.map.util.CoordinateUtils
import app.map.util.MapNavigation
import app.map.util.ViewCapture
import app.ext.dpToPx
import shared.kit.android.base.common.ext.post
import common.lib.android.util.helper.intent.putExtrasFromMap
import app.util.SpannableBuilder
import app.util.formatOrEmpty
import app.util.parseOrNow
import app.util.startOfToday
import app.device2.AnalyticsTracker
import app.device2.DeviceDisplayText
import app.device2.DeviceParams
import app.device2.DeviceText
import lib.app.business.core.device.marker.MarkerIconView
import common.lib.android.base.ui.toast.ToastUtil
import app.ui.picker.option.DatePickerDialog
import java.util.Calendar
import java.util.Date

class FrequentPointActivity : BaseMapActivity(), FrequentPointContract.View {

    /**
     * Frequent-point markers now on the map. clearMarkers removes each one from the map and then
     * empties the list. The device marker added in onMapReady is never added here, so it survives
     * every redraw.
     */
    private val markers: MutableList<IMarker> = mutableListOf()
    /**
     * Assigned in onCreate and internal so AddressClickListener can reach it; any use before
     * onCreate throws.
     */
    internal lateinit var presenter: FrequentPointContract.Presenter
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Whether the detail panel is slid into view, so showPointDesc animates only when this state
     * actually changes.
     */
    private var pointDescShown: Boolean = false
    /**
     * Circle for the selected point; replaced on each showPointDetail and removed when the panel
     * hides.
     */
    private var pointCircle: ICircle? = null
    override fun getLayoutId(): Int = R.layout.activity_frequent_point

    companion object {
        @JvmStatic
        fun start(context: Context, device: DeviceVO) {
            // Unused or wireless devices get a toast instead of the screen.
            if (device.status == DeviceStatus.UNUSED) {
                ToastUtil.show(App.instance.getString(R.string.tips_enable_device))
                return
            }

            if (device.isWireless) {
                ToastUtil.show(App.instance.getString(R.string.tips_un_support))
                return
            }
            val params = mapOf(
                    "com.lanvitor.app.iov.extra_device" to device
            )
            val intent = Intent(context, FrequentPointActivity::class.java)
            intent.putExtrasFromMap(params)
            // From an Activity the screen is started for a result; any other context uses a plain
            // startActivity.
            if (context is Activity) {
                context.startActivityForResult(intent, Activity.RESULT_OK)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra key must match the one written in start.
        val device = intent.getParcelableExtra<DeviceVO>("com.lanvitor.app.iov.extra_device")
        presenter = FrequentPointPresenterImpl(this, device)
        bindDeviceInfo(device)
    }

    override fun showQueryRange(startTime: Date, endTime: Date) {
        tv_start_time.text = formatOrEmpty(startTime, "yyyy-MM-dd HH:mm")
        tv_end_time.text = formatOrEmpty(endTime, "yyyy-MM-dd HH:mm")
    }

    override fun showPointDetail(point: FrequentPointVO) {
        AnalyticsTracker.onEventObject(asContext(), "a_frequentpark.point", DeviceParams.buildDeviceParams(presenter.getDevice()))
        // Only one circle is kept: the previous point's circle is removed before the new one is
        // added.
        pointCircle?.remove()
        val circleOptions = CircleOptions().apply {
            center = point.latLng
            radius = point.range.toInt()
            fillColor = getColorCompat(R.color.frequent_point_circle_fill)
            strokeColor = getColorCompat(R.color.frequent_point_circle_stroke)
            strokeWidth = dpToPx(1)
        }
        pointCircle = mapController.addCircle(circleOptions)
        // Camera bounds are points on the circle around the centre at the point's range, so the
        // whole circle fits in view.
        val bounds = CoordinateUtils.circlePoints(point.latLng, point.range.toInt())
        mapController.moveToPoints(bounds, true)
        showPointDesc(true, point)
    }

    fun bindDeviceInfo(deviceVO: DeviceVO) {
        tv_plate_number.text = deviceVO.plateNumber
        tv_locate_type.text = DeviceDisplayText.getLocateTypeText(deviceVO.locationType)
        tv_connect_type.text = DeviceDisplayText.getConnectTypeText(deviceVO)
        tv_status.text = DeviceText.getStatusText(deviceVO, true)
        // The sheet opens expanded; its peek height is set later, once layout has run.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Collapsed sheet stops right above the date selection area
        post(this) {
            // Posted so it runs after layout, when the date area's y offset has been measured.
            bottomSheetBehavior?.peekHeight = findViewById<View>(R.id.area_select_date).y.toInt()
        }
        rg_time.setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton? = group.findViewById<AppCompatRadioButton>(checkedId)
            // The checked-change listener also fires when a button is unchecked, and with -1 after
            // clearCheck, where findViewById returns null. This test keeps those calls from
            // starting a query.
            if (rb != null && rb.isChecked) {
                when (checkedId) {
                    R.id.rb_half_year -> {
                        presenter.queryLast6Months()
                        AnalyticsTracker.onEventObject(asContext(), "a_frequentpark.halfyear", DeviceParams.buildDeviceParams(presenter.getDevice()))
                    }
                    R.id.rb_three_months -> {
                        presenter.queryLast3Months()
                        AnalyticsTracker.onEventObject(asContext(), "a_frequentpark.threemonths", DeviceParams.buildDeviceParams(presenter.getDevice()))
                    }
                    R.id.rb_one_year -> {
                        presenter.queryLastYear()
                        AnalyticsTracker.onEventObject(asContext(), "a_frequentpark.oneyear", DeviceParams.buildDeviceParams(presenter.getDevice()))
                    }
                }
            }
        }

        // Closing the panel asks the presenter to reload the points instead of hiding the panel
        // directly.
        btn_close.setOnClickListener {
            presenter.loadPoints()
        }
        // After layout the panel is pushed down by its own height, off-screen, before it is made
        // visible, so showPointDesc can slide it up from there.
        view_point_desc.post {
            view_point_desc.translationY = view_point_desc.height.toFloat()
            view_point_desc.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPointDesc(show: Boolean, pointVO: FrequentPointVO? = null) {
        // Content is refilled only when a point is given; showPointDesc(false) just hides the
        // panel.
        if (pointVO != null) {
            tv_point_title.text = getString(R.string.frequent_points_title, pointVO.no)
            tv_point_total_times.text = getString(R.string.frequent_points_total_times, pointVO.stopNum)
            val regularTime = SpannableBuilder.of(getString(R.string.prefix_frequent_points_regular_stay_time)).setForegroundColor(getColorCompat(R.color.black)).setText(pointVO.regularStopTime ?: "").setForegroundColor(getColorCompat(R.color.topic_content)).build()
            tv_point_regular_stay_time.text = regularTime
            val date = SpannableBuilder.of(getString(R.string.prefix_frequent_points_regular_stay_date)).setForegroundColor(getColorCompat(R.color.black)).setText(pointVO.regularStopDate ?: "").setForegroundColor(getColorCompat(R.color.topic_content)).build()
            tv_point_regular_stay_date.text = date
            val radius = SpannableBuilder.of(getString(R.string.prefix_frequent_points_range)).setForegroundColor(getColorCompat(R.color.black)).setText(getString(R.string.frequent_points_range, pointVO.range.toInt())).setForegroundColor(getColorCompat(R.color.topic_content)).build()
            tv_point_radius.text = radius

            // The address first shows a locating placeholder. presenter.queryAddress is given
            // originLatLng, not the latLng used for the circle, and the answer arrives through
            // showAddress.
            val address = SpannableBuilder.of(getString(R.string.prefix_address)).setForegroundColor(getColorCompat(R.color.black)).setText(getString(R.string.geo_location_ing)).setForegroundColor(getColorCompat(R.color.topic_content)).build()
            tv_point_address.text = address
            presenter.queryAddress(pointVO.originLatLng)

            // Each call sets a new listener bound to this point, replacing the previous one.
            tv_point_address.setOnClickListener(AddressClickListener(pointVO, this))
        }

        // The text above has already been refreshed, so choosing another point while the panel is
        // open only swaps the content without animating.
        if (show == pointDescShown) return
        // Both animations start from the current translationY (0 is fully shown, height is fully
        // hidden), so a slide that was interrupted continues from where it stopped.
        val anim = if (show) {
            ValueAnimator.ofFloat(view_point_desc.translationY, 0F)
        } else {
            ValueAnimator.ofFloat(view_point_desc.translationY, view_point_desc.height.toFloat())
        }.apply {
            addUpdateListener {
                val v = it.animatedValue as Float
                view_point_desc.translationY = v
            }
            duration = 250
        }
        anim.start()
        // The state flips when the animation starts, not when it ends.
        pointDescShown = show
        if (!show) {
            // Hiding removes the circle but leaves the panel text until the next point.
            pointCircle?.remove()
        }
    }

    override fun showAddress(location: GeoLocationVO) {
        // Overwrites the placeholder set in showPointDesc; if several answers arrive, the last one
        // shown wins.
        val addressText = SpannableBuilder.of(getString(R.string.prefix_address)).setForegroundColor(getColorCompat(R.color.black)).setText(location.getFormatAddress()).setForegroundColor(getColorCompat(R.color.topic_content)).build()
        tv_point_address.text = addressText
    }

    override fun showRoute(start: LatLng?, endPoint: LatLng) {
        // Two map-app choices. Each opens navigation from start, which may be null, to endPoint in
        // that app and then closes the dialog.
        val menu = BottomListMenuDialog(asContext()).apply {
            setTitleText(getString(R.string.menu_title_select_map))
            addMenuItem(MenuItem(getString(R.string.menu_item_amap), object : MenuItem.OnItemClickListener {
                override fun onItemClick(dialog: Dialog) {
                    MapNavigation.openNavigation(this@FrequentPointActivity, MapHelper.MapType.AMAP,
                            start, endPoint)
                    dialog.dismiss()
                }
            }))
            addMenuItem(MenuItem(getString(R.string.menu_item_bmap), object : MenuItem.OnItemClickListener {
                override fun onItemClick(dialog: Dialog) {
                    MapNavigation.openNavigation(this@FrequentPointActivity, MapHelper.MapType.BMAP,
                            start, endPoint)
                    dialog.dismiss()
                }
            }))
        }
        menu.show()
    }

    override fun showPoints(points: List<FrequentPointVO>) {
        // Old markers are cleared first so repeated queries don't stack them. Each icon is a
        // captured view showing the point's stopNum, and the point is stored in marker.data for
        // the click listener set in onMapReady.
        clearMarkers()
        points.forEach {
            val marker = mapController.addMarker(MarkerOptions().apply {
                position = it.latLng
                anchorY = 1f
                icon = ViewCapture.captureView(MarkerIconView(this@FrequentPointActivity, no = it.stopNum, color = MarkerIconView.MarkerColor.BLUE))
            })
            marker.data = it
            markers.add(marker)
        }

        // After the markers are drawn, the camera is fitted to all the points.
        showCachedPoints(points)

    }

    override fun showEmpty() {
        // An empty result clears the markers but leaves the camera where it was.
        clearMarkers()
        ToastUtil.show(getString(R.string.tips_no_frequent_points))
    }

    override fun showLoading() {
        // Hiding the panel here also removes any point circle.
        showPointDesc(false)
    }

    override fun showCachedPoints(points: List<FrequentPointVO>) {
        // The bottom sheet's height at the time of the call is passed together with the fixed 150.
        mapController.fitPoints(points.map { it.latLng }, true,
                150, bottomSheetLayout.height)
    }

    @OnClick(R.id.tv_start_time, R.id.tv_end_time)
    fun selectDateArea() {
        if (isInputValid()) {
            ToastUtil.show("请选择起始时间")
            // The earliest selectable time is today's start moved to year 2000, day-of-year 1,
            // which is 1 January 2000 at the start of the day.
            val minDate = startOfToday().apply {
                set(Calendar.YEAR, 2000)
                set(Calendar.DAY_OF_YEAR, 1)
            }
            // The pickers run in sequence. The start picker opens at now, and confirming it opens
            // the end picker, whose range begins at the picked start, so the end cannot come
            // before the start. Cancelling either picker does nothing.
            val startPicker = DatePickerDialog(this).apply {
                setFormat("yyyy/MM/dd HH:mm")
                setTimeRange(formatOrEmpty(minDate.time, "yyyy/MM/dd HH:mm"), null)
                setSelectedMillis(Date().time)
                setCancelText(getString(R.string.cancel))
                setPickListener(object : DatePickerDialog.PickListener {
                    override fun onConfirm(millis: Long, pickedStartTime: String) {
                        ToastUtil.show("请选择结束时间")
                        val endPicker = DatePickerDialog(this@FrequentPointActivity).apply {
                            setFormat("yyyy/MM/dd HH:mm")
                            setCancelText(getString(R.string.cancel))
                            setTimeRange(pickedStartTime, null)
                            setPickListener(object : DatePickerDialog.PickListener {
                                override fun onConfirm(millis: Long, pickedEndTime: String) {
                                    // clearCheck makes the group listener receive -1, which it
                                    // ignores, so no preset query runs alongside the custom one.
                                    rg_time.clearCheck()
                                    // The picked strings are parsed back with the same pattern the
                                    // pickers format them with.
                                    presenter.queryBetween(parseOrNow(pickedStartTime, "yyyy/MM/dd HH:mm"), parseOrNow(pickedEndTime, "yyyy/MM/dd HH:mm"))
                                }

                                override fun onCancel() {}
                            })
                        }
                        endPicker.show()
                    }

                    override fun onCancel() {}
                })
            }
            startPicker.show()
        }
    }

    private fun clearMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    /**
     * Toggles traffic and mirrors the new state in the button's selected flag.
     */
    fun switchMapRoad(view: View) {
        if (!isInputValid()) return
        val roadOpen = mapController.isTrafficEnabled
        mapController.isTrafficEnabled = !roadOpen
        btn_map_road.isSelected = !roadOpen
    }

    fun switchMapType(view: View) {
        if (!isInputValid()) return
        val mapType = mapController.mapType
        // Flips between 2 and 1: type 2 becomes 1 and the button is deselected; any other type
        // becomes 2 and the button is selected.
        val isNormalType = mapType == 2
        mapController.mapType = if (isNormalType) 1 else 2
        btn_map_type.isSelected = !isNormalType
    }

    override fun onMapReady() {
        // Two camera actions. One animates to the presenter's last known location and does nothing
        // while it has none; the other animates to the device position.
        btn_switch_camera.setItems(listOf(
                SwitchIconView.IconItem(R.drawable.jc_btn_location_dark) {
                    presenter.getLocation()?.let {
                        mapController.animateTo(it.latLng, true, null)
                    }
                },
                SwitchIconView.IconItem(R.drawable.jc_btn_car_dark) {
                    mapController.animateTo(presenter.getDevice().latLng, true, null)
                }
        ))

        // Passes the stored marker data, which showPoints sets to the FrequentPointVO; the device
        // marker's data is never set here.
        mapController.setOnMarkerClickListener {
            presenter.onItemClicked(it.data)
        }

        (rb_three_months as AppCompatRadioButton).performClick()
        // Location updates go to the presenter, and the location camera action reads them back
        // through getLocation.
        mapController.setLocationTracking(object : LocationListener {
            override fun onLocationChanged(location: Location) {
                presenter.setLocation(location)
            }
        }, false, true)

        // The device marker is added once, after the preset query has been triggered, and is kept
        // out of markers so clearMarkers never removes it.
        presenter.getDevice().let { device ->
            val deviceMarker = mapController.addMarker(MarkerOptions().apply {
                position = device.latLng
                val statusKit = device.status.statusKit
                icon = statusKit.mapCarBitmap
            })
            deviceMarker.rotate = -device.heading
        }
    }
}
