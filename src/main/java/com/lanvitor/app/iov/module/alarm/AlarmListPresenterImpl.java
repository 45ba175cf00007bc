package com.lanvitor.app.iov.module.alarm;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.mvp.BasePresenter;
import com.lanvitor.android.iov.network.model.PageWrapperVO;
import network.observer.BaseObserver;
import app.iov.api.AlarmApi;
import app.iov.api.ApiProvider;
import com.lanvitor.app.iov.model.event.AlarmDeletedEvent;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;

import java.util.Objects;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class AlarmListPresenterImpl extends BasePresenter<AlarmListContract.View> implements
    AlarmListContract.Presenter {

  /**
   * A page shorter than this size is taken as the last one.
   */
  public static final int PAGE_SIZE = 20;

  public AlarmApi repository;
  /**
   * One-based number of the next page to request; reset to 1 on refresh and advanced only after a
   * successful load.
   */
  public int page = 1;
  /**
   * Alarm category whose type id filters every page request; set by showMsgCount.
   */
  public AlarmMsgCountVO msgCount;

  public AlarmListPresenterImpl(@NonNull AlarmListContract.View view) {
    super(view);
    this.repository = ApiProvider.alarmApi();
  }

  @Override
  public void showMsgCount(AlarmMsgCountVO msgCount) {
    this.msgCount = msgCount;
    // Throws if msgCount is null, since the title is read from it straight away.
    getView().showTitle(this.msgCount.getTypeName());
  }

  @Override
  public void deleteAlarm(AlarmVO alarm) {
    Objects.requireNonNull(alarm, "alarm cannot be null!");
    // The alarm is removed from the list only after the server confirms; the event lets the
    // category tab adjust its counts.
    repository.confirmAlarm(alarm.getId()).subscribe(new BaseObserver<Object>(this, getView()) {
      @Override
      public void onSuccess(Object o) {
        // 删除列表中的指定报警数据
        getView().removeAlarm(alarm);
        // 发送报警删除事件
        EventBus.getDefault().post(new AlarmDeletedEvent(alarm));
      }
    });
  }

  @Override
  public void loadAlarms(boolean loadMore) {
    if (!loadMore) {
      // A refresh restarts from page 1, and that is what makes showAlarms clear the old list.
      page = 1;
    }

    // The page asked for is kept with its request, so overlapping requests do not read each other's.
    final int requestedPage = page;
    repository.getAlarmPage(Collections.singletonList(msgCount.getTypeId()), PAGE_SIZE, requestedPage)
        .subscribe(new BaseObserver<PageWrapperVO<AlarmVO>>(this) {
          @Override
          public void onSuccess(PageWrapperVO<AlarmVO> pageWrapperVO) {
            List<AlarmVO> alarms = pageWrapperVO.getItems();
            // Example: with a size of 20, a page of 20 items reports more to load and a page of 19
            // reports none, so an exact multiple costs one extra empty request.
            boolean hasMore = pageWrapperVO.getItems().size() >= PAGE_SIZE;
            // The next load-more asks for the page after the one just shown.
            getView().showAlarms(alarms, hasMore, requestedPage == 1);
            page = requestedPage + 1;
          }

          @Override
          public void showLoading(Disposable disposable) {
            // Load-more requests keep the pull-to-refresh spinner hidden.
            if (!loadMore) {
              getView().showRefreshing();
            }
          }

          @Override
          public void dismissLoading() {
            if (!loadMore) {
              getView().hideRefreshing();
            }
          }

          @Override
          public void showToast(String msg) {
            // Any error message also switches the view to its load-error state.
            super.showToast(msg);
            getView().showLoadError();
          }
        });
  }

  @Override
  public void openAlarm(AlarmVO alarm) {
    Objects.requireNonNull(alarm, "alarm cannot be null!");
    getView().openAlarmDetail(alarm);
  }
}
