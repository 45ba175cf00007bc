package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.network.model.PageWrapperDTO;
import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import net.transform.Transformer;

/**
 * Page of devices.
 */
public class DepartmentDevicesDTO implements Transformer<PageWrapperVO<DeviceVO>> {

    public PageWrapperDTO<DeviceDTO, DeviceVO> page;

    @Override
    public PageWrapperVO<DeviceVO> transform() {
        // Requires page to be non-null. The conversion itself is done by PageWrapperDTO.
        return page.transform();
    }
}
