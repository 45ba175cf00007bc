package com.lanvitor.app.iov.module.alarm;

import androidx.annotation.NonNull;

import com.lanvitor.android.iov.mvp.BasePresenter;
import network.observer.BaseObserver;
import app.iov.api.AlarmApi;
import app.iov.api.ApiProvider;
import com.lanvitor.app.iov.model.vo.AlarmMsgCountVO;

import java.util.Objects;

import java.util.List;

public class AlarmTabPresenterImpl extends BasePresenter<AlarmTabContract.View> implements
    AlarmTabContract.Presenter {

  public AlarmApi repository;

  public AlarmTabPresenterImpl(@NonNull AlarmTabContract.View view) {
    super(view);
    repository = ApiProvider.alarmApi();
  }

  @Override
  public void openAlarmList(AlarmMsgCountVO msgCount) {
    Objects.requireNonNull(msgCount, "alarmMsgCountVO cannot be null!");
    getView().openAlarmList(msgCount);
  }

  @Override
  public void loadMsgCounts() {
    // A null filter is passed when loading all categories at once.
    repository.getAlarmMsgCounts(null)
        .subscribe(new BaseObserver<List<AlarmMsgCountVO>>(this, getView()) {
          @Override
          public void onSuccess(List<AlarmMsgCountVO> alarmMsgCountVOS) {
            getView().showMsgCounts(alarmMsgCountVOS);
          }
        });
  }
}
