/*
 * Observer for a load of one transfer car's devices. On success it stores the devices on the car's
 * view object, marks it expanded, and asks the binder's adapter to redraw that row. The owner and
 * confirm callback go straight to BaseObserver.
 */
package app.iov.module.transfer;

import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;
import com.lanvitor.app.iov.module.transfer.TransferDepartmentCarItemViewBinder;

import app.listener.ConfirmCallback;
import network.lifecycle.DisposableOwner;
import network.observer.BaseObserver;

import java.util.List;

public class DepartmentCarDevicesCallback extends BaseObserver<List<DeviceVO>> {
    public final TransferDepartmentCarItemViewBinder binder;
    public final TransferCarVO carVO;
    public final int position;

    public DepartmentCarDevicesCallback(TransferDepartmentCarItemViewBinder binder, DisposableOwner owner, ConfirmCallback confirmCallback, TransferCarVO vo, int position) {
        super(owner, confirmCallback);
        this.binder = binder;
        this.carVO = vo;
        this.position = position;
    }

    @Override
    public void onSuccess(List<DeviceVO> data) {
        carVO.setDevices(data);
        carVO.setExpand(true);
        // Uses the position captured at construction, so the row redrawn is whatever sits at that
        // index when the result arrives.
        TransferDepartmentCarItemViewBinder.getAdapter(binder).notifyItemChanged(position);
    }
}
