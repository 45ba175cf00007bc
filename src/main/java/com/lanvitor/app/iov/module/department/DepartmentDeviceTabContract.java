/*
 * Declares the view and presenter roles for a department's device tab. The presenter is given a
 * department and a status filter, then loads devices page by page. For each page the view receives
 * the devices, the total count, whether more remain and whether it is the first page, or else an
 * empty state.
 */
package com.lanvitor.app.iov.module.department;

import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import app.iov.module.device.status.DeviceStatusFilter;

import java.util.List;

public interface DepartmentDeviceTabContract {

    interface View extends BaseContract.View {
        void showDevices(List<DeviceVO> devices, long totalCount, boolean hasMore, boolean isFirstPage);

        void showEmptyState();

        void showDeviceDetail(DeviceVO device);
    }

    interface Presenter extends BaseContract.Presenter {
        void setDepartment(DepartmentExtra department);

        void setDeviceType(DeviceStatusFilter type);

        void loadDevices(boolean isLoadMore);

        void onDeviceClicked(DeviceVO device);
    }
}
