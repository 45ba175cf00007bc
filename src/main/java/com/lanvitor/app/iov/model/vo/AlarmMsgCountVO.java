/*
 * Unread and total alarm counts for one alarm type, with the type's name and its latest trigger
 * time. Equality and hashing use typeId alone, so in sets, maps or indexOf lookups two entries for
 * the same type count as one however their counts differ. The object is Parcelable and writes its
 * fields in a fixed order that the Parcel constructor reads back.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * 报警消息数量
 * */
public class AlarmMsgCountVO implements Parcelable {

    /**
     * 报警信息总数
     * */
    public long msgTotal;

    /**
     * 未读报警信息总数
     * */
    public long msgUnreadTotal;

    /**
     * 报警类型Id
     * */
    public long typeId;

    /**
     * 报警类型名称
     * */
    public String typeName;

    /**
     * 最新一条报警触发时间
     * */
    public Date latestTriggerTime;

    public AlarmMsgCountVO() {
    }

    /**
     * Builds a lookup key: since equals checks only typeId, new AlarmMsgCountVO(5) matches any
     * entry whose typeId is 5.
     */
    public AlarmMsgCountVO(long typeId) {
        this.typeId = typeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never equals this class even with the
        // same typeId.
        if (o == null || AlarmMsgCountVO.class != o.getClass()) return false;
        AlarmMsgCountVO that = (AlarmMsgCountVO) o;
        return typeId == that.typeId;
    }

    public Date getLatestTriggerTime() {
        return latestTriggerTime;
    }

    public long getMsgTotal() {
        return msgTotal;
    }

    public long getMsgUnreadTotal() {
        return msgUnreadTotal;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always land in the
        // same hash bucket.
        return Objects.hash(typeId);
    }

    public void setLatestTriggerTime(Date latestTriggerTime) {
        this.latestTriggerTime = latestTriggerTime;
    }

    public void setMsgTotal(long msgTotal) {
        this.msgTotal = msgTotal;
    }

    public void setMsgUnreadTotal(long msgUnreadTotal) {
        this.msgUnreadTotal = msgUnreadTotal;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.msgTotal);
        dest.writeLong(this.msgUnreadTotal);
        dest.writeLong(this.typeId);
        dest.writeString(this.typeName);
        // A null date is written as -1 and the reader turns -1 back into null, so this long slot
        // is present in every parcel.
        dest.writeLong(latestTriggerTime != null ? latestTriggerTime.getTime() : -1);
    }

    public AlarmMsgCountVO(Parcel in) {
        this.msgTotal = in.readLong();
        this.msgUnreadTotal = in.readLong();
        this.typeId = in.readLong();
        this.typeName = in.readString();
        long tmpLatestTriggerTime = in.readLong();
        this.latestTriggerTime = tmpLatestTriggerTime == -1 ? null : new Date(tmpLatestTriggerTime);
    }

    public static final Creator<AlarmMsgCountVO> CREATOR = new Creator<AlarmMsgCountVO>() {
        @Override
        public AlarmMsgCountVO createFromParcel(Parcel source) {
            return new AlarmMsgCountVO(source);
        }

        @Override
        public AlarmMsgCountVO[] newArray(int size) {
            return new AlarmMsgCountVO[size];
        }
    };
}
