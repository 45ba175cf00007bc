/*
 * Maps one command record into a CommandVO and derives a display status kit from its numeric
 * status code. The created and updated dates come from millisecond timestamps, and displayName
 * becomes the operator name.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.CommandStatusKit;
import com.lanvitor.app.iov.model.vo.CommandVO;

import java.util.Date;

import com.lanvitor.android.iov.network.transform.Transformable;

public class CommandDTO implements Transformable<CommandVO> {
    public long id;
    public String createTime;
    public String imei;
    public int mode;
    public String modeName;
    public String status;
    public int statusCode;
    public int type;
    public String typeDesc;
    public String updateTime;
    public String displayName;

    public long createTimeStamp;
    public long updateTimeStamp;

    @Override
    public CommandVO transform() {
        CommandVO commandVO = new CommandVO();
        commandVO.setId(id);
        commandVO.setCreateTime(new Date(createTimeStamp));
        commandVO.setImei(imei);
        commandVO.setMode(mode);
        commandVO.setModeName(modeName);
        commandVO.setStatus(status);
        commandVO.setStatusCode(statusCode);
        commandVO.setType(type);
        commandVO.setTypeDesc(typeDesc);
        commandVO.setUpdateTime(new Date(updateTimeStamp));
        commandVO.setOperatorName(displayName);

        // Codes map as follows: 1 to SEND_COVER, 2 to SEND_SUCCESS, 3 and 4 to SENDING, 5 to
        // SEND_FAILED and 6 to SEND_TIMEOUT.
        switch (commandVO.getStatusCode()) {
            case 1:
                commandVO.setStatusKit(CommandStatusKit.SEND_COVER);
                break;
            case 2:
                commandVO.setStatusKit(CommandStatusKit.SEND_SUCCESS);
                break;
            // Case 3 has no break and falls through into case 4, so both end up as SENDING.
            case 3:
                //confirm to SENDING
            case 4:
                commandVO.setStatusKit(CommandStatusKit.SENDING);
                break;
            case 5:
                commandVO.setStatusKit(CommandStatusKit.SEND_FAILED);
                break;
            case 6:
                commandVO.setStatusKit(CommandStatusKit.SEND_TIMEOUT);
                break;
            // Any other code, including 0 when the field was never set, is treated as SEND_FAILED,
            // the same as 5.
            default:
                //default is SEND_FAILED
                commandVO.setStatusKit(CommandStatusKit.SEND_FAILED);
                break;
        }

        return commandVO;
    }
}
