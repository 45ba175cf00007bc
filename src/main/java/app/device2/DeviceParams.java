/*
 * Builds the analytics parameter map holding a device's connection type; a null device yields an
 * empty map.
 */
package app.device2;

import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.HashMap;
import java.util.Map;

public class DeviceParams {
    public static Map<String, Object> buildDeviceParams(DeviceVO deviceVO) {
        Map<String, Object> params = new HashMap<>();
        if (deviceVO == null) {
            return params;
        }
        String deviceType = "wireless";
        // Mini wireless is tested first, so it wins over isWireless. Only a device that is neither
        // mini nor wireless is reported as wired.
        if (deviceVO.isMiniWireLess()) {
            deviceType = "micro";
        } else if (!deviceVO.isWireless()) {
            deviceType = "wired";
        }
        params.put("device_type", deviceType);
        return params;
    }
}
