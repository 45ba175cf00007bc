/*
 * Formats device text for display. It masks part of a phone-like string and builds a status line
 * from the status label. A duration is added for stopped or offline devices, and an optional speed
 * while driving.
 */
package app.device2;

import android.app.Application;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceStatus;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import app.util.DateKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceText {
    /**
     * Hides two characters near the end of texts longer than four characters.
     */
    public static String maskPhone(String text) {
        if (text == null) {
            text = "";
        }
        if (text.length() > 4) {
            StringBuilder sb = new StringBuilder(text);
            // For length 8, "abcdefgh" has indices 5 and 6 replaced, giving "abcde**h". The last
            // character is always kept, and a four-character text is returned unchanged.
            sb.replace(sb.length() - 3, sb.length() - 1, "**");
            text = sb.toString();
        }
        return text;
    }

    /**
     * Starts from the status label and adds a suffix for some states. showSpeed controls whether the speed
     * is shown while driving.
     */
    public static String getStatusText(DeviceVO deviceVO, boolean showSpeed) {
        Intrinsics.checkNotNullParameter(deviceVO, "device");
        Application application = App.instance;
        DeviceStatus status = deviceVO.getStatus();
        // The label is read before the switch, so each branch below only appends to it.
        String statusText = application.getString(status.getStatusKit().getTextRes());
        DeviceStatus currentStatus = deviceVO.getStatus();
        String speedText = "";
        if (currentStatus != null) {
            switch (currentStatus) {
                case STOP:
                    // formatDuration turns the stored millisecond value into text that is appended
                    // directly after the label, with no separator added here.
                    return statusText + DateKt.formatDuration(deviceVO.getStopTimeMillis());
                case OFFLINE:
                    return statusText + DateKt.formatDuration(deviceVO.getOfflineTimeMillis());
                case UNUSED:
                case UN_TRIP:
                    return statusText;
                case DRIVING:
                    StringBuilder sb = new StringBuilder();
                    sb.append(statusText);
                    if (showSpeed) {
                        // The speed is truncated to an int, so 59.9 shows as 59 in the unit_speed
                        // format.
                        speedText = App.instance.getString(R.string.unit_speed, (int) deviceVO.getSpeed());
                    }
                    sb.append(speedText);
                    return sb.toString();
                default:
                    break;
            }
        }
        // Statuses not listed in the switch produce an empty string rather than the bare label.
        return "";
    }
}
