/*
 * Lists the alarms for one alarm type. The activity wires the UI to a presenter, and the presenter
 * calls back through the contract methods. Pull-to-refresh and the first load request a fresh page
 * (loadMore false), while scrolling to the end requests the next page (loadMore true). showAlarms
 * either replaces or extends the list held by the load-more controller, depending on its clear
 * flag. A long press asks for confirmation before the presenter deletes the alarm, and removeAlarm
 * then drops that row.
 */
package com.lanvitor.app.iov.module.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.android.iov.widget.dialog.IovAlertDialog;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import java.util.List;

import ui.recycler.loadmore.LoadMoreController;

/**
 * 一类报警的列表：下拉刷新、上拉加载更多、点击查看、长按删除
 */
public class AlarmListActivity extends BaseActivity implements AlarmListContract.View {

    /**
     * Holds the alarm type and count object that start() puts into the intent and that onCreate
     * passes to the presenter.
     */
    public static final String EXTRA_MSG_COUNT = "com.lanvitor.app.iov.extra_msg_count";

    public AlarmListContract.Presenter presenter;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreController loadMoreController;

    public static void start(Context context, AlarmMsgCountVO msgCount) {
        Intent intent = new Intent(context, AlarmListActivity.class);
        intent.putExtra(EXTRA_MSG_COUNT, msgCount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any listener is set up, because every callback below
        // calls into it.
        presenter = new AlarmListPresenterImpl(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.color_app_main);
        // Refreshing asks for a fresh load, which the presenter is expected to answer with
        // showAlarms(..., clear true).
        refreshLayout.setOnRefreshListener(() -> presenter.loadAlarms(false));
        RecyclerView list = findViewById(R.id.rv_alarm);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The controller owns the list's adapter and data list; reaching the end calls the
        // presenter with loadMore true.
        loadMoreController = new LoadMoreController(this, list, () -> presenter.loadAlarms(true));
        HistoryAlarmItemViewBinder binder = new HistoryAlarmItemViewBinder(this);
        binder.setOnItemClickListener((holder, alarm, position) -> presenter.openAlarm(alarm));
        // A long press opens a confirmation dialog, and only the positive button deletes the alarm
        // and closes the dialog.
        binder.setOnItemLongClickListener((holder, alarm, position) -> {
            new IovAlertDialog(this)
                    .setContent(getString(R.string.dialog_content_delete_alarm))
                    .setPositiveListener(dialog -> {
                        presenter.deleteAlarm(alarm);
                        dialog.dismiss();
                    })
                    .show();
            // Returning true consumes the long press, so it is not also handled as a click.
            return true;
        });
        // The binder is registered before the first load, so the adapter can bind AlarmVO rows
        // once they arrive.
        loadMoreController.getAdapter().register(AlarmVO.class, binder);
        // The count object comes straight from the intent and is null if the activity was opened
        // without start().
        presenter.showMsgCount(getIntent().getParcelableExtra(EXTRA_MSG_COUNT));
        presenter.loadAlarms(false);
    }

    @Override
    public void showAlarms(List<AlarmVO> alarms, boolean hasMore, boolean clear) {
        // With clear true (refresh or first load) the old rows are dropped; with false the new
        // page is appended after them.
        if (clear) {
            loadMoreController.getDataList().clear();
        }
        loadMoreController.getDataList().addAll(alarms);
        loadMoreController.getAdapter().notifyDataSetChanged();
        // The has-more flag is set after the data, so the controller decides whether to keep
        // offering another page based on the updated list.
        loadMoreController.setHasMore(hasMore);
    }

    @Override
    public void showTitle(String alarmTitle) {
        ((IovTopBar) findViewById(R.id.top_bar)).setTitleText(alarmTitle);
    }

    @Override
    public void openAlarmDetail(AlarmVO alarm) {
        AlarmDetailsActivity.start(this, alarm);
    }

    @Override
    public void showLoadError() {
        loadMoreController.showLoadError();
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void removeAlarm(AlarmVO alarm) {
        // The row is found with AlarmVO.equals. If it is not there (index -1), for example because
        // it was already removed, nothing changes.
        int index = loadMoreController.getDataList().indexOf(alarm);
        if (index != -1) {
            loadMoreController.getDataList().remove(index);
            // Only the removed row is notified, so the rest of the list animates up without a full
            // rebind.
            loadMoreController.getAdapter().notifyItemRemoved(index);
        }
    }
}
