package com.lanvitor.app.iov.module.department;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.List;

/**
 * Rendering side of a device tab.
 */
public interface DepartmentDeviceTabContract$View extends BaseContract.View {
    /**
     * isFirstPage asks the view to replace the list instead of appending.
     */
    void showDevices(List<DeviceVO> devices, long totalCount, boolean hasMore, boolean isFirstPage);

    void showEmptyState();

    void showDeviceDetail(DeviceVO device);
}
