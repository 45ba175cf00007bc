/*
 * Hooks for marker info windows: one returns a View for a marker, and the other receives a marker
 * together with a View.
 */
package app.map.callback;

import android.view.View;

import com.lanvitor.android.iov.map.model.IMarker;

public interface InfoWindowAdapter {
    View createInfoWindow(IMarker marker);
    void bindInfoWindow(IMarker marker, View view);
}
