/*
 * Fetches a device's recorded GPS points for a time range, has AMap's LBSTraceClient correct them
 * into a route, and draws that route on the map. start stores the IMEI and the start and end Date
 * values as intent extras. Once the map is ready, onMapReady reads them back, formats both dates
 * as "yyyy-MM-dd HH:mm:ss" and requests GpsRouteDTO points from the device API. correctTrace turns
 * those points into TraceLocation objects and submits them. onFinished hands the corrected LatLng
 * list to drawTrace, which adds a polyline, moves the camera to the points and places start and
 * end markers.
 */
package com.lanvitor.app.iov.module.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageButton
import common.lib.android.base.ui.toast.ToastUtil
import app.ext.dpToPx
import common.lib.android.util.helper.intent.putExtrasFromMap
import app.iov.api.ApiProvider
import app.map.util.CoordinateUtils
import app.util.formatOrDefault
import butterknife.BindView
import butterknife.OnClick
import com.amap.api.maps.model.LatLng
import com.amap.api.trace.LBSTraceClient
import com.amap.api.trace.TraceListener
import com.amap.api.trace.TraceLocation
import com.lanvitor.android.iov.map.model.MarkerOptions
import com.lanvitor.android.iov.map.model.PolylineOptions
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.model.dto.GpsRouteDTO
import com.lanvitor.app.iov.module.base.BaseMapActivity
import network.observer.BaseObserver
import java.util.Date

class CorrectTraceActivity : BaseMapActivity() {

    @BindView(R.id.btn_map_type)
    lateinit var mapTypeBtn: ImageButton

    override fun getLayoutId() = R.layout.activity_correct_trace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMapReady() {
        // These keys are set only by start. If either date extra is missing, the cast to the
        // non-null Date type throws.
        val startTime = intent.getSerializableExtra("com.lanvitor.app.iov.start_time") as Date
        val endTime = intent.getSerializableExtra("com.lanvitor.app.iov.end_time") as Date
        ApiProvider.deviceApi().getGpsTrackDto(intent.getStringExtra("com.lanvitor.app.iov.extra_imei"),
            formatOrDefault(startTime, "yyyy-MM-dd HH:mm:ss"), formatOrDefault(endTime, "yyyy-MM-dd HH:mm:ss")).subscribe(
            object :BaseObserver<List<GpsRouteDTO>>(this,this){
                override fun onSuccess(t: List<GpsRouteDTO>) {
                    correctTrace(t)
                }
            }
        )
    }

    override fun useAmap(): Boolean {
        return true
    }

    /**
     * Points keep the API's order, and each one carries its gpsTimeStamp as its time. With fewer
     * than two points there is no line to correct, so an empty or single-point response shows the
     * failure toast and no query is made.
     */
    fun correctTrace(data: List<GpsRouteDTO>) {
        val client = LBSTraceClient(applicationContext)
        val locations = mutableListOf<TraceLocation>()
        data.forEach {
            locations.add(TraceLocation().apply {
                longitude = it.lng
                latitude = it.lat
                speed = it.speed.toFloat() /36.0f
                bearing = it.heading
                time = it.gpsTimeStamp
            })
        }
        if (locations.size < 2) {
            ToastUtil.show(getString(R.string.calibrate_failed))
            return
        }

        // onPositive is called just before the asynchronous query, and onNegative is called on
        // both the failure and the finished callback.
        onPositive()
        // coordinate type 2: raw GPS points
        client.queryProcessedTrace((System.currentTimeMillis() / 1000).toInt(), locations, 2, object : TraceListener {
            override fun onRequestFailed(lineId: Int, errorMsg: String?) {
                onNegative()
                ToastUtil.show(getString(R.string.calibrate_failed))
            }

            // Partial segments are ignored; only the final list from onFinished gets drawn.
            override fun onTraceProcessing(lineId: Int, index: Int, segments: MutableList<LatLng>) {
            }

            override fun onFinished(lineId: Int, list: MutableList<LatLng>, distance: Int, waitingTime: Int) {
                onNegative()
                drawTrace(list)
            }
        })
    }

    /**
     * The corrected list is checked again on its own, because two or more input points do not
     * guarantee two or more points in the result.
     */
    private fun drawTrace(locations: List<LatLng>) {
        if (locations.size < 2) {
            ToastUtil.show(getString(R.string.calibrate_failed))
            return
        }

        val polylineOptions = PolylineOptions()
        // The AMap LatLng points are converted to the app's own map model for both the polyline
        // and moveToPoints.
        polylineOptions.points = CoordinateUtils.fromAMapList(locations)
        polylineOptions.width = dpToPx(4)
        polylineOptions.color = getColorCompat(R.color.colorPrimary)
        mapController.addPolyline(polylineOptions)
        mapController.moveToPoints(CoordinateUtils.fromAMapList(locations), true)

        // An anchor of (0.5, 0.88) sets the icon's reference point at its horizontal centre and
        // 88% of the way down, so that point of the bitmap sits on the first coordinate. The end
        // marker below uses the same anchor.
        locations.first().let {
            mapController.addMarker(MarkerOptions().apply {
                position = com.lanvitor.android.iov.map.model.LatLng(it.latitude, it.longitude)
                setToTop = false
                anchorX = 0.5f
                anchorY = 0.88f
                icon = BitmapFactory.decodeResource(resources, R.drawable.icon_start_point)
            })
        }
        locations.last().let {
            mapController.addMarker(MarkerOptions().apply {
                position = com.lanvitor.android.iov.map.model.LatLng(it.latitude, it.longitude)
                setToTop = false
                anchorX = 0.5f
                anchorY = 0.88f
                icon = BitmapFactory.decodeResource(resources, R.drawable.icon_end_point)
            })
        }
    }

    @OnClick(R.id.btn_map_type)
    fun switchMapType() {
        if (!isInputValid()) {
            return
        }
        // This toggles between map types 2 and 1. If the type is currently 2, it becomes 1 and the
        // button is deselected; any other type becomes 2 and the button is selected.
        val mapTypeIsSate = mapController.mapType == 2
        mapController.setMapType(if (mapTypeIsSate) 1 else 2)
        mapTypeBtn.isSelected = !mapTypeIsSate
    }

    companion object {
        /**
         * Builds the intent from the three extras. When the context is an Activity, it launches
         * with startActivityForResult; for any other context, it uses plain startActivity.
         */
        @JvmStatic
        fun start(context: Context, imei: String ,startTime: Date, endTime: Date) {
            val extras = mapOf(
                "com.lanvitor.app.iov.extra_imei" to imei,
                "com.lanvitor.app.iov.start_time" to startTime,
                "com.lanvitor.app.iov.end_time" to endTime
            )
            val intent = Intent(context, CorrectTraceActivity::class.java)
            intent.putExtrasFromMap(extras)

            if (context is Activity) {
                context.startActivityForResult(intent, Activity.RESULT_OK)
            } else {
                context.startActivity(intent)
            }
        }
    }

}
