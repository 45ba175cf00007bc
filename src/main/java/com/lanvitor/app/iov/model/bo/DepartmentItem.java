/*
 * Holds one department node in flat form for a tree list, with its level, an expansion flag and
 * whether it has children. from builds it from a DepartmentVO. writeToParcel and the Parcel
 * constructor, reached through CREATOR, carry it between Android components.
 */
package com.lanvitor.app.iov.model.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvitor.app.iov.model.vo.DepartmentVO;

public class DepartmentItem implements Parcelable {
    public final String id;
    public final String name;
    public final long deviceNumber;
    public final int level;
    public final boolean isExpanded;
    public boolean hasChildren;

    public DepartmentItem(String id, String name, long deviceNumber, int level, boolean isExpanded, boolean hasChildren) {
        this.id = id;
        this.name = name;
        this.deviceNumber = deviceNumber;
        this.level = level;
        this.isExpanded = isExpanded;
        this.hasChildren = hasChildren;
    }

    /**
     * hasChildren comes from the VO's child list: an empty list gives false, and one or more
     * children give true. That list must not be null here.
     */
    public static DepartmentItem from(DepartmentVO departmentVO) {
        return new DepartmentItem(
                departmentVO.getId(),
                departmentVO.getName(),
                departmentVO.getDeviceNumber(),
                departmentVO.getLevel(),
                departmentVO.isExpanded(),
                !departmentVO.getChildren().isEmpty()
        );
    }

    /**
     * Android's Parcelable mechanism uses CREATOR to rebuild instances, and it hands each one to
     * the Parcel constructor.
     */
    public static final Creator<DepartmentItem> CREATOR = new Creator<DepartmentItem>() {
        @Override
        public DepartmentItem createFromParcel(Parcel in) {
            return new DepartmentItem(in);
        }

        @Override
        public DepartmentItem[] newArray(int size) {
            return new DepartmentItem[size];
        }
    };

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: two strings, a long, an int,
        // then two flag bytes.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeLong(this.deviceNumber);
        dest.writeInt(this.level);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasChildren ? (byte) 1 : (byte) 0);
    }

    public DepartmentItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.deviceNumber = in.readLong();
        this.level = in.readInt();
        this.isExpanded = in.readByte() != 0;
        this.hasChildren = in.readByte() != 0;
    }
}
