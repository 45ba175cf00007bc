/*
 * Loads devices for one tab thirty per page and passes each page to the view. The current page
 * number is shared state: a refresh resets it to 1, each success increments it, and a load-more
 * request uses its current value. Without a department it queries by status alone; otherwise it
 * queries by department id and status.
 */
package com.lanvitor.app.iov.module.department;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import network.observer.BaseObserver;
import app.iov.module.device.status.DeviceStatusFilter;
import app.iov.api.ApiProvider;
import app.iov.api.DeviceApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DepartmentDeviceTabPresenterImpl extends BasePresenter<DepartmentDeviceTabContract.View>
        implements DepartmentDeviceTabContract.Presenter {
    public DeviceApi deviceService;

    /**
     * The next page to request, starting at 1.
     */
    public int page = 1;
    public DepartmentExtra department;
    public DeviceStatusFilter deviceType;

    public DepartmentDeviceTabPresenterImpl(@NonNull DepartmentDeviceTabContract.View view) {
        super(view);
        deviceService = ApiProvider.deviceApi();
    }

    @Override public void setDepartment(DepartmentExtra department) {
        this.department = department;
    }

    @Override public void setDeviceType(DeviceStatusFilter deviceType) {
        this.deviceType = deviceType;
    }

    @Override public void loadDevices(boolean isLoadMore) {
        // A refresh restarts paging, while load-more keeps the page left by the last success.
        if (!isLoadMore) page = 1;

        (department == null
                ? deviceService.getDevicePageByStatus(deviceType.getCode(), 30, page)
                : deviceService.getDevicePage(department.getId(), deviceType.getCode(), 30, page))
                .subscribe(new BaseObserver<PageWrapperVO<DeviceVO>>(this) {
            // Only refreshes show the spinner; load-more progress is left to the list controller.
            @Override public void showLoading(Disposable disposable) {
                if (!isLoadMore) DepartmentDeviceTabPresenterImpl.this.getView().showLoading();
            }

            @Override public void dismissLoading() {
                if (!isLoadMore) DepartmentDeviceTabPresenterImpl.this.getView().dismissLoading();
            }

            // An error message also switches the view to its error state.
            @Override public void showToast(String msg) {
                super.showToast(msg);
                DepartmentDeviceTabPresenterImpl.this.getView().showEmptyState();
            }

            @Override public void onSuccess(PageWrapperVO<DeviceVO> result) {
                // For example, with totalPage 3, pages 1 and 2 report more and page 3 reports
                // none.
                boolean hasMore = page < result.getTotalPage();
                List<DeviceVO> devices = result.getItems();
                DepartmentDeviceTabPresenterImpl.this.getView().showDevices(devices, result.getTotalNumber(), hasMore, page == 1);

                // Advanced only after success, so a failed load-more retries the same page.
                page++;
            }
        });
    }

    @Override public void onDeviceClicked(DeviceVO device) {
        getView().showDeviceDetail(device);
    }
}
