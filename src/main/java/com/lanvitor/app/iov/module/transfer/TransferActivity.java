/*
 * First screen of a vehicle transfer. It shows a multi-select department tree; tapping a
 * department fetches that department's cars and shows them in a list that replaces the tree.
 * Selections made in both places go into the TransferListManager singleton, which later transfer
 * screens read. Each change in the tree replaces the manager's whole department list, while cars
 * are added or removed one at a time. Back from the car list returns to the tree instead of
 * leaving the screen.
 */
package com.lanvitor.app.iov.module.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.iov.network.model.PageWrapperVO;
import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.android.iov.widget.tree.MultiTreeView;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DepartmentVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;

import java.util.ArrayList;
import java.util.List;

import app.iov.api.ApiProvider;
import app.iov.module.transfer.DepartmentCarDevicesCallback;
import app.iov.module.transfer.SelectableDepartmentItem;
import app.iov.module.transfer.TransferListManager;
import common.lib.android.base.ui.toast.ToastUtil;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import network.observer.BaseObserver;

/**
 * 车辆转移：在部门树上选择整个部门，或进入部门选择其中的车辆；底部是转移列表
 */
public class TransferActivity extends BaseTransferActivity {

    /**
     * 进入部门时一次取回的车辆数
     */
    public static final int CAR_PAGE_SIZE = 100;

    public MultiTreeView treeView;
    public RecyclerView carsRv;
    /**
     * Backing list for carAdapter; showCars replaces its contents each time a department is
     * opened.
     */
    public final Items carItems = new Items();
    public MultiTypeAdapter carAdapter;
    /**
     * Kept in a field because DepartmentCarDevicesCallback is given the binder along with the row
     * position.
     */
    public TransferDepartmentCarItemViewBinder carBinder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TransferActivity.class));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.transfer_activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IovTopBar topBar = findViewById(R.id.iov_top_bar);
        topBar.setOnLeftClickListener(v -> onBackPressed());
        topBar.setOnLeftSecondaryClickListener(v -> TransferSearchActivity.start(this, null));
        treeView = findViewById(R.id.tree_view);
        treeView.setOnItemEventListener(new MultiTreeView.OnItemEventListener() {
            @Override
            public void onItemClicked(TreeItem item) {
                // A click on a department opens its cars; tree selection is reported separately
                // through onSelectionChanged.
                showCars((SelectableDepartmentItem) item);
            }

            @Override
            public void onItemForbidden(TreeItem item) {
                ToastUtil.show(getString(R.string.transfer_forbidden));
            }

            @Override
            public void onSelectionChanged(List<TreeItem> items) {
                // Every reported item is marked selected, and the whole list replaces the
                // manager's departments before listeners are notified, so an empty list clears all
                // departments.
                List<SelectableDepartmentItem> departments = new ArrayList<>();
                for (TreeItem item : items) {
                    SelectableDepartmentItem department = (SelectableDepartmentItem) item;
                    department.setSelected(true);
                    departments.add(department);
                }
                TransferListManager.getInstance().setDepartments(departments);
                TransferListManager.getInstance().notifyListeners();
            }
        });
        carsRv = findViewById(R.id.cars_rv);
        carsRv.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new MultiTypeAdapter(carItems);
        carBinder = new TransferDepartmentCarItemViewBinder(this);
        carBinder.setOnItemEventListener((position, car) -> {
            // A selected car becomes unselected and is removed by car id; a car in any other
            // status becomes selected and is added. Only the tapped row rebinds.
            if (car.getStatus() == TreeItem.Status.SELECTED) {
                car.setStatus(TreeItem.Status.UN_SELECTED);
                TransferListManager.getInstance().removeCar(this, car.getCarId());
            } else {
                car.setStatus(TreeItem.Status.SELECTED);
                TransferListManager.getInstance().addCar(this, car);
            }
            carAdapter.notifyItemChanged(position);
        });
        // A row click fetches the car's devices by VIN, and the callback updates that row using
        // the binder and position it is given.
        carBinder.setOnItemClickListener((holder, car, position) ->
                ApiProvider.deviceApi().getDevicesByVin(car.getVin())
                        .subscribe(new DepartmentCarDevicesCallback(carBinder, this, this, car, position)));
        carAdapter.register(TransferCarVO.class, carBinder);
        carsRv.setAdapter(carAdapter);
        ApiProvider.departmentApi().getDepartment().subscribe(new BaseObserver<DepartmentVO>(this, this) {
            @Override
            public void onSuccess(DepartmentVO root) {
                treeView.setTreeData(SelectableDepartmentItem.fromVO(root));
            }
        });
    }

    /**
     * 列出部门下的车辆；已在转移列表里的车显示为选中
     */
    public void showCars(SelectableDepartmentItem department) {
        // Only page 1 of size 100 is fetched, so for a department with 150 cars only the first 100
        // are listed.
        ApiProvider.deviceApi().getTransferCarPage(department.getId(), CAR_PAGE_SIZE, 1).subscribe(new BaseObserver<PageWrapperVO<TransferCarVO>>(this, this) {
            @Override
            public void onSuccess(PageWrapperVO<TransferCarVO> page) {
                carItems.clear();
                for (TransferCarVO car : page.getItems()) {
                    // Each car is stamped with the department id. A car the manager already holds
                    // is marked SELECTED so the row matches the transfer list, and other cars keep
                    // whatever status they arrived with.
                    car.setDepartmentId(department.getId());
                    if (TransferListManager.getInstance().findCarById(car.getCarId()) != null) {
                        car.setStatus(TreeItem.Status.SELECTED);
                    }
                    carItems.add(car);
                }
                carAdapter.notifyDataSetChanged();
                // The views are swapped only after data arrives; if the request fails, the tree
                // stays visible.
                treeView.setVisibility(View.GONE);
                carsRv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (carsRv.getVisibility() == View.VISIBLE) {
            carsRv.setVisibility(View.GONE);
            treeView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBottomSheetExpanded() {
    }

    @Override
    public void onBottomSheetCollapsed() {
        // Rebinds every car row when the bottom sheet collapses, so the rows reread their state
        // from the car objects.
        carAdapter.notifyDataSetChanged();
    }
}
