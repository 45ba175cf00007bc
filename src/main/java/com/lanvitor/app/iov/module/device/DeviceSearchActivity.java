/*
 * Searches devices as the user types. Each text change cancels any pending search. Empty trimmed
 * text shows the saved search records; other text schedules a search after a short pause. One
 * recycler list shows records, results or status rows, chosen by item class, and show replaces its
 * contents. The keyword field is the shared state: both async callbacks check it, so a late reply
 * for an old input cannot overwrite the current list. Opening a result stores a record for the
 * current user before showing the device details.
 */
package com.lanvitor.app.iov.module.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.SearchStatusItemVO;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.device.adapter.DeviceSearchItemViewBinder;
import com.lanvitor.app.iov.module.device.adapter.DeviceSearchRecordViewBinder;
import com.lanvitor.app.iov.module.device.adapter.SearchStatusItemViewBinder;

import java.util.List;

import app.device2.UserInfoHolder;
import app.iov.api.ApiProvider;
import app.iov.datasource.DataSourceProvider;
import app.iov.datasource.DeviceSearchRecordDataSource;
import common.lib.android.util.view.watcher.SimpleTextWatcher;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import network.observer.BaseObserver;

/**
 * 设备搜索：按车牌、IMEI、VIN 搜索（可限定部门）；输入为空时显示搜索记录
 */
public class DeviceSearchActivity extends BaseActivity {

    public static final String EXTRA_DEPARTMENT_ID = "com.lanvitor.app.iov.extra_department_id";

    /**
     * 停止输入后多久开始搜索
     */
    public static final long SEARCH_DELAY_MILLIS = 300;

    public final Items items = new Items();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    /**
     * Bound to the main looper, so the delayed search runs on the UI thread and can touch the list
     * and keyword directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DeviceSearchRecordDataSource records = DataSourceProvider.getDeviceSearchRecordDataSource();
    public EditText searchEt;
    /**
     * Null means no department limit, and it is passed to the search request as is.
     */
    public Long departmentId;
    public String keyword = "";

    public static void start(Context context, String departmentId) {
        Intent intent = new Intent(context, DeviceSearchActivity.class);
        intent.putExtra(EXTRA_DEPARTMENT_ID, departmentId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String department = getIntent().getStringExtra(EXTRA_DEPARTMENT_ID);
        // A missing or empty extra leaves the search unscoped; any other value is parsed as a
        // number.
        departmentId = TextUtils.isEmpty(department) ? null : Long.valueOf(department);

        DeviceSearchItemViewBinder resultBinder = new DeviceSearchItemViewBinder(this);
        resultBinder.setOnItemClickListener((holder, device, position) -> openDevice(device));
        DeviceSearchRecordViewBinder recordBinder = new DeviceSearchRecordViewBinder(this);
        // Tapping a record puts its plate in the box. That fires the text watcher, which in turn
        // schedules a search for that plate.
        recordBinder.setOnItemClickListener((holder, record, position) -> searchEt.setText(record.getPlateNumber()));
        recordBinder.setOnItemEventListener((position, record) -> deleteRecord(record));
        SearchStatusItemViewBinder statusBinder = new SearchStatusItemViewBinder(this);
        // The status row's event clears every record, and clearRecords then reloads the record
        // list.
        statusBinder.setOnItemEventListener(this::clearRecords);
        adapter.register(DeviceVO.class, resultBinder);
        adapter.register(DeviceSearchRecord.class, recordBinder);
        adapter.register(SearchStatusItemVO.class, statusBinder);
        RecyclerView list = findViewById(R.id.rv_search);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        searchEt = findViewById(R.id.et_search);
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // Drops any search still waiting, so only the last input within
                // SEARCH_DELAY_MILLIS sends a request. For example, three letters typed quickly
                // send one search for the full text.
                handler.removeCallbacksAndMessages(null);
                // Clearing the box shows the records at once, with no delay.
                if (keyword.isEmpty()) {
                    showRecords();
                } else {
                    handler.postDelayed(() -> search(keyword), SEARCH_DELAY_MILLIS);
                }
            }
        });
        // Fills the list with records on first open, before any text is typed.
        showRecords();
    }

    public String userId() {
        return UserInfoHolder.instance.getUserInfo().getUserId();
    }

    public void show(List<?> rows) {
        items.clear();
        items.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    public void showRecords() {
        records.searchRecords(userId()).subscribe(new BaseObserver<List<DeviceSearchRecord>>(this) {
            @Override
            public void onSuccess(List<DeviceSearchRecord> data) {
                // Records arrive asynchronously. If the user has typed in the meantime, they are
                // dropped so that they cannot replace search results.
                if (!keyword.isEmpty()) {
                    return;
                }
                Items rows = new Items(data);
                // The delete-all row is added only when at least one record exists.
                if (!data.isEmpty()) {
                    rows.add(new SearchStatusItemVO(SearchStatusItemVO.Type.DELETE_RECORD));
                }
                show(rows);
            }
        });
    }

    public void search(final String text) {
        Items loading = new Items();
        loading.add(new SearchStatusItemVO(SearchStatusItemVO.Type.LOADING));
        // The loading row replaces whatever was shown until the reply arrives.
        show(loading);
        ApiProvider.deviceApi().getDevicesByDepartment(text, departmentId).subscribe(new BaseObserver<List<DeviceVO>>(this) {
            @Override
            public void onSuccess(List<DeviceVO> data) {
                // 只显示当前关键字的结果
                if (!text.equals(keyword)) {
                    return;
                }
                Items rows = new Items(data);
                // An empty result gets a no-result row, so the list is never blank after a search.
                if (data.isEmpty()) {
                    rows.add(new SearchStatusItemVO(SearchStatusItemVO.Type.NO_RESULT));
                }
                show(rows);
            }
        });
    }

    public void openDevice(DeviceVO device) {
        // The record is keyed by user and IMEI, and it carries the plate for display and the
        // current time as its update time.
        DeviceSearchRecord record = new DeviceSearchRecord(userId(), device.getImei());
        record.setPlateNumber(device.getPlateNumber());
        record.setUpdateTime(System.currentTimeMillis());
        // The insert is not awaited, so the details screen opens at once whatever the outcome of
        // the insert.
        records.insertRecord(record).subscribe();
        ViewDeviceActivity.startForDevice(this, device);
    }

    public void deleteRecord(DeviceSearchRecord record) {
        // The record list is loaded again only after the delete completes.
        records.deleteRecord(record).subscribe(this::showRecords);
    }

    public void clearRecords() {
        records.clearRecords().subscribe(this::showRecords);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending delayed search so that it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
