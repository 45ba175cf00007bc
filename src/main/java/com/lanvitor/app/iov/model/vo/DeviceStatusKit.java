/*
 * Bundles the display resources for one device state: a color value, a map marker Bitmap, drawable
 * ids for the list and plate indicators, and a label string id. Each of the five shared constants
 * decodes its own Bitmap, so UNUSED and OFFLINE hold separate copies of the same marker image, and
 * UN_TRIP reuses the STOP drawables and marker with the offline color. All fields are public and
 * have setters, so changing a shared constant changes it for every holder. Parceling carries the
 * Bitmap pixels and produces a new object.
 */
package com.lanvitor.app.iov.model.vo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.R;

/**
 * Display resources for each device state. The shared constants decode their bitmaps from App.instance
 * resources when the class loads, so that field must be set before this class is first touched.
 */
public class DeviceStatusKit implements Parcelable {

    /**
     * 行驶中
     */
    public static final DeviceStatusKit DRIVING = new DeviceStatusKit(R.color.status_driving, BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_map_car_driving),
            R.drawable.ic_device_list_driving,
            R.drawable.ic_plate_driving,
            R.string.devices_status_driving);
    /**
     * 停车中
     */
    public static final DeviceStatusKit STOP = new DeviceStatusKit(R.color.status_stop, BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_map_car_stop),
            R.drawable.ic_device_list_stop,
            R.drawable.ic_plate_stop,
            R.string.devices_status_stop);
    /**
     * 离线
     */
    public static final DeviceStatusKit OFFLINE = new DeviceStatusKit(R.color.status_offline, BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_map_car_offline),
            R.drawable.ic_device_list_offline,
            R.drawable.ic_plate_offline,
            R.string.devices_status_offline);

    /**
     * 未激活
     */
    public static final DeviceStatusKit UNUSED = new DeviceStatusKit(R.color.status_unused, BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_map_car_offline),
            R.drawable.ic_device_list_unused,
            R.drawable.ic_plate_unused,
            R.string.devices_status_unused);

    /**
     * 未行駛
     */
    public static final DeviceStatusKit UN_TRIP = new DeviceStatusKit(R.color.status_offline, BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.ic_map_car_stop),
            R.drawable.ic_device_list_stop,
            R.drawable.ic_plate_stop,
            R.string.devices_status_un_trip);

    /**
     * The shared constants pass R.color resource ids here, so the value has to be resolved through
     * resources before it is drawn as a color.
     */
    @ColorInt
    public int colorRes;
    /**
     * Each constant decodes its Bitmap once during class initialization and keeps it for the life
     * of the class; a failed decode leaves null here.
     */
    public Bitmap mapCarBitmap;
    @DrawableRes
    public int deviceListIndicator;
    @DrawableRes
    public int devicePlateNumberIndicator;
    @StringRes
    public int textRes;

    /**
     * Stores all five values as given; the Bitmap is held by reference, not copied.
     */
    public DeviceStatusKit(@ColorInt final int colorRes, final Bitmap mapCarBitmap, @DrawableRes final int deviceListIndicator, @DrawableRes final int devicePlateNumberIndicator, @StringRes final int textRes) {
        this.colorRes = colorRes;
        this.mapCarBitmap = mapCarBitmap;
        this.deviceListIndicator = deviceListIndicator;
        this.devicePlateNumberIndicator = devicePlateNumberIndicator;
        this.textRes = textRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getDeviceListIndicator() {
        return deviceListIndicator;
    }

    public int getDevicePlateNumberIndicator() {
        return devicePlateNumberIndicator;
    }

    public Bitmap getMapCarBitmap() {
        return mapCarBitmap;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setColorRes(final int colorRes) {
        this.colorRes = colorRes;
    }

    public void setDeviceListIndicator(final int deviceListIndicator) {
        this.deviceListIndicator = deviceListIndicator;
    }

    public void setDevicePlateNumberIndicator(final int devicePlateNumberIndicator) {
        this.devicePlateNumberIndicator = devicePlateNumberIndicator;
    }

    public void setMapCarBitmap(final Bitmap mapCarBitmap) {
        this.mapCarBitmap = mapCarBitmap;
    }

    public void setTextRes(final int textRes) {
        this.textRes = textRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.colorRes);
        // Bitmap is Parcelable, so its pixel data goes into the parcel; a null Bitmap is written
        // as a null marker and read back as null.
        dest.writeParcelable(this.mapCarBitmap, flags);
        dest.writeInt(this.deviceListIndicator);
        dest.writeInt(this.devicePlateNumberIndicator);
        dest.writeInt(this.textRes);
    }

    /**
     * Reads in the same order writeToParcel writes. The result is a new kit, never one of the
     * shared constants, so a reference check against DRIVING or the others fails after a parcel
     * round trip.
     */
    public DeviceStatusKit(final Parcel in) {
        this.colorRes = in.readInt();
        this.mapCarBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.deviceListIndicator = in.readInt();
        this.devicePlateNumberIndicator = in.readInt();
        this.textRes = in.readInt();
    }

    public static final Creator<DeviceStatusKit> CREATOR = new Creator<DeviceStatusKit>() {
        @Override
        public DeviceStatusKit createFromParcel(final Parcel source) {
            return new DeviceStatusKit(source);
        }

        @Override
        public DeviceStatusKit[] newArray(final int size) {
            return new DeviceStatusKit[size];
        }
    };
}
