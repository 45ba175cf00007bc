/*
 * Hosts a transfer screen made of a subclass content layout plus a bottom sheet listing the
 * departments and cars currently chosen for transfer. Selection data comes from the
 * TransferListManager singleton, which this activity listens to; showData rebuilds the list from
 * its data package. Row taps and the quick select-all button change item state in place, post car
 * or department status events on EventBus, then ask the manager to recount, and a
 * TransferListCountEvent relabels the confirm button. Fully expanding or collapsing the sheet
 * swaps click handlers and calls the subclass through two abstract hooks.
 */
package com.lanvitor.app.iov.module.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvitor.android.iov.widget.model.TreeItem;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.TransferListDataPackage;
import com.lanvitor.app.iov.model.bo.TransferListLabelItem;
import com.lanvitor.app.iov.model.event.TransferListCarStatusEvent;
import com.lanvitor.app.iov.model.event.TransferListCountEvent;
import com.lanvitor.app.iov.model.event.TransferListDepartmentStatusEvent;
import com.lanvitor.app.iov.model.vo.TransferCarVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import app.iov.module.transfer.SelectableDepartmentItem;
import app.iov.module.transfer.TransferListManager;
import ui.statusbar.StatusBarHelper;
import common.lib.android.base.ui.toast.ToastUtil;

import me.drakeet.multitype.Items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTransferActivity extends BaseActivity implements TransferListManager.TransferListListener {

    public FrameLayout contentContainer;
    @BindView(R.id.cover_view)
    public View mCoverView;
    @BindView(R.id.headerRight)
    public TextView  mTransferListBtn;
    @BindView(R.id.rv_transfer)
    public RecyclerView mTransferRv;
    @BindView(R.id.quick_operate)
    public View         mQuickOperateView;
    @BindView(R.id.confirm_button)
    public TextView     mConfirmTransferBtn;
    @BindView(R.id.empty_view)
    public View         mEmptyView;
    @BindView(R.id.quick_status)
    public ImageView    mQuickStatusIv;

    public BottomSheetBehavior bottomSheetBehavior;
    public Items                       items         = new Items();
    public List<SelectableDepartmentItem> departments   = new ArrayList<>();
    public List<TransferCarVO>            cars          = new ArrayList<>();
    public MultiTypeAdapter               adapter;
    public View                           bottomSheetView;
    /**
     * True when no listed item is unselected; the quick button then clears selections, otherwise
     * it selects everything.
     */
    public boolean selectAllMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        contentContainer = findViewById(R.id.content_container);
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentContainer, true);
        ButterKnife.bind(this);
        StatusBarHelper.setup(this, true);
        TransferListManager.getInstance().addListener(this);
        setupBottomSheet();
    }

    @Override
    public void onDestroy() {
        // The default EventBus keeps subscribers until they unregister, and the manager listener
        // added in onCreate is removed to match.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TransferListManager.getInstance().removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferListCountChanged(TransferListCountEvent event) {
        mConfirmTransferBtn.setText(getString(R.string.transfer_start, event.getCurrentCount()));
    }

    public abstract int getContentLayoutId();

    public abstract void onBottomSheetExpanded();

    public abstract void onBottomSheetCollapsed();

    public final void setupBottomSheet() {
        bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Heights are still zero during onCreate; posting defers this until after layout, when the
        // header button has a size. Peek height and the content's bottom margin both equal that
        // height, so the collapsed sheet shows just the button and does not cover the content.
        getWindow().getDecorView().post(() -> {
            bottomSheetBehavior.setPeekHeight(mTransferListBtn.getHeight());
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams());
            layoutParams.bottomMargin = mTransferListBtn.getHeight();
            contentContainer.setLayoutParams(layoutParams);
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mCoverView.setAlpha(slideOffset);
                // Exact comparisons: only fully expanded (1) and fully collapsed (0) change
                // handlers; in-between offsets only fade the cover.
                if (slideOffset == 1) {
                    //完全展开
                    mCoverView.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
                    mTransferListBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_down_white, 0);
                    mTransferListBtn.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
                    // With an empty list the quick-operate button stays hidden and the subclass is
                    // not told the sheet expanded.
                    if (!items.isEmpty()) {
                        mQuickOperateView.setVisibility(View.VISIBLE);
                        onBottomSheetExpanded();
                    }
                } else if (slideOffset == 0) {
                    //完全折叠
                    mCoverView.setOnClickListener(null);
                    // Clearing the listener does not undo the clickability set when a listener was
                    // attached, so this stops the cover from swallowing touches while collapsed.
                    mCoverView.setClickable(false);
                    mTransferListBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_up_white, 0);
                    mTransferListBtn.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
                    mQuickOperateView.setVisibility(View.INVISIBLE);
                    // The manager refreshes its selection before the subclass hook runs.
                    TransferListManager.getInstance().refreshSelection();
                    onBottomSheetCollapsed();
                }
            }
        });
        mTransferListBtn.setOnClickListener(view -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        // Change animations are off so toggling a row with notifyItemChanged redraws it in place
        // instead of cross-fading.
        RecyclerView.ItemAnimator animator = mTransferRv.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) mTransferRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new MultiTypeAdapter(items);
        adapter.register(TransferListLabelItem.class, new TransferListLabelItemViewBinder(this));
        adapter.register(TransferCarVO.class, new TransferListCarItemViewBinder(this, (position, carVo) -> {
            // Only SELECTED and UN_SELECTED toggle; any other status returns early with no redraw,
            // event or recount.
            switch (carVo.getStatus()) {
                case SELECTED:
                    carVo.setStatus(TreeItem.Status.UN_SELECTED);
                    break;
                case UN_SELECTED:
                    carVo.setStatus(TreeItem.Status.SELECTED);
                    break;
                default:
                    return;
            }
            adapter.notifyItemChanged(position);
            // The event carries the state after the toggle: true when the car is now selected.
            EventBus.getDefault().post(
                    new TransferListCarStatusEvent(null,
                            Collections.singletonList(carVo.getCarId()),
                            carVo.getStatus() == TreeItem.Status.SELECTED));
            TransferListManager.getInstance().updateCounts();
            updateSelectAllState();
        }));
        adapter.register(SelectableDepartmentItem.class, new TransferListDepartmentItemViewBinder(this, (position, department) -> {
            // The department's flag is flipped first, and the event reports the new value.
            boolean check = !department.getSelected();
            department.setSelected(check);
            adapter.notifyItemChanged(position);
            EventBus.getDefault().post(new TransferListDepartmentStatusEvent(Collections.singletonList(department), check, false));
            TransferListManager.getInstance().updateCounts();
            updateSelectAllState();
        }));
        mTransferRv.setLayoutManager(new LinearLayoutManager(this));
        mTransferRv.setAdapter(adapter);
        mConfirmTransferBtn.setOnClickListener(view -> onConfirmTransfer());
        loadTransferData();
    }

    /**
     * Called at the end of setupBottomSheet, after the adapter is created, because showData
     * notifies the adapter.
     */
    public final void loadTransferData() {
        TransferListManager manager = TransferListManager.getInstance();
        manager.updateCounts();
        showData(manager.getDataPackage());
    }

    public void onConfirmTransfer() {
        TransferListCountEvent countEvent = TransferListManager.getInstance().getCountEvent();
        // The count decides the result: above 300 (e.g. 301) shows a limit toast, 1 to 300 opens
        // TransferDestinationActivity, and 0 asks the user to pick devices.
        long count = countEvent.getCurrentCount();
        if (count > 300) {
            ToastUtil.show("转移设备的数量不得超过300个");
            return;
        }
        if (count > 0) {
                TransferDestinationActivity.start(this);
        } else {
            ToastUtil.show("请选择转移的设备");
        }
    }

    public final void updateSelectAllState() {
        // Scans rows until the first unselected department or UN_SELECTED car; label rows and cars
        // in other states are ignored, so an empty list counts as fully selected.
        boolean hasUnSelected = false;
        for (Object item : items) {
            if (item instanceof SelectableDepartmentItem) {
                if (!((SelectableDepartmentItem) item).getSelected()) {
                    hasUnSelected = true;
                    break;
                }
            } else if (item instanceof TransferCarVO) {
                if (((TransferCarVO) item).getStatus() == TreeItem.Status.UN_SELECTED) {
                    hasUnSelected = true;
                    break;
                }
            }
        }
        mQuickStatusIv.setImageResource(hasUnSelected ? R.drawable.label : R.drawable.label_checked);
        selectAllMode = !hasUnSelected;
    }

    @OnClick(R.id.quick_operate)
    public void selectAll() {
        // In selectAllMode every selected row is cleared; otherwise every unselected row is
        // selected. Changed departments and car ids are collected so each kind goes out as a
        // single event.
        if (selectAllMode) {
            List<TreeItem> dc = new ArrayList<>();
            List<Long> cc = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof SelectableDepartmentItem) {
                    SelectableDepartmentItem department = (SelectableDepartmentItem) item;
                    if (department.getSelected()) {
                        dc.add(department);
                        department.setSelected(false);
                    }
                } else if (item instanceof TransferCarVO) {
                    TransferCarVO transferCar = (TransferCarVO) item;
                    if (transferCar.getStatus() == TreeItem.Status.SELECTED) {
                        cc.add(transferCar.getCarId());
                        transferCar.setStatus(TreeItem.Status.UN_SELECTED);
                    }
                }
            }
            // Nothing changed, so mode, icon and counts are left as they are.
            if (dc.isEmpty() && cc.isEmpty()) {
                return;
            }
            if (!dc.isEmpty()) {
                EventBus.getDefault().post(new TransferListDepartmentStatusEvent(dc, false, false));
            }
            if (!cc.isEmpty()) {
                EventBus.getDefault().post(new TransferListCarStatusEvent(null, cc, false));
            }
        } else {
            List<TreeItem> dc = new ArrayList<>();
            List<Long> cc = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof SelectableDepartmentItem) {
                    SelectableDepartmentItem department = (SelectableDepartmentItem) item;
                    if (!department.getSelected()) {
                        dc.add(department);
                        department.setSelected(true);
                    }
                } else if (item instanceof TransferCarVO) {
                    TransferCarVO transferCar = (TransferCarVO) item;
                    if (transferCar.getStatus() == TreeItem.Status.UN_SELECTED) {
                        cc.add(transferCar.getCarId());
                        transferCar.setStatus(TreeItem.Status.SELECTED);
                    }
                }
            }
            if (dc.isEmpty() && cc.isEmpty()) {
                return;
            }
            if (!dc.isEmpty()) {
                EventBus.getDefault().post(new TransferListDepartmentStatusEvent(dc, true, false));
            }
            if (!cc.isEmpty()) {
                EventBus.getDefault().post(new TransferListCarStatusEvent(null, cc, true));
            }
        }
        // Flipping after a change matches what updateSelectAllState would compute: after clearing,
        // rows are unselected, so the mode turns false and the plain label shows.
        selectAllMode = !selectAllMode;
        mQuickStatusIv.setImageResource(selectAllMode ? R.drawable.label_checked : R.drawable.label);
        adapter.notifyDataSetChanged();
        TransferListManager.getInstance().updateCounts();
    }

    @Override
    public void onDataPackageChanged(TransferListDataPackage dataPackage) {
        showData(dataPackage);
        updateSelectAllState();
    }

    public void showData(TransferListDataPackage dataPackage) {
        // items is the adapter's backing list, so it is cleared and refilled in place before the
        // whole adapter is notified.
        items.clear();
        departments.clear();
        cars.clear();
        departments.addAll(dataPackage.getDepartments());
        cars.addAll(dataPackage.getCars());
        // Each non-empty group gets a label row in front, departments before cars; e.g. 2
        // departments and no cars give 3 rows.
        if (!departments.isEmpty()) {
            items.add(new TransferListLabelItem("选中的组"));
            items.addAll(departments);
        }
        if (!cars.isEmpty()) {
            items.add(new TransferListLabelItem("选中的车辆"));
            items.addAll(cars);
        }
        if (items.isEmpty()) {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
            // shows.
            mTransferRv.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTransferRv.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    public void setConfirmText(String text) {
        mConfirmTransferBtn.setText(text);
    }

    public void setBottomSheetVisible(boolean visible) {
        bottomSheetView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cancel_transfer)
    public void cancelTransfer() {
        // The first tap collapses an expanded or moving sheet; only a tap while collapsed finishes
        // the activity.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            finish();
        }
    }

    @Override
    public boolean shouldSkipButterKnife() {
        return true;
    }
}
