package com.lanvitor.app.iov.module.department;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import app.iov.module.device.status.DeviceStatusFilter;

/**
 * Drives one device tab: set department and status once, then load pages.
 */
public interface DepartmentDeviceTabContract$Presenter extends BaseContract.Presenter {
    void setDepartment(DepartmentExtra department);

    void setDeviceType(DeviceStatusFilter type);

    /**
     * False restarts from page 1; true fetches the next page.
     */
    void loadDevices(boolean isLoadMore);

    void onDeviceClicked(DeviceVO device);
}
