/*
 * Shows a device's latest location points on a map as numbered markers joined by a path line, and
 * lets the user step through them with a details panel. The activity is the View for a presenter
 * created in onCreate: the radio buttons, arrow buttons and marker taps call the presenter, and
 * the View callbacks below redraw the map and panel. State is shared across calls: markers and
 * markerByPoint are rebuilt on each showPoints, and selectedMarker remembers the red marker so it
 * can be turned back to blue. onMapReady wires all listeners and then clicks the ten-point option.
 */
package com.lanvitor.app.iov.module.track

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import butterknife.OnClick

import com.lanvitor.android.iov.map.model.IMarker
import com.lanvitor.android.iov.map.model.IPolyLine
import com.lanvitor.android.iov.map.model.LatLng
import com.lanvitor.android.iov.map.model.MarkerOptions
import com.lanvitor.android.iov.map.model.PolylineOptions
import com.lanvitor.android.iov.widget.dialog.BottomListMenuDialog
import com.lanvitor.android.iov.widget.model.MenuItem
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.model.vo.DeviceVO
import com.lanvitor.app.iov.model.vo.GeoLocationVO
import com.lanvitor.app.iov.model.vo.LatestPointVO
import com.lanvitor.app.iov.module.base.BaseMapActivity

import app.map.MapHelper
import app.map.util.MapNavigation
import app.map.util.ViewCapture
import app.ext.dpToPx
import app.util.SpannableBuilder
import app.util.formatOrEmpty
import common.lib.android.base.ui.toast.ToastUtil
import app.device2.DeviceDisplayText
import lib.app.business.core.device.marker.MarkerIconView

class LatestPointsActivity : BaseMapActivity(), LatestPointContract.View {
    override fun getLayoutId(): Int = R.layout.activity_latest_points

    /**
     * Assigned in onCreate; every map and control listener uses it, so none may fire before
     * onCreate finishes.
     */
    private lateinit var presenter: LatestPointContract.Presenter

    /**
     * Marker currently drawn red; refreshSelectedMarkerIcon turns it back to blue before another
     * is chosen.
     */
    private var selectedMarker: IMarker? = null
    private var trackPolyline: IPolyLine? = null
    /**
     * Holds the panel's target state, set as soon as a slide starts, not its position on screen.
     */
    private var bottomPanelShown = false
    private var bottomPanelAnimator: ValueAnimator? = null

    private val markers = ArrayList<IMarker>()
    /**
     * Lookup uses LatestPointVO equals and hashCode, so a point passed to showPoint finds its
     * marker only if it matches one passed to showPoints.
     */
    private val markerByPoint = HashMap<LatestPointVO, IMarker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The explicit non-null type makes a missing device extra fail here instead of later.
        val deviceVO: DeviceVO = intent.getParcelableExtra("com.lanvitor.app.iov.extra_device")
        presenter = LatestPointPresenterImpl(this, deviceVO)
    }

    override fun onMapReady() {
        setupControls()
        // Only markers whose data is a LatestPointVO forward a selection; other taps are ignored.
        mapController.setOnMarkerClickListener { marker ->
            marker.data?.let { data ->
                if (data is LatestPointVO) {
                    presenter.selectPoint(data)
                }
            }
        }
        // Selecting the ten-point option through a click lets the checked-change listener start
        // the first load.
        findViewById<AppCompatRadioButton>(R.id.rb_ten).performClick()
    }

    fun setupControls() {
        findViewById<RadioGroup>(R.id.rg_points).setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton? = group.findViewById<AppCompatRadioButton>(checkedId)
            // When the group is cleared checkedId is -1, findViewById returns null and nothing
            // loads.
            if (rb?.isChecked == true) {
                when (checkedId) {
                    R.id.rb_ten -> presenter.loadLatestTen()
                    R.id.rb_twenty -> presenter.loadLatestTwenty()
                    R.id.rb_fifty -> presenter.loadLatestFifty()
                }
            }
        }
        // The close button asks the presenter to reload rather than hiding the panel itself.
        findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            presenter.loadPoints()
        }
        findViewById<ImageButton>(R.id.btn_up).setOnClickListener {
            presenter.moveToPrevious()
        }
        findViewById<ImageButton>(R.id.btn_down).setOnClickListener {
            presenter.moveToNext()
        }
        // Posting waits for layout so height is known; the panel is pushed down by its own height
        // before being made visible, so it starts hidden and ready to slide in.
        findViewById<LinearLayout>(R.id.view_bottom).post {
            findViewById<LinearLayout>(R.id.view_bottom).also {
                it.translationY = it.height.toFloat()
                it.visibility = View.VISIBLE
            }
        }
    }

    @OnClick(R.id.btn_map_type)
    fun switchMapType() {
        if (!isInputValid()) {
            return
        }
        // 在两种地图类型之间切换
        val currentType = mapController.mapType
        // Toggles between type values 1 and 2: a current 2 becomes 1, any other value becomes 2,
        // and the button is selected when the new type is 2.
        val normalMapType = currentType == 2
        mapController.mapType = if (normalMapType) {
            1
        } else {
            2
        }
        findViewById<ImageButton>(R.id.btn_map_type)
                .isSelected = !normalMapType
    }

    @OnClick(R.id.btn_map_road)
    fun switchMapRoad() {
        if (!isInputValid()) {
            return
        }
        val trafficEnabled = mapController.isTrafficEnabled
        // The button's selected state mirrors the new traffic setting.
        mapController.isTrafficEnabled = !trafficEnabled
        findViewById<ImageButton>(R.id.btn_map_road).isSelected = !trafficEnabled
    }

    fun refreshSelectedMarkerIcon() {
        selectedMarker?.let { marker ->
            val vo = marker.data as LatestPointVO
            marker.setIcon(ViewCapture.captureView(MarkerIconView(this, no = vo.no, color = MarkerIconView.MarkerColor.BLUE)))
        }
    }

    fun moveToPoint(point: LatestPointVO) {
        // Moves the camera to the point at zoom 20, then fills and shows the panel.
        mapController.animateTo(point.latLng, true, 20f)
        updateBottomPanel(true, point)
    }

    @SuppressLint("SetTextI18n")
    fun updateBottomPanel(show: Boolean, point: LatestPointVO?) {
        // 更新内容
        point?.let {
            with(findViewById<TextView>(R.id.tv_point_title)) {
                // The title format is chosen by whether the device is wireless and takes the point
                // number.
                val titleText = if (presenter.device.isWireless) {
                    R.string.latest_points_wireless_title
                } else {
                    R.string.latest_points_wired_title
                }
                text = getString(titleText, it.no)
            }
            with(findViewById<TextView>(R.id.tv_point_locate_type)) {
                text = SpannableBuilder.of(getString(R.string.prefix_locate_type))
                        .setForegroundColor(getColorCompat(R.color.colorBlack26))
                        .setText(DeviceDisplayText.getLocateTypeText(it.locationType))
                        .setForegroundColor(getColorCompat(R.color.colorBlack65))
                        .build()
            }
            with(findViewById<TextView>(R.id.tv_point_locate_time)) {
                text = SpannableBuilder.of(getString(R.string.prefix_locate_time))
                        .setForegroundColor(getColorCompat(R.color.colorBlack26))
                        .setText(formatOrEmpty(it.gpsTime, "yyyy-MM-dd HH:mm:ss"))
                        .setForegroundColor(getColorCompat(R.color.colorBlack65))
                        .build()
            }
            // The address shows a lookup-in-progress text until showAddress replaces it; the
            // lookup uses originLatLng, not the displayed latLng.
            with(findViewById<TextView>(R.id.tv_point_address)) {
                text = SpannableBuilder.of(getString(R.string.prefix_address))
                        .setForegroundColor(getColorCompat(R.color.colorBlack26))
                        .setText(getString(R.string.geo_location_ing))
                        .setForegroundColor(getColorCompat(R.color.colorBlack65))
                        .build()
            }
            presenter.queryAddress(it.originLatLng)
            findViewById<TextView>(R.id.tv_point_address).setOnClickListener { _ ->
                presenter.showPointOnMap(it)
            }
        }

        // Content is still refreshed above; only the slide is skipped when the panel is already in
        // the requested state.
        if ((show && bottomPanelShown) || (!show && !bottomPanelShown)) {
            return
        }
        val bottomView = findViewById<LinearLayout>(R.id.view_bottom)
        // Starting from the current translation lets an interrupted slide continue, e.g. a 300 px
        // panel stopped at 150 while hiding animates 150 to 300 over 250 ms.
        val animator = if (show) {
            ValueAnimator.ofFloat(bottomView.translationY, 0f)
        } else {
            ValueAnimator.ofFloat(bottomView.translationY, bottomView.height.toFloat())
        }
        animator.duration = 250
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            findViewById<LinearLayout>(R.id.view_bottom).also { view ->
                view.translationY = value
            }
        }
        // Cancelling the previous animator stops two animators writing translationY at once.
        bottomPanelAnimator?.cancel()
        bottomPanelAnimator = animator
        animator.start()
        bottomPanelShown = show
    }

    override fun showLoading() {
        // While loading, the red marker returns to blue and the panel slides out; selectedMarker
        // keeps its reference.
        refreshSelectedMarkerIcon()
        updateBottomPanel(false, null)
    }

    override fun showAddress(location: GeoLocationVO) {
        with(findViewById<TextView>(R.id.tv_point_address)) {
            text = SpannableBuilder.of(getString(R.string.prefix_address))
                    .setForegroundColor(getColorCompat(R.color.colorBlack26))
                    .setText(location.formatAddress)
                    .setForegroundColor(getColorCompat(R.color.colorBlack65))
                    .build()
        }
    }

    override fun showCachedPoints(points: List<LatestPointVO>) {
        // 将地图视野调整到包含所有点
        mapController.moveToPoints(points.map { it.latLng }, true)
    }

    override fun showNoNextPoint() {
        ToastUtil.show(getString(R.string.tips_no_next_latest_point))
    }

    override fun showPoint(point: LatestPointVO) {
        // 移动到点，并更新信息
        moveToPoint(point)

        // 定位，替换图标
        refreshSelectedMarkerIcon()
        // If the point has no marker, selectedMarker becomes null and no icon turns red.
        selectedMarker = markerByPoint[point]
        selectedMarker?.let {
            val selectedMarkerView = MarkerIconView(this, no = point.no, color = MarkerIconView.MarkerColor.RED)
            it.setIcon(ViewCapture.captureView(selectedMarkerView))
        }
    }

    override fun showPoints(points: List<LatestPointVO>) {
        // Each batch replaces the previous one: old markers, path and lookup entries are removed
        // before new ones are added.
        markers.forEach { it.remove() }
        trackPolyline?.remove()
        markerByPoint.clear()
        updateBottomPanel(false, null)

        points.forEach {
            val markerOption = MarkerOptions().apply {
                position = it.latLng
                // An anchor near the bottom puts the pin's tip on the location rather than its
                // centre.
                anchorY = 0.95f
                icon = ViewCapture.captureView(MarkerIconView(this@LatestPointsActivity, no = it.no, color = MarkerIconView.MarkerColor.BLUE))
            }
            val marker = mapController.addMarker(markerOption)
            marker.data = it
            markers += marker
            markerByPoint[it] = marker
        }

        // A path needs at least two points, so one point shows only its marker.
        if (points.isNotEmpty() && points.size >= 2) {
            val polylineOptions = PolylineOptions().apply {
                this.points = points.map { point -> point.latLng }
                width = dpToPx(4)
                color = getColorCompat(R.color.colorBleDevicePathLine)
            }
            trackPolyline = mapController.addPolyline(polylineOptions)
        }

        // Fits the camera to every point of the new batch.
        showCachedPoints(points)
    }

    override fun showEmpty() {
        ToastUtil.show(getString(R.string.tips_no_latest_points))
    }

    override fun showNoPreviousPoint() {
        ToastUtil.show(getString(R.string.tips_no_pre_latest_point))
    }

    override fun showRoute(startPoint: LatLng?, endPoint: LatLng) {
        // Offers two navigation apps; startPoint may be null and is passed through unchanged.
        dismissLoading()
        val menuDialog = BottomListMenuDialog(this).apply {
            setTitleText(getString(R.string.menu_title_select_map))
            addMenuItem(MenuItem(getString(R.string.menu_item_amap)) { dialog ->
                MapNavigation.openNavigation(this@LatestPointsActivity, MapHelper.MapType.AMAP,
                        startPoint, endPoint)
                dialog.dismiss()
            })
            addMenuItem(MenuItem(getString(R.string.menu_item_bmap)) { dialog ->
                MapNavigation.openNavigation(this@LatestPointsActivity, MapHelper.MapType.BMAP,
                        startPoint, endPoint)
                dialog.dismiss()
            })
        }
        menuDialog.show()
    }
}
