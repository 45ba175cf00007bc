package app.lib.common.plugin.wireless.action;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.iov.api.ApiProvider;
import core.action.ActionRouter;
import network.lifecycle.DisposableOwner;
import network.observer.BaseObserver;

/**
 * The user's wireless devices as picker items ({"value": imei, "name": plate number, or the imei
 * when it has none}), sent back under "data".
 */
public final class DefaultPickerItem {

    private DefaultPickerItem() {
    }

    public static void getDeviceData(int routerId) {
        ApiProvider.deviceApi().getDevicesByStatus(0).subscribe(new BaseObserver<List<DeviceVO>>(new DisposableOwner() {
        }) {
            @Override
            public void onSuccess(List<DeviceVO> devices) {
                List<Map<String, Object>> items = new ArrayList<>();
                // Devices that are not wireless are skipped; with none left, an empty list is
                // still sent.
                for (DeviceVO device : devices) {
                    if (device.isWireless()) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("value", device.getImei());
                        String plate = device.getPlateNumber();
                        // DeviceDTO shows a missing plate as 暂无车牌
                        item.put("name", plate == null || plate.isEmpty() || "暂无车牌".equals(plate) ? device.getImei() : plate);
                        items.add(item);
                    }
                }
                // Only onSuccess is overridden here, so this is the only place that sends a
                // result.
                ActionRouter.callbackObservable(routerId, Collections.singletonMap("data", items));
            }
        });
    }
}
