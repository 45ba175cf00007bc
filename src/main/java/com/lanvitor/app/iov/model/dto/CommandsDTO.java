/*
 * Flattens a list of command records into CommandVOs.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.CommandVO;

import java.util.ArrayList;
import java.util.List;

import com.lanvitor.android.iov.network.transform.Transformable;

public class CommandsDTO implements Transformable<List<CommandVO>> {
    public DeviceDTO device;
    public List<CommandDTO> cmdInfos;

    @Override
    public List<CommandVO> transform() {
        List<CommandVO> commandVOS = new ArrayList<>();
        // A null or empty list gives a new empty list. Otherwise each record is transformed in its
        // original order.
        if (cmdInfos == null || cmdInfos.isEmpty()) {
            return commandVOS;
        }
        for (CommandDTO commandDTO : cmdInfos) {
            commandVOS.add(commandDTO.transform());
        }
        return commandVOS;
    }
}
