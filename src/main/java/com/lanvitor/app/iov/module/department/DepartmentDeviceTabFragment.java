/*
 * One tab of the department device list: a pull-to-refresh list of devices for a single department
 * and status filter, paged by a load-more controller. initViews gives the presenter the department
 * and filter from the arguments. It wires the refresh gesture to a first-page load and the
 * load-more trigger to the next page. The first fetch waits for onLazyLoad. The presenter calls
 * back into showDevices, showEmptyState and the loading methods, and the list mixes one text
 * header with device rows, each drawn by its own registered binder.
 */
package com.lanvitor.app.iov.module.department;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseLazyFragment;
import com.lanvitor.app.iov.module.department.adapter.DepartmentDeviceCountItemViewBinder;
import com.lanvitor.app.iov.module.department.adapter.DepartmentDeviceItemViewBinder;
import com.lanvitor.app.iov.module.device.ViewDeviceActivity;

import app.ext.DimensionKt;
import ui.recycler.loadmore.LoadMoreController;
import ui.recycler.loadmore.LoadMoreList;

import app.iov.module.device.status.DeviceStatusFilter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DepartmentDeviceTabFragment extends BaseLazyFragment implements DepartmentDeviceTabContract.View {
    @BindView(R.id.rv_device) public RecyclerView mDeviceRv;
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout mSwipeRefreshLayout;

    public DepartmentDeviceTabContract.Presenter presenter;

    public MultiTypeAdapter adapter;
    public LoadMoreList itemList;
    public LoadMoreController listController;

    /**
     * department may be null for the all-devices case; the status filter is required.
     */
    public static DepartmentDeviceTabFragment newInstance(@Nullable DepartmentExtra department, @NonNull DeviceStatusFilter type) {
        DepartmentDeviceTabFragment fragment = new DepartmentDeviceTabFragment();

        Bundle args = new Bundle();
        args.putParcelable("com.lanvitor.app.iov.extra_department", department);
        args.putSerializable("com.lanvitor.app.iov.extra_device_type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_dept_device;
    }

    @Override public void initViews() {
        presenter = new DepartmentDeviceTabPresenterImpl(this);
        // Both setters must run before any load, because the presenter reads these values when it
        // builds each request.
        presenter.setDepartment(getArguments().getParcelable("com.lanvitor.app.iov.extra_department"));
        presenter.setDeviceType(((DeviceStatusFilter) getArguments().getSerializable("com.lanvitor.app.iov.extra_device_type")));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.loadDevices(false));
        mDeviceRv.addItemDecoration(new SpaceItemDecoration(DimensionKt.dpToPx(10), DimensionKt.dpToPx(16), DimensionKt.dpToPx(16)));
        mDeviceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Near the end of the list, the controller asks for the next page.
        listController = new LoadMoreController(getContext(), mDeviceRv, () -> presenter.loadDevices(true));
        // The list and adapter belong to the controller; the fragment changes the list and
        // notifies the adapter itself.
        itemList = listController.getDataList();
        adapter = listController.getAdapter();

        DepartmentDeviceItemViewBinder binder = new DepartmentDeviceItemViewBinder(getContext());
        binder.setOnItemClickListener((holder, device, position) ->
                presenter.onDeviceClicked(device));

        // String items become the count header and DeviceVO items become device rows; no other
        // item type is registered.
        adapter.register(DeviceVO.class, binder);
        adapter.register(String.class, new DepartmentDeviceCountItemViewBinder(getContext()));
        mDeviceRv.setAdapter(adapter);
    }

    @Override public void onLazyLoad() {
        presenter.loadDevices(false);
    }

    @Override public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override public void dismissLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override public void showDevices(List<DeviceVO> devices, long totalCount, boolean hasMore, boolean isFirstPage) {
        // A first page replaces everything. For example, a total of 45 gives the header text first
        // and then the first page's devices.
        if (isFirstPage) {
            itemList.clear();
            itemList.add(getString(R.string.hint_pattern_total_device_count, totalCount));
            itemList.addAll(devices);
            adapter.notifyDataSetChanged();

        } else {
            // Later pages are appended and only the new range is announced, so existing rows keep
            // their state.
            int start = itemList.getLastIndex();
            itemList.addAll(devices);
            adapter.notifyItemRangeInserted(start, devices.size());
        }

        listController.setHasMore(hasMore);
    }

    @Override
    public void showEmptyState() {
        // A load error is shown through the controller's error state, not through a separate empty
        // view.
        listController.showLoadError();
    }

    @Override public void showDeviceDetail(DeviceVO device) {
        ViewDeviceActivity.startForDevice(getContext(), device);
    }
}
