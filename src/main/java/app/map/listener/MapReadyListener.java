/*
 * Callback handed the non-null map controller once map initialization has finished.
 */
package app.map.listener;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.map.controller.IMapController;

public interface MapReadyListener {
    // 地图初始化已完成
    void onMapReady(@NonNull IMapController mapController);
}
