package com.lanvitor.app.iov.model.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打开部门设备列表时带上的部门
 */
public class DepartmentExtra implements Parcelable {

    public final String id;
    public final String name;

    public DepartmentExtra(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    /**
     * Fields are read back in the order writeToParcel wrote them: id first, then name.
     */
    public static final Creator<DepartmentExtra> CREATOR = new Creator<DepartmentExtra>() {
        @Override
        public DepartmentExtra createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString always lands in id
            // and the second in name.
            return new DepartmentExtra(source.readString(), source.readString());
        }

        @Override
        public DepartmentExtra[] newArray(int size) {
            return new DepartmentExtra[size];
        }
    };
}
