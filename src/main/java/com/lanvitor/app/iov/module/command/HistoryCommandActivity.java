/*
 * Lists a device's past commands in a flat recycler list. Each command becomes a spacing value
 * followed by four label/value rows, and the multi-type adapter picks a binder by each item's
 * class. The device comes from the launch intent, and its IMEI keys the single fetch made in
 * onCreate.
 */
package com.lanvitor.app.iov.module.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.iov.widget.recyclerview.adapter.CommonSpaceItemViewBinder;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.CommandDetailsItem;
import com.lanvitor.app.iov.model.vo.CommandVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.command.adapter.CommandDetailsItemViewBinder;

import java.util.List;

import app.ext.DimensionKt;
import app.iov.api.ApiProvider;
import app.util.DateKt;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import network.observer.BaseObserver;

/**
 * 设备的历史指令：每条指令的类型、状态（按状态着色）、时间和操作人
 */
public class HistoryCommandActivity extends BaseActivity {

    public static final String EXTRA_DEVICE = "com.lanvitor.app.iov.extra_device";

    public final Items items = new Items();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    public DeviceVO device;

    public static void start(Context context, DeviceVO device) {
        Intent intent = new Intent(context, HistoryCommandActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_command;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        adapter.register(CommandDetailsItem.class, new CommandDetailsItemViewBinder(this));
        // Float items go to the space binder; showCommands adds one such value before each command
        // to separate the groups.
        adapter.register(Float.class, new CommonSpaceItemViewBinder(this));
        RecyclerView list = findViewById(R.id.rv_command);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ApiProvider.commandApi().getCommands(device.getImei()).subscribe(new BaseObserver<List<CommandVO>>(this, this) {
            @Override
            public void onSuccess(List<CommandVO> commands) {
                showCommands(commands);
            }
        });
    }

    /**
     * Rebuilds the whole list from scratch: it clears items, appends five entries per command and
     * refreshes once. For example, three commands give fifteen items. An empty list leaves the
     * recycler empty with no placeholder row.
     */
    public void showCommands(List<CommandVO> commands) {
        items.clear();
        for (CommandVO command : commands) {
            // Eight dp converted to pixels as a Float, placed ahead of the command's rows.
            items.add(DimensionKt.dpToPxFloat(8));
            items.add(new CommandDetailsItem(getString(R.string.command_type), command.getTypeDesc()));
            // The status row takes both its text and its colour from the command's status kit, so
            // the label and tint always come from the same status.
            items.add(new CommandDetailsItem(getString(R.string.command_status),
                    getString(command.getStatusKit().textRes), command.getStatusKit().colorRes));
            items.add(new CommandDetailsItem(getString(R.string.command_create_time), DateKt.formatOrEmpty(command.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            items.add(new CommandDetailsItem(getString(R.string.command_operator_name), command.getOperatorName()));
        }
        // A full refresh is needed because items was changed directly rather than through the
        // adapter.
        adapter.notifyDataSetChanged();
    }
}
