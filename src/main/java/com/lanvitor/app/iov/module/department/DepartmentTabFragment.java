/*
 * Shows the department tree as a collapsible list. loadData fetches the full device list and the
 * root department together, then showDepartments flattens the tree into departments and sets each
 * entry's initial expanded and show flags. buildDisplayItems turns the shown entries into adapter
 * rows, and the adapter picks a binder by row class: Float spacers, one Integer count row, and
 * DepartmentItem rows. Tapping a department's switch flips its expanded flag and recomputes the
 * visibility of its descendants. refreshList then diffs the old rows against the new ones, so only
 * the changed rows redraw, and a TransferSuccessEvent triggers a full reload.
 */
package com.lanvitor.app.iov.module.department;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.android.iov.widget.recyclerview.adapter.CommonSpaceItemViewBinder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import com.lanvitor.app.iov.model.bo.DepartmentItem;
import com.lanvitor.app.iov.model.event.TransferSuccessEvent;
import com.lanvitor.app.iov.model.vo.DepartmentVO;
import com.lanvitor.app.iov.module.base.BaseFragment;
import com.lanvitor.app.iov.module.department.adapter.DepartmentItemViewBinder;
import com.lanvitor.app.iov.module.department.adapter.FollowItemViewBinder;
import com.lanvitor.app.iov.module.device.DeviceSearchActivity;
import com.lanvitor.app.iov.module.transfer.TransferActivity;
import com.lanvitor.app.iov.support.diff.DepartmentDiffCallback;

import network.observer.BaseObserver;
import app.util.StatusBarUtil;
import app.ext.DimensionKt;
import app.iov.module.device.status.DeviceStatusFilter;
import app.iov.api.DepartmentApi;
import app.iov.api.DeviceApi;
import app.iov.api.ApiProvider;
import app.device2.AnalyticsTracker;
import ui.recycler.click.BaseRecyclerAdapter;
import ui.recycler.click.OnItemClickListener;

import me.drakeet.multitype.Items;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepartmentTabFragment extends BaseFragment {

    @BindView(R.id.top_bar)
    public IovTopBar mTopBar;
    @BindView(R.id.recycler_view)
    public RecyclerView mDepartmentRv;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Both repositories are assigned in initViews before the first loadData, which uses them at
     * once.
     */
    public DepartmentApi departmentRepository;
    public DeviceApi deviceRepository;

    public MultiTypeAdapter adapter;
    /**
     * This is the list handed to the adapter, so refreshList clears and refills this same instance
     * rather than assigning a new one.
     */
    public Items displayItems = new Items();
    /**
     * Holds the flattened tree in the order getItemsByDepartment returns it, and each entry keeps
     * its own expanded and show flags. The switch handler finds entries here with indexOf on a
     * DepartmentVO built from only an id.
     */
    public List<DepartmentVO> departments = new ArrayList<>();
    /**
     * Set to the size of the all-devices list from the last successful load, and shown as the
     * single Integer row.
     */
    public int deviceCount;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_department;
    }

    @Override
    public void initViews() {
        // Paired with the unregister call in onDestroyView; handleTransferSuccessEvent only
        // receives events between the two calls.
        EventBus.getDefault().register(this);
        // The fragment's root view must be a LinearLayout, or this cast throws.
        StatusBarUtil.addStatusBarView(getActivity(), (LinearLayout) getRootView());

        departmentRepository = ApiProvider.departmentApi();
        deviceRepository = ApiProvider.deviceApi();
        setupTopBar();
        // The adapter must exist before loadData runs, because its result goes through
        // refreshList, which dispatches updates to the adapter.
        setupRecyclerView();
        setupSwipeRefresh();
        loadData();
    }

    /**
     * Rebuilds every row from scratch: a spacer, the count row, another spacer, then each
     * department whose show flag is set, in departments order. For example, 5 departments with 3
     * shown give 6 rows.
     */
    public Items buildDisplayItems() {
        Items items = new Items();

        // item 前 9dp 空白
        items.add(DimensionKt.dpToPxFloat(9));

        // Boxed as an Integer, so the adapter sends this row to FollowItemViewBinder.
        items.add(deviceCount);     // 所有车辆

        // 第一个部门item 前 9dp 空白
        items.add(DimensionKt.dpToPxFloat(9));

        for (DepartmentVO department : departments) {
            if (department.isShow()) {
                items.add(DepartmentItem.from(department));
            }
        }
        return items;
    }

    /**
     * Walks all descendants of node depth-first. If root is expanded, each descendant's show flag
     * comes from needShow(root); otherwise every descendant is hidden, so collapsing also hides
     * grandchildren. Returns the number of descendants visited: a node with 2 children, one of
     * which has 3 children, returns 2 + 3 = 5.
     */
    public final int updateChildVisibility(final DepartmentVO node, final DepartmentVO root) {
        int next = 0;
        for (DepartmentVO entityChild : node.getChildren()) {
            if (root.isExpanded()) {
                entityChild.setShow(entityChild.needShow(root));
            } else {
                entityChild.setShow(false);
            }
            next += 1;

            // The recursion passes the same root down, so deeper nodes are judged against the
            // toggled node and not their own parent.
            if (!entityChild.getChildren().isEmpty()) {
                int temp = updateChildVisibility(entityChild, root);
                next = next + temp;
            }
        }
        return next;
    }

    public final void setupRecyclerView() {
        // Turning off change animations stops rows that DiffUtil updates, such as a flipped switch
        // icon, from cross-fading.
        if (mDepartmentRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) mDepartmentRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mDepartmentRv.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MultiTypeAdapter(displayItems);

        // Handles switch taps. Rows without children are ignored; otherwise the handler finds the
        // matching tree entry, flips its expanded flag, recomputes its subtree and rebuilds the
        // rows.
        BaseRecyclerAdapter departmentAdapter = new DepartmentItemViewBinder(getContext(), (holder, position, item) -> {
            if (!item.isHasChildren()) {
                return;
            }

            // The result is -1 when the row's id is no longer in departments, for example after a
            // reload replaced the list, and the tap is then dropped.
            int indexposition = departments.indexOf(new DepartmentVO(item.getId()));
            if (indexposition == -1) {
                return;
            }

            DepartmentVO connectNode = departments.get(indexposition);
            connectNode.setExpanded(!connectNode.isExpanded());
            updateChildVisibility(connectNode, connectNode);

            refreshList();
        });
        // A row click opens the department's device list only when it has devices; with 0 devices
        // the arrow is hidden and the click does nothing.
        departmentAdapter.setOnItemClickListener((OnItemClickListener<DepartmentItem, DepartmentItemViewBinder.ViewHolder>) (holder, data, position) -> {
            if (data.deviceNumber > 0L) {
                DepartmentDeviceActivity.start(getContext(), new DepartmentExtra(data.getId(), data.getName()));
                AnalyticsTracker.onEvent(getContext(), "a_list.group");
            }
        });
        // The item class chooses the binder: DepartmentItem rows go to the department binder, and
        // Float spacer heights go to the spacer binder.
        adapter.register( DepartmentItem.class, departmentAdapter);
        adapter.register( Float.class, new CommonSpaceItemViewBinder(getContext()));

        BaseRecyclerAdapter followAdapter = new FollowItemViewBinder(getContext());
        // The data here is deviceCount; when it is 0 the click does nothing. Otherwise it opens
        // DepartmentDeviceActivity with a null extra.
        followAdapter.setOnItemClickListener((OnItemClickListener<Integer, FollowItemViewBinder.ViewHolder>) (holder, data, position) -> {
            if (data > 0) {
                DepartmentDeviceActivity.start(getContext(), null);
                AnalyticsTracker.onEvent(getContext(), "a_list.monitoring");
            }
        });
        adapter.register(Integer.class, followAdapter);

        mDepartmentRv.setAdapter(adapter);
    }

    public final void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_app_main);
        // Pulling down only starts a reload; the spinner itself is switched by onPositive and
        // onNegative.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    public final void setupTopBar() {
        mTopBar.setOnLeftClickListener(v -> DeviceSearchActivity.start(getContext(), null));
        mTopBar.setOnRightClickListener(v -> {
            TransferActivity.start(getContext());
            AnalyticsTracker.onEvent(getContext(), "a_list.transfer");
        });
    }

    /**
     * Turns the swipe spinner on; onNegative turns it off again.
     */
    @Override
    public void onPositive() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onNegative() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * zip emits only after both requests have a result, so deviceCount and the tree always come
     * from the same round. If either request fails, onSuccess is not reached and the old rows
     * stay.
     */
    public void loadData() {
        Observable
                .zip(
                        deviceRepository.getDevicesByStatus(DeviceStatusFilter.ALL.getCode()),
                        departmentRepository.getDepartmentById(null),
                        (allDevices, department) -> {
                            // Results are packed by position, with all devices at index 0 and the
                            // root department at index 1. onSuccess reads them back by index and
                            // casts them, so this order must match.
                            List<Object> response = new LinkedList<>();
                            response.add(allDevices);
                            response.add(department);
                            return response;
                        })

                .subscribe(new BaseObserver<List<Object>>(this, this) {
                    @Override
                    public void onSuccess(List<Object> response) {
                        // Only the size of the device list is kept.
                        List<?> allDevices = (List<?>) response.get(0);
                        deviceCount = allDevices.size();
                        showDepartments((DepartmentVO) response.get(1));
                    }
                });
    }

    /**
     * The diff is computed before displayItems is touched, because it needs the old contents. The
     * contents are then swapped and the updates dispatched, so the adapter receives inserts and
     * removals instead of a full reset.
     */
    public final void refreshList() {
        Items newItems = buildDisplayItems();

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DepartmentDiffCallback(displayItems, newItems));
        displayItems.clear();
        displayItems.addAll(newItems);
        result.dispatchUpdatesTo(adapter);
    }

    /**
     * Resets every flag on each load: level 1 is expanded and shown, level 2 is shown but
     * collapsed, and deeper levels are hidden and collapsed. A reload therefore drops whatever the
     * user had expanded.
     */
    public void showDepartments(DepartmentVO rootDepartment) {
        List<DepartmentVO> list = DepartmentVO.getItemsByDepartment(rootDepartment, null);
        for (DepartmentVO entity : list) {
            if (entity.getLevel() == 1) {
                entity.setExpanded(true);
                entity.setShow(true);
            } else if (entity.getLevel() == 2) {
                entity.setExpanded(false);
                entity.setShow(true);
            } else {
                entity.setExpanded(false);
                entity.setShow(false);
            }
        }
        // Clearing and refilling keeps the same list instance that the switch handler searches.
        departments.clear();
        departments.addAll(list);
        refreshList();
    }


    /**
     * Runs on the main thread, because loadData ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTransferSuccessEvent(TransferSuccessEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
