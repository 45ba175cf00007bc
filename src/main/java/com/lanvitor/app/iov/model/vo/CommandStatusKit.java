/*
 * Pairs a color resource with a string resource so a command's status indicator can take both from
 * one object. The five static instances cover sending, send cover, failure, success and timeout;
 * callers pick one and read colorRes and textRes.
 */
package com.lanvitor.app.iov.model.vo;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.lanvitor.app.iov.R;

/**
 * 车辆交互指令状态圈处理
 */
public class CommandStatusKit {

    public static CommandStatusKit SENDING = new CommandStatusKit(R.color.command_sending, R.string.command_sending);
    public static CommandStatusKit SEND_COVER = new CommandStatusKit(R.color.command_send_cover, R.string.command_send_cover);
    public static CommandStatusKit SEND_FAILED = new CommandStatusKit(R.color.command_send_failed, R.string.command_send_failed);
    public static CommandStatusKit SEND_SUCCESS = new CommandStatusKit(R.color.command_send_success, R.string.command_send_success);
    public static CommandStatusKit SEND_TIMEOUT = new CommandStatusKit(R.color.command_send_timeout, R.string.command_send_timeout);

    public CommandStatusKit(int colorRes, int textRes) {
        this.colorRes = colorRes;
        this.textRes = textRes;
    }

    @ColorRes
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
