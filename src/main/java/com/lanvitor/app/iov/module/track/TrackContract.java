/*
 * Declares the MVP pair for tracking one device on a map. The Presenter loads the device by IMEI,
 * updates the user's location and starts navigation. It also handles recommended points and
 * location correction. The View shows the device against the user's location with an out-of-China
 * flag, a location menu, a navigation chooser between two coordinates, the recommended point layer
 * and a drawer. It also adds points to a live track.
 */
package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.RecommendPointVO;

import java.util.List;

public interface TrackContract {

    interface View extends BaseContract.View {
        void showLoading();

        void hideLoading();

        /**
         * Neither showToast nor showStringToast takes a message, so the View itself decides the
         * text.
         */
        void showToast();

        void showDeviceLocation(Location myLocation, DeviceVO deviceLocation, boolean isOutOfChina);

        void setLocationText(String location);

        void showNavigationChooser(LatLng curLocation, LatLng destLocation);

        void closeDrawer();

        void openDrawer();

        void showRecommendPoint(RecommendPointVO recommendPoint);

        void hideRecommendPoint();

        void showLocationMenu(DeviceVO device, boolean isOutOfChina);

        void setRecommendPoints(List<RecommendPointVO> recommendPoints);

        void moveMapToLocation(Location location, boolean needZoom);

        void appendTrackPoint(LatLng latLng);

        void showStringToast();
    }

    interface Presenter extends BaseContract.Presenter {
        void loadDevice(String imei);

        DeviceVO getDevice();

        Location getMyLocation();

        void startNavigation();

        void updateMyLocation(Location location);

        void navigateToRecommend();

        void markRecommendPoint();

        void selectRecommendPoint(RecommendPointVO rp);

        void deleteCalibratedLocation();

        void resetLocationCorrection();

        void openFeedback();
    }
}
