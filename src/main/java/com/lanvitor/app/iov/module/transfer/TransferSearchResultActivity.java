/*
 * Shows one car picked from search as a single selectable row and keeps its status in step with
 * the shared transfer list. On creation it reads the car and the department id from the intent. It
 * marks the car selected if the list already holds it, or forbidden if its device count exceeds
 * the remaining capacity. Taps toggle the car and add or remove it through TransferListManager,
 * and events from elsewhere update the row. The top bar's secondary left action goes back to
 * search with the same department.
 */
package com.lanvitor.app.iov.module.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.android.iov.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.event.TransferListCarStatusEvent;
import com.lanvitor.app.iov.model.event.TransferListCountEvent;
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import common.lib.android.base.ui.toast.ToastUtil;

import app.ext.DimensionKt;
import app.iov.api.ApiProvider;
import app.iov.module.transfer.TransferListManager;

import me.drakeet.multitype.Items;

import java.util.Collection;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferSearchResultActivity extends BaseTransferActivity {

    @BindView(R.id.cars_rv)
    public RecyclerView mCarsRv;

    @BindView(R.id.iov_top_bar)
    public IovTopBar mIovTopBar;

    public MultiTypeAdapter resultAdapter;

    /**
     * Holds only the one car.
     */
    public Items resultItems = new Items();

    public String departmentId;

    /**
     * The same object sits in resultItems, so a status change here shows in the row after the
     * adapter is notified.
     */
    public TransferCarVO car;

    /**
     * 启动当前界面
     *
     * @param context      调用启动界面行为所在的上下文
     * @param car          搜索得到的车辆信息
     * @param departmentId 调用此次转入操作的部门 ID
     */
    public static void start(Context context, TransferCarVO car, String departmentId) {
        Intent intent = new Intent(context, TransferSearchResultActivity.class);
        intent.putExtra("com.lanvitor.app.iov.transfer_car", car);
        intent.putExtra("com.lanvitor.app.iov.extra_department_id", departmentId);
        context.startActivity(intent);
    }

    public final void initViews() {
        mIovTopBar.setOnLeftSecondaryClickListener(v -> {
            TransferSearchActivity.start(asContext(), departmentId);
            finish();
        });

        // Turning off change animations lets a status toggle redraw the icon in place, without a
        // cross-fade between old and new row views.
        if (mCarsRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) mCarsRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mCarsRv.setLayoutManager(new LinearLayoutManager(asContext()));
        mCarsRv.addItemDecoration(new SpaceItemDecoration(DimensionKt.dpToPx(10), DimensionKt.dpToPx(16), DimensionKt.dpToPx(16)));

        resultItems.add(car);

        // 如果已经选择了此车,则更新其状态为已选状态,
        // 反之则根据当前剩余流量更新单个车辆项的禁用状态
        if (null != TransferListManager.getInstance().findCarById(car.getCarId())) {
            car.setStatus(TreeItem.Status.SELECTED);
        } else {
            long availableCount = TransferListManager.getInstance().getCountEvent().getAvailableCount();

            // The test is strictly greater: with an available count of 3, a car with 5 devices
            // becomes forbidden, while a car with 3 keeps the status it arrived with.
            if (car.getDeviceNumber() > availableCount) {
                car.setStatus(TreeItem.Status.FORBIDDEN);
            }
        }

        resultAdapter = new MultiTypeAdapter(resultItems);

        TransferDepartmentCarItemViewBinder binder = new TransferDepartmentCarItemViewBinder(asContext());
        // Selected and unselected swap. Partial and forbidden rows show a toast and return before
        // any redraw or list change.
        binder.setOnItemEventListener((adapterPosition, data) -> {
            switch (data.getStatus()) {
                case SELECTED:
                    data.setStatus(TreeItem.Status.UN_SELECTED);
                    break;
                case UN_SELECTED:
                    data.setStatus(TreeItem.Status.SELECTED);
                    break;
                case PARTIALLY:
                case FORBIDDEN:
                    ToastUtil.show(getString(R.string.transfer_forbidden));
                    return;
                default:
                    break;
            }

            // Only the tapped row is redrawn; its status was changed in place on the item.
            resultAdapter.notifyItemChanged(adapterPosition);

            // After a toggle, UN_SELECTED means the car was just deselected and must leave the
            // list; SELECTED means it must be added.
            if (data.getStatus() == TreeItem.Status.UN_SELECTED) {
                // This activity is passed as the sender, and status events whose getFrom is this
                // activity are skipped in onTransferListCarStatusChanged.
                TransferListManager.getInstance().removeCar(this, data.getCarId());
            } else {
                TransferListManager.getInstance().addCar(this, data);
            }
        });

        resultAdapter.register(TransferCarVO.class, binder);
        mCarsRv.setAdapter(resultAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApiProvider.deviceApi();
        // Both keys must match the ones start writes.
        car = getIntent().getParcelableExtra("com.lanvitor.app.iov.transfer_car");
        departmentId = getIntent().getStringExtra("com.lanvitor.app.iov.extra_department_id");

        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.transfer_activity_search_result;
    }

    @Override
    public void onBottomSheetExpanded() {
        // do nothing
    }

    @Override
    public void onBottomSheetCollapsed() {
        // do nothing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferListCarStatusChanged(TransferListCarStatusEvent event) {
        // This screen has already shown the changes it made itself, so its own events are skipped.
        if (event.getFrom() == this) {
            return;
        }

        // Any id in the event that equals this car's id sets the status from isSelect; the adapter
        // is notified even when no id matches.
        Collection<Long> carIds = event.getCarIds();
        for (Long carId : carIds) {
            if (car.getCarId() == carId) {
                car.setStatus(event.isSelect() ? TreeItem.Status.SELECTED : TreeItem.Status.UN_SELECTED);
            }
        }
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTransferListCountChanged(TransferListCountEvent event) {
        super.onTransferListCountChanged(event);

        // The count is read from the manager, not from the event argument, so the shared current
        // value is used.
        long availableCount = TransferListManager.getInstance().getCountEvent().getAvailableCount();

        // 根据当前剩余流量更新单个车辆项的禁用状态
        boolean notifyAdapter = false;
        // Only FORBIDDEN and UN_SELECTED move between each other; a selected car stays selected
        // even if capacity drops below its device count. Example: with 4 available, an unselected
        // car of 5 devices becomes forbidden; if the count rises to 5, it becomes unselected
        // again.
        if (car.getDeviceNumber() <= availableCount && car.getStatus() == TreeItem.Status.FORBIDDEN) {
            car.setStatus(TreeItem.Status.UN_SELECTED);
            notifyAdapter = true;
        } else if (car.getDeviceNumber() > availableCount && car.getStatus() == TreeItem.Status.UN_SELECTED) {
            car.setStatus(TreeItem.Status.FORBIDDEN);
            notifyAdapter = true;
        }

        // The row is redrawn only when its status actually changed.
        if (notifyAdapter) {
            resultAdapter.notifyDataSetChanged();
        }
    }

}
