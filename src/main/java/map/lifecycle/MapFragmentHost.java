/*
 * Supplies the map Fragment and takes a callback fired once the map is ready.
 */
package map.lifecycle;

import androidx.fragment.app.Fragment;

import app.map.listener.MapReadyListener;

/**
 * 提供可返回MapFragment的方法
 */
public interface MapFragmentHost {
    /**
     * 获取预设的MapFragment
     */
    Fragment getFragment();

    void setOnMapReadyListener(MapReadyListener mapReadyListener);
}
