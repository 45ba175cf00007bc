/*
 * Envelope for a server reply: message, code and success flag, plus an UpgradeModel payload, held
 * as public fields with accessors and no checks.
 */
package com.lanvitor.android.sdk.prome.model;

public class StandResp {

    public String msg;
    public int code;
    public boolean success;
    /**
     * Can be null; callers must check it before reading upgrade fields.
     */
    public UpgradeModel data;

    public int getCode() {
        return code;
    }

    public UpgradeModel getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(UpgradeModel data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
