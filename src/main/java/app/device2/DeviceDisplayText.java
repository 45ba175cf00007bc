/*
 * Turns device data into display text: a connection-type label from a DeviceVO, a direction label
 * from a compass bearing, and a locating-method label from an integer code. Connection and
 * locating labels come from App.instance string resources; direction labels are literals.
 */
package app.device2;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;


import kotlin.jvm.internal.Intrinsics;

public final class DeviceDisplayText {
    public static String getConnectTypeText(DeviceVO deviceVO) {
        String text;
        Intrinsics.checkNotNullParameter(deviceVO, "device");
        // A last power of -1 is checked before the mini-wireless flag, so a device reporting -1
        // gets the wired label even if isMiniWireLess is true.
        if (deviceVO.getLastPower() == -1) {
            text = App.instance.getString(R.string.connect_type_wired);
        } else if (deviceVO.isMiniWireLess()) {
            text = App.instance.getString(R.string.connect_type_mini_wireless);
        } else {
            text = App.instance.getString(R.string.connect_type_wireless);
        }
        return text;
    }

    public static String getCompassDirection(float bearing) {
        // Exact bearings 0, 90, 180, 270 and 360 get their own labels, with 0 and 360 sharing one.
        if (bearing == 0.0f || bearing == 360.0f) {
            return "\u6b63\u5317";
        }
        // The ranges are open intervals of floats, so fractional bearings such as 89.5 get their
        // direction too.
        if (bearing > 0.0f && bearing < 90.0f) {
            return "\u4e1c\u5317";
        }
        if (bearing == 90.0f) {
            return "\u6b63\u4e1c";
        }
        if (bearing > 90.0f && bearing < 180.0f) {
            return "\u4e1c\u5357";
        }
        if (bearing == 180.0f) {
            return "\u6b63\u5357";
        }
        if (bearing > 180.0f && bearing < 270.0f) {
            return "\u897f\u5357";
        }
        if (bearing == 270.0f) {
            return "\u6b63\u897f";
        }
        // Anything not matched above falls to the last literal. This includes a negative bearing,
        // one above 360, or NaN, since every comparison on NaN is false.
        return bearing > 270.0f && bearing < 360.0f ? "\u897f\u5317" : "\u672a\u77e5";
    }

    public static String getLocateTypeText(int type) {
        String text;
        // Code 1 and code 2 each get their own label, and 3 and 4 share one. Any other value,
        // including 0 or a negative, gives the unknown label.
        if (type != 1) {
            if (type != 2) {
                if (type != 3 && type != 4) {
                    text = App.instance.getString(R.string.locate_type_unknown);
                } else {
                    text = App.instance.getString(R.string.locate_type_base_station);
                }
            } else {
                text = App.instance.getString(R.string.locate_type_wifi);
            }
        } else {
            text = App.instance.getString(R.string.locate_type_gps);
        }
        return text;
    }
}
