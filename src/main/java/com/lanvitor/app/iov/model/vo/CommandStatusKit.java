package com.lanvitor.app.iov.model.vo;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * 车辆交互指令状态圈处理
 */
public class CommandStatusKit {

    /**
     * Each state pairs a colour resource with a text resource; these fields are public, static and
     * not final, so they can be reassigned.
     */
    public static CommandStatusKit SENDING = new CommandStatusKit(2131099773, 2131755091);
    public static CommandStatusKit SEND_COVER = new CommandStatusKit(2131099769, 2131755087);
    public static CommandStatusKit SEND_FAILED = new CommandStatusKit(2131099770, 2131755088);
    public static CommandStatusKit SEND_SUCCESS = new CommandStatusKit(2131099771, 2131755089);
    public static CommandStatusKit SEND_TIMEOUT = new CommandStatusKit(2131099772, 2131755090);

    public CommandStatusKit(int colorRes, int textRes) {
        this.colorRes = colorRes;
        this.textRes = textRes;
    }

    @ColorInt
    public int colorRes;

    @StringRes
    public int textRes;


    public int getColorRes() {
        return colorRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }
}
