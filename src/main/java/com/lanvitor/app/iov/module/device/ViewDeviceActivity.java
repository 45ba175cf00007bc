/*
 * Shows a device's details screen. The device from the launch intent sets the title and the share
 * action, and the shared action row is bound without its details button. A details request then
 * fills a recycler list of section labels and label/value rows. showDetails rebuilds that list and
 * adds the car section only when the reply includes a car.
 */
package com.lanvitor.app.iov.module.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.DeviceDetailsItem;
import com.lanvitor.app.iov.model.bo.DeviceLabelItem;
import com.lanvitor.app.iov.model.vo.CarVO;
import com.lanvitor.app.iov.model.vo.DeviceDetailsVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.device.adapter.DeviceDetailsItemViewBinder;
import com.lanvitor.app.iov.module.device.adapter.DeviceLabelItemViewBinder;

import app.iov.api.ApiProvider;
import app.util.DateKt;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import network.observer.BaseObserver;

/**
 * 设备详情：设备信息与车辆信息，以及设备的功能入口
 */
public class ViewDeviceActivity extends BaseActivity {

    public static final String EXTRA_DEVICE = "com.lanvitor.app.iov.extra_device";

    public final Items items = new Items();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    public DeviceVO device;

    public static void startForDevice(Context context, DeviceVO device) {
        Intent intent = new Intent(context, ViewDeviceActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        ((IovTopBar) findViewById(R.id.top_bar)).setTitleText(device.getPlateNumber());
        ((IovTopBar) findViewById(R.id.top_bar)).setOnRightClickListener(v -> DeviceShare.shareLocation(this, device));
        adapter.register(DeviceDetailsItem.class, new DeviceDetailsItemViewBinder(this));
        adapter.register(DeviceLabelItem.class, new DeviceLabelItemViewBinder(this));
        RecyclerView list = findViewById(R.id.rv_details);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ViewGroup entrances = findViewById(R.id.layout_entrances);
        // this is the details screen: its row leaves out 详情
        entrances.removeView(entrances.findViewById(R.id.btn_device_details));
        DeviceEntrances.bind(entrances, device);
        // The details request is keyed by IMEI, and the list stays empty until it succeeds.
        ApiProvider.deviceApi().getDeviceDetails(device.getImei()).subscribe(new BaseObserver<DeviceDetailsVO>(this, this) {
            @Override
            public void onSuccess(DeviceDetailsVO details) {
                showDetails(details);
            }
        });
    }

    /**
     * Rebuilds the list each time from a device label, six device rows and, when a car is present,
     * a car label and six car rows. A reply with a car therefore gives fourteen items, and one
     * without gives seven.
     */
    public void showDetails(DeviceDetailsVO details) {
        items.clear();
        items.add(new DeviceLabelItem(getString(R.string.device_details_info)));
        items.add(new DeviceDetailsItem(getString(R.string.device_details_imei), details.getImei()));
        // A null model object shows as an empty value instead of failing on the nested call.
        items.add(new DeviceDetailsItem(getString(R.string.device_details_model), details.getModel() == null ? "" : details.getModel().getModel()));
        items.add(new DeviceDetailsItem(getString(R.string.device_details_sim), details.getSimNumber()));
        items.add(new DeviceDetailsItem(getString(R.string.device_details_department), details.getDepartmentName()));
        items.add(new DeviceDetailsItem(getString(R.string.device_details_effect_time), DateKt.formatOrEmpty(details.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        // A null or empty remark shows a placeholder string instead of a blank value.
        items.add(new DeviceDetailsItem(getString(R.string.device_details_remark),
                TextUtils.isEmpty(details.getRemark()) ? getString(R.string.device_empty_remark) : details.getRemark()));
        CarVO car = details.getCar();
        if (car != null) {
            items.add(new DeviceLabelItem(getString(R.string.car_details)));
            items.add(new DeviceDetailsItem(getString(R.string.car_details_plate_number), car.getPlateNumber()));
            items.add(new DeviceDetailsItem(getString(R.string.car_details_vin), car.getVin()));
            items.add(new DeviceDetailsItem(getString(R.string.car_details_type), car.getType()));
            items.add(new DeviceDetailsItem(getString(R.string.car_details_color), car.getColor()));
            items.add(new DeviceDetailsItem(getString(R.string.car_details_owner_name), car.getOwnerName()));
            // The owner phone is the only car row labelled with a device string, the contact
            // label.
            items.add(new DeviceDetailsItem(getString(R.string.device_details_contact), car.getOwnerPhone()));
        }
        // A single refresh runs after all rows are in place.
        adapter.notifyDataSetChanged();
    }
}
