/*
 * Callback invoked with the marker that was clicked on the map.
 */
package app.map.listener;

import com.lanvitor.android.iov.map.model.IMarker;

/**
 * 标记点被点击的回调
 */
public interface MarkerClickListener {
    void onMarkerClick(IMarker marker);
}
