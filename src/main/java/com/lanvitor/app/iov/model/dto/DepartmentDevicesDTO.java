/*
 * Unwraps a paged device result by passing the work to the inner page's own transform.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.android.iov.network.model.PageWrapperDTO;
import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class DepartmentDevicesDTO implements Transformable<PageWrapperVO<DeviceVO>> {

    public PageWrapperDTO<DeviceDTO, DeviceVO> page;

    @Override
    public PageWrapperVO<DeviceVO> transform() {
        // page must be non-null here, because it is used directly.
        return page.transform();
    }
}
