/*
 * Holds the latest state of one tracked device: position, heading, speed, report times, battery
 * level, alarm details, its DeviceStatus and precomputed durations for display. Identity is the
 * imei alone: equals and hashCode ignore every other field, and two instances with null imei are
 * equal. The Parcel format is positional, writing dates as epoch milliseconds, status as its enum
 * ordinal and booleans as single bytes, with -1 standing for a null date or status; the Parcel
 * constructor must read fields back in that same order.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitor.android.iov.map.model.LatLng;

import java.util.Date;
import java.util.Objects;

/**
 * Simple JavaBean domain class
 */
public class DeviceVO implements Parcelable {
    public double altitude;

    public Date gpsTime;

	/**
	 * 心跳上报时刻
	 */
	public Date heartbeatTime;
	/**
	 * 行程上报时刻
	 */
	public Date tripTime;
    public float heading;

    public String imei;

    /**
     * Two positions are stored and parceled independently; no code in this class derives one from
     * the other.
     */
    public LatLng latLng;
    public LatLng originLatLng;

    public int locationType;

    public String plateNumber;

    public Date serverTime;

    public double speed;

    public String vin;

	public int lastPower;

	public boolean isMiniWireLess;

	public Date alarmTriggerTime;

	public String alarmTypeName;

	public boolean isWireless;

	/**
	 * 设备状态
	 */
	public DeviceStatus status;

	/**
	 * 离线时长，方便展示
	 */
	public long offlineTimeMillis;

	/**
	 * 停车时长，方便展示
	 */
	public long stopTimeMillis;

	/**
	 * 告警最新上报到现在的时间，方便展示
	 */
	public long alarmTimeMillis;

	/**
	 * 列表展示顺序
	 */
	public int no;

    /**
     * Leaves every field at its default: null objects, zero numbers, false flags.
     */
    public DeviceVO() {
    }

	/**
	 * Only imei is set, yet equals and hashCode look at nothing else, so such an instance matches
	 * any full record with the same imei in contains, indexOf or a hash lookup.
	 */
	public DeviceVO(final String imei) {
		this.imei = imei;
	}

	/**
	 * Objects.equals tolerates a null imei on either side, and the class check means a subclass
	 * instance never equals a plain DeviceVO.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DeviceVO deviceVO = (DeviceVO) o;
		return Objects.equals(imei, deviceVO.imei);
	}

	public long getAlarmTimeMillis() {
		return alarmTimeMillis;
	}

	public Date getAlarmTriggerTime() {
		return alarmTriggerTime;
	}

	public String getAlarmTypeName() {
		return alarmTypeName;
	}

    public double getAltitude() {
        return altitude;
    }

    public Date getGpsTime() {
        return gpsTime;
    }

    public float getHeading() {
        return heading;
    }

	public Date getHeartbeatTime() {
		return heartbeatTime;
	}

    public String getImei() {
        return imei;
    }

	public int getLastPower() {
		return lastPower;
	}

    public LatLng getLatLng() {
        return latLng;
    }

    public int getLocationType() {
        return locationType;
    }

	public int getNo() {
		return no;
	}

	public long getOfflineTimeMillis() {
		return offlineTimeMillis;
	}

	public LatLng getOriginLatLng() {
		return originLatLng;
	}

    public String getPlateNumber() {
        return plateNumber;
    }

    public Date getServerTime() {
        return serverTime;
    }

    public double getSpeed() {
        return speed;
    }

	public DeviceStatus getStatus() {
		return status;
	}

	public long getStopTimeMillis() {
		return stopTimeMillis;
	}

	public Date getTripTime() {
		return tripTime;
	}

    public String getVin() {
        return vin;
    }

	/**
	 * Hashes only imei, keeping it consistent with equals; a null imei hashes to one fixed value.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(imei);
	}

	public boolean isMiniWireLess() {
		return isMiniWireLess;
	}

	public boolean isWireless() {
		return isWireless;
	}

	public void setAlarmTimeMillis(final long alarmTimeMillis) {
		this.alarmTimeMillis = alarmTimeMillis;
	}

	public void setAlarmTriggerTime(final Date alarmTriggerTime) {
		this.alarmTriggerTime = alarmTriggerTime;
	}

	public void setAlarmTypeName(final String alarmTypeName) {
		this.alarmTypeName = alarmTypeName;
	}

    public void setAltitude(final double altitude) {
        this.altitude = altitude;
    }

    public void setGpsTime(final Date gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setHeading(final float heading) {
        this.heading = heading;
    }

	public void setHeartbeatTime(final Date heartbeatTime) {
		this.heartbeatTime = heartbeatTime;
	}

    public void setImei(final String imei) {
        this.imei = imei;
    }

	public void setLastPower(final int lastPower) {
		this.lastPower = lastPower;
	}

    public void setLatLng(final LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLocationType(final int locationType) {
        this.locationType = locationType;
    }

	public void setMiniWireLess(final boolean miniWireLess) {
		isMiniWireLess = miniWireLess;
	}

	public void setNo(final int no) {
		this.no = no;
	}

	public void setOfflineTimeMillis(final long offlineTimeMillis) {
		this.offlineTimeMillis = offlineTimeMillis;
	}

	public void setOriginLatLng(final LatLng originLatLng) {
		this.originLatLng = originLatLng;
	}

    public void setPlateNumber(final String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setServerTime(final Date serverTime) {
        this.serverTime = serverTime;
    }

    public void setSpeed(final double speed) {
        this.speed = speed;
    }

	public void setStatus(final DeviceStatus status) {
		this.status = status;
	}

	public void setStopTimeMillis(final long stopTimeMillis) {
		this.stopTimeMillis = stopTimeMillis;
	}

	public void setTripTime(final Date tripTime) {
		this.tripTime = tripTime;
	}

    public void setVin(final String vin) {
        this.vin = vin;
    }

	public void setWireless(final boolean wireless) {
		isWireless = wireless;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(this.altitude);
        // A Date 5000 ms after the epoch is written as 5000 and null as -1, so a real Date of
        // exactly -1 ms would come back as null.
        dest.writeLong(this.gpsTime != null ? this.gpsTime.getTime() : -1);
		dest.writeLong(this.heartbeatTime != null ? this.heartbeatTime.getTime() : -1);
		dest.writeLong(this.tripTime != null ? this.tripTime.getTime() : -1);
        dest.writeFloat(this.heading);
        dest.writeString(this.imei);
        // writeParcelable records the class name before the LatLng data, so the reader needs a
        // class loader that can find LatLng, which the constructor passes.
        dest.writeParcelable(this.latLng, flags);
        dest.writeParcelable(this.originLatLng, flags);
        dest.writeInt(this.locationType);
        dest.writeString(this.plateNumber);
        dest.writeLong(this.serverTime != null ? this.serverTime.getTime() : -1);
        dest.writeDouble(this.speed);
        dest.writeString(this.vin);
		dest.writeInt(this.lastPower);
		dest.writeByte(this.isMiniWireLess ? (byte) 1 : (byte) 0);
		dest.writeLong(this.alarmTriggerTime != null ? this.alarmTriggerTime.getTime() : -1);
		dest.writeString(this.alarmTypeName);
		dest.writeByte(this.isWireless ? (byte) 1 : (byte) 0);
		// Ordinals follow declaration order in DeviceStatus: OFFLINE 0, UNUSED 1, UN_TRIP 2,
		// DRIVING 3, STOP 4.
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
		dest.writeLong(this.offlineTimeMillis);
		dest.writeLong(this.stopTimeMillis);
		dest.writeLong(this.alarmTimeMillis);
		// no is written last, so a field added after it must be appended here and read last in the
		// constructor.
		dest.writeInt(this.no);
    }

    public DeviceVO(final Parcel in) {
        this.altitude = in.readDouble();
        {
            long tmpGpsTime = in.readLong();
            // -1 turns back into null; any other value becomes a new Date with that millisecond
            // time.
            this.gpsTime = tmpGpsTime == -1 ? null : new Date(tmpGpsTime);
        }
		{
			long tmpHeartbeatTime = in.readLong();
			this.heartbeatTime = tmpHeartbeatTime == -1 ? null : new Date(tmpHeartbeatTime);
		}
		{
			long tmpTripTime = in.readLong();
			this.tripTime = tmpTripTime == -1 ? null : new Date(tmpTripTime);
		}
        this.heading = in.readFloat();
        this.imei = in.readString();
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.originLatLng = in.readParcelable(LatLng.class.getClassLoader());
        this.locationType = in.readInt();
        this.plateNumber = in.readString();
        {
            long tmpServerTime = in.readLong();
            this.serverTime = tmpServerTime == -1 ? null : new Date(tmpServerTime);
        }
        this.speed = in.readDouble();
        this.vin = in.readString();
		this.lastPower = in.readInt();
		// Any nonzero byte reads as true.
		this.isMiniWireLess = in.readByte() != 0;
		{
			long tmpAlarmTriggerTime = in.readLong();
			this.alarmTriggerTime = tmpAlarmTriggerTime == -1 ? null : new Date(tmpAlarmTriggerTime);
		}
		this.alarmTypeName = in.readString();
		this.isWireless = in.readByte() != 0;
		int tmpStatus = in.readInt();
		// The ordinal indexes DeviceStatus.values(), so 3 comes back as DRIVING and -1 as null.
		this.status = tmpStatus == -1 ? null : DeviceStatus.values()[tmpStatus];
		this.offlineTimeMillis = in.readLong();
		this.stopTimeMillis = in.readLong();
		this.alarmTimeMillis = in.readLong();
		this.no = in.readInt();
	}

    /**
     * The Parcel framework looks up this static field by name to rebuild DeviceVO objects,
     * including arrays of them through newArray.
     */
    public static final Creator<DeviceVO> CREATOR = new Creator<DeviceVO>() {
        @Override
        public DeviceVO createFromParcel(final Parcel source) {
            return new DeviceVO(source);
        }

        @Override
        public DeviceVO[] newArray(final int size) {
            return new DeviceVO[size];
        }
    };
}
