/*
 * Shows a device's alarm history as a list with one header row on top. newInstance stores the
 * device in the fragment arguments, and initViews reads it back and builds a multi-type adapter
 * over the shared items list. setAlarms later refills that list and redraws it. Header rows are
 * plain strings and alarm rows are AlarmVO values, and each type is drawn by its own registered
 * binder. Tapping an alarm opens its details screen.
 */
package com.lanvitor.app.iov.module.alarm;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvitor.android.iov.widget.LoadingWrapLayout;
import com.lanvitor.android.iov.widget.recyclerview.decoration.SpaceItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseFragment;
import com.lanvitor.app.iov.support.widget.CommonListHeaderItemViewBinder;

import app.ext.DimensionKt;

import me.drakeet.multitype.Items;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HistoryAlarmTabFragment extends BaseFragment {

    @BindView(R.id.alarm_rv)
    public RecyclerView mAlarmRv;

    @BindView(R.id.loading_wrap_layout)
    public LoadingWrapLayout mLoadingWrapLayout;

    /**
     * The adapter holds this same list, so changes made here appear only after a notify call on
     * the adapter.
     */
    public Items items = new Items();
    public MultiTypeAdapter adapter;
    public DeviceVO device;

    public static HistoryAlarmTabFragment newInstance(DeviceVO device) {
        HistoryAlarmTabFragment fragment = new HistoryAlarmTabFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.lanvitor.app.iov.extra_device", device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_tab;
    }

    @Override
    public void initViews() {
        // Without arguments the device stays null, and getDevice then returns null.
        if (getArguments() != null) {
            this.device = getArguments().getParcelable("com.lanvitor.app.iov.extra_device");
        }

        mAlarmRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAlarmRv.addItemDecoration(new SpaceItemDecoration(DimensionKt.dpToPx(16), DimensionKt.dpToPx(16), DimensionKt.dpToPx(16)));

        adapter = new MultiTypeAdapter(items);
        adapter.register(String.class, new CommonListHeaderItemViewBinder(getContext()));

        HistoryAlarmItemViewBinder itemViewBinder = new HistoryAlarmItemViewBinder(getContext());
        // The model here is the tapped AlarmVO, and it is passed unchanged to the details screen.
        itemViewBinder.setOnItemClickListener((holder, model, position) -> {
            AlarmDetailsActivity.start(getContext(), model);
        });
        adapter.register(AlarmVO.class, itemViewBinder);
        mAlarmRv.setAdapter(adapter);
    }

    /**
     * Needs initViews to have run first because it uses the adapter, and alarms must be non-null.
     * For three alarms the list becomes the recent-alarms header followed by the three rows, four
     * items in all. For an empty list it holds only the no-alarms header.
     */
    public void setAlarms(List<AlarmVO> alarms) {
        items.clear();

        if (!alarms.isEmpty()) {
            items.add("已为您显示最近的告警信息");
        } else {
            items.add("暂无告警");
        }

        items.addAll(alarms);
        adapter.notifyDataSetChanged();
    }

    public void showContent() {
        mLoadingWrapLayout.showContent();
    }

    public void showLoading() {
        mLoadingWrapLayout.showLoading();
    }

    public DeviceVO getDevice() {
        return device;
    }
}
