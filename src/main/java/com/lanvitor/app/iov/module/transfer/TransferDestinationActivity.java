/*
 * Final step of a transfer. The user picks one destination in a single-select department tree and
 * confirms in a dialog, and then the departments and cars still marked selected in
 * TransferListManager are sent in a single request. The count shown on the button and in the
 * dialog is read once in onCreate. On success a TransferSuccessEvent is posted, and every open
 * transfer screen is finished along with this one.
 */
package com.lanvitor.app.iov.module.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvitor.android.iov.widget.dialog.IovAlertDialog;
import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.android.iov.widget.tree.SingleTreeView;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.TransferListDataPackage;
import com.lanvitor.app.iov.model.event.TransferSuccessEvent;
import com.lanvitor.app.iov.model.vo.DepartmentVO;
import com.lanvitor.app.iov.model.vo.TransferCarVO;
import com.lanvitor.app.iov.model.vo.TransferResultVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.iov.api.ApiProvider;
import app.iov.module.transfer.DepartmentTreeItem;
import app.iov.module.transfer.SelectableDepartmentItem;
import app.iov.module.transfer.TransferListManager;
import app.util.ActivityStack;
import network.observer.BaseObserver;

/**
 * 选择转入的部门，确认后转移转移列表里的部门和车辆
 */
public class TransferDestinationActivity extends BaseActivity {

    public SingleTreeView treeView;
    /**
     * Last item reported by the tree's selection listener; while it is null, confirming only shows
     * a prompt.
     */
    public TreeItem destination;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TransferDestinationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.transfer_activity_destination;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so the button and dialog text do not follow later changes to the transfer
        // list.
        long count = TransferListManager.getInstance().getCountEvent().getCurrentCount();
        TextView confirm = findViewById(R.id.confirm_button);
        confirm.setText(getString(R.string.transfer_confirm, count));
        treeView = findViewById(R.id.tree_view);
        treeView.setOnSelectedListener(item -> destination = item);
        confirm.setOnClickListener(v -> {
            if (destination == null) {
                showToast(R.string.transfer_choose_destination);
                return;
            }
            // The dialog shows the count and the destination name, and the transfer runs only from
            // its positive button.
            new IovAlertDialog(this)
                    .setContent(getString(R.string.transfer_confirm_content, count, destination.getName()))
                    .setPositiveListener(dialog -> {
                        dialog.dismiss();
                        transfer();
                    })
                    .show();
        });
        ApiProvider.departmentApi().getDepartment().subscribe(new BaseObserver<DepartmentVO>(this, this) {
            @Override
            public void onSuccess(DepartmentVO root) {
                treeView.setTreeData(DepartmentTreeItem.fromVO(root));
            }
        });
    }

    public void transfer() {
        TransferListDataPackage selection = TransferListManager.getInstance().getDataPackage();
        List<Long> departmentIds = new ArrayList<>();
        // Only departments still flagged selected and cars with status SELECTED are sent; entries
        // the manager holds but no longer flags as selected are left out.
        for (SelectableDepartmentItem department : selection.getDepartments()) {
            if (department.getSelected()) {
                departmentIds.add(Long.valueOf(department.getId()));
            }
        }
        List<String> vins = new ArrayList<>();
        for (TransferCarVO car : selection.getCars()) {
            if (car.getStatus() == TreeItem.Status.SELECTED) {
                vins.add(car.getVin());
            }
        }
        // destination is non-null here because the confirm listener returns early when it is null.
        ApiProvider.deviceApi().transferCars(departmentIds, vins, destination.getId()).subscribe(new BaseObserver<TransferResultVO>(this, this) {
            @Override
            public void onSuccess(TransferResultVO result) {
                showToast(getString(R.string.transfer_success, result.getSuccessNum()));
                EventBus.getDefault().post(new TransferSuccessEvent());
                // 转移完成后关闭转移相关的页面
                for (android.app.Activity activity : new ArrayList<>(ActivityStack.activities)) {
                    // This also matches TransferActivity, which extends BaseTransferActivity.
                    if (activity instanceof BaseTransferActivity || activity instanceof TransferSearchActivity) {
                        activity.finish();
                    }
                }
                // This screen extends BaseActivity rather than BaseTransferActivity, so the loop
                // does not close it and it is finished here.
                finish();
            }
        });
    }
}
