/*
 * Receives a non-null Location on each position update; LocationService registers it.
 */
package app.map.listener;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.map.model.Location;

public interface LocationListener {
    void onLocationChanged(@NonNull Location location);
}
