package com.lanvitor.app.iov.module.alarm;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.ext.DimensionKt;
import app.util.StatusBarUtil;
import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R2;
import com.lanvitor.android.iov.widget.recyclerview.adapter.CommonSpaceItemViewBinder;
import com.lanvitor.android.iov.widget.recyclerview.decoration.CommonItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.event.AlarmDeletedEvent;
import com.lanvitor.app.iov.model.event.AlarmReadEvent;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.module.base.BaseFragment;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class AlarmTabFragment extends BaseFragment implements AlarmTabContract.View {

  @BindView(R2.id.mTopBar) public IovTopBar mTopBar;
  @BindView(R2.id.mAlarmRv) public RecyclerView mAlarmRv;
  @BindView(R2.id.mSwipeRefreshLayout) public SwipeRefreshLayout mSwipeRefreshLayout;

  public AlarmTabContract.Presenter presenter;
  public MultiTypeAdapter adapter;
  public Items items = new Items();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_alarm;
  }

  @Override
  public void initViews() {
    // Registers for delete and read events before the first load; unregistered in onDestroyView.
    EventBus.getDefault().register(this);
    StatusBarUtil.addStatusBarView(getActivity(), (LinearLayout) getRootView());
    presenter = new AlarmTabPresenterImpl(this);
    initAlarmList();
    presenter.loadMsgCounts();
  }

  public final void initAlarmList() {
    // RecyclerView
    mAlarmRv.setLayoutManager(new LinearLayoutManager(getContext()));
    CommonItemDecoration dividerItemDecoration = new CommonItemDecoration(getContext(),
        getColorSafe(R.color.color_divider), 1,
        DimensionKt.dpToPx(16), 0, Color.WHITE) {
      @Override
      public boolean shouldSkipItem(int position) {
        // Float items are spacer rows, so they get no divider.
        return items.get(position) instanceof Float;
      }
    };
    mAlarmRv.addItemDecoration(dividerItemDecoration);
    adapter = new MultiTypeAdapter(items);
    AlarmMsgCountItemViewBinder alarmMsgCountItemViewBinder = new AlarmMsgCountItemViewBinder(
        getContext());
    alarmMsgCountItemViewBinder.setOnItemClickListener((holder, countVO, position) -> {
      presenter.openAlarmList(countVO);
    });
    adapter.register(AlarmMsgCountVO.class, alarmMsgCountItemViewBinder);
    // Float items are rendered as blank space.
    adapter.register(Float.class, new CommonSpaceItemViewBinder(getContext()));
    mAlarmRv.setAdapter(adapter);

    // SwipeRefreshLayout
    mSwipeRefreshLayout.setColorSchemeResources(R.color.color_app_main);
    // Pull-to-refresh reloads every category count.
    mSwipeRefreshLayout.setOnRefreshListener(() -> {
      presenter.loadMsgCounts();
    });
  }

  @Override
  public void openAlarmList(AlarmMsgCountVO msgCount) {
    AlarmListActivity.start(getContext(), msgCount);
  }

  @Override
  public void showMsgCounts(List<AlarmMsgCountVO> msgCounts) {
    items.clear();
    // The first item is always an 8dp spacer, so category positions start at 1.
    items.add(DimensionKt.dpToPxFloat(8));
    items.addAll(msgCounts);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
    mSwipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void dismissLoading() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Loading of the counts shows as the pull-to-refresh spinner.
   */
  @Override
  public void onPositive() {
    showLoading();
  }

  @Override
  public void onNegative() {
    dismissLoading();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 处理报警删除事件，刷新具体的消息分类对象的未读、总数量，更新分类项，刷新未读、总数量显示
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleAlarmDeletedEvent(AlarmDeletedEvent event) {
    // The lookup builds a probe holding only the type id, so this depends on AlarmMsgCountVO
    // equality matching by that id.
    int position = items.indexOf(new AlarmMsgCountVO(event.getAlarm().getTypeId()));
    if (position != -1) {
      AlarmMsgCountVO countVO = (AlarmMsgCountVO) items.get(position);
      // Counts never go below zero even if events outnumber the loaded totals.
      if (countVO.getMsgTotal() > 0) {
        countVO.setMsgTotal(countVO.getMsgTotal() - 1);
      }
      // Read status 1 is treated as unread, so only then is the unread count lowered as well.
      if (event.getAlarm().getReadStatus() == 1) {
        // 删除的是未读消息，未读消息数减 1
        if (countVO.getMsgUnreadTotal() > 0) {
          countVO.setMsgUnreadTotal(countVO.getMsgUnreadTotal() - 1);
        }
      }
      adapter.notifyItemChanged(position);
    }
  }

  /**
   * 处理报警已读事件，刷新具体的消息分类对象的未读数量，更新分类项，刷新未读数量显示
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleAlarmReadEvent(AlarmReadEvent event) {
    // Each read event lowers the unread count by one and leaves the total unchanged.
    int position = items.indexOf(new AlarmMsgCountVO(event.getAlarm().getTypeId()));
    if (position != -1) {
      AlarmMsgCountVO countVO = (AlarmMsgCountVO) items.get(position);
      if (countVO.getMsgUnreadTotal() > 0) {
        countVO.setMsgUnreadTotal(countVO.getMsgUnreadTotal() - 1);
      }
      adapter.notifyItemChanged(position);
    }
  }
}
