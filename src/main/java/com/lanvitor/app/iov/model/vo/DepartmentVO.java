/*
 * Models one department as a node in a tree and flattens a nested tree into a depth-first list.
 * getItemsByDepartment walks the children lists and stamps each node with its parent, a
 * comma-joined id path in index and a depth in level. needShow later climbs those parent links and
 * reads isExpanded to decide visibility. Equality and hashing use only id. Parceling carries the
 * parent chain but not the children list, so a node read from a parcel has null children.
 */
package com.lanvitor.app.iov.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Simple JavaBean domain class
 */
public class DepartmentVO implements Parcelable {

    public String createTime;

    public long createUserId;

    public String id;

    public String name;

    public int type;

    public int status;

    public long deviceNumber;

    public String updateTime;

    public long updateUserId;

    public DepartmentVO parentDepartment;

    public List<DepartmentVO> children;

    /**
     * Both flags start true, so a freshly built tree is fully expanded and visible until a setter
     * changes them; needShow reads only isExpanded.
     */
    public boolean isExpanded = true;
    public boolean isShow = true;

    /**
     * index stays null and level stays 0 until getItemsByDepartment fills them; index is the path
     * of ids from the root to this node.
     */
    public String index;
    public int level;

    public DepartmentVO() {
    }

    public DepartmentVO(final String id) {
        this.id = id;
    }

    /**
     * Returns this node followed by all its descendants in pre-order, mutating each node on the
     * way; a null parent marks a root. Example: root "1" with child "5", which has child "9",
     * yields [1, 5, 9] with index "1", "1,5", "1,5,9" and level 1, 2, 3. A node is stamped before
     * its children are visited, so the parent's index is always set when a child reads it.
     */
    public static List<DepartmentVO> getItemsByDepartment(DepartmentVO departmentVO, DepartmentVO parent) {
        List<DepartmentVO> items = new ArrayList<>();
        if (parent != null) {
            departmentVO.setParentDepartment(parent);
            departmentVO.setIndex(parent.getIndex() + "," + departmentVO.getId());
        } else {
            departmentVO.setParentDepartment(null);
            departmentVO.setIndex(departmentVO.getId());
        }
        // level is the number of comma-separated parts of index, which matches the number of ids
        // on the path only while no id itself contains a comma.
        departmentVO.setLevel(departmentVO.getIndex().split(",").length);
        items.add(departmentVO);

        // A null or empty children list ends the recursion at this node.
        if (departmentVO.getChildren() != null && !departmentVO.getChildren().isEmpty()) {
            for (DepartmentVO child : departmentVO.getChildren()) {
                items.addAll(getItemsByDepartment(child, departmentVO));
            }
        }

        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DepartmentVO that = (DepartmentVO) o;
        // Requires id on this object to be non-null; the other object's id may be null.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public List<DepartmentVO> getChildren() {
        return children;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public long getDeviceNumber() {
        return deviceNumber;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public DepartmentVO getParentDepartment() {
        return parentDepartment;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUpdateUserId() {
        return updateUserId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * True when every ancestor from the direct parent up to and including departmentVO is
     * expanded; ancestors are compared by reference, not equals. This node must have a parent and
     * departmentVO must lie on its parent chain, because each step dereferences the next parent.
     * Example: for 9 under 5 under 1, needShow(1) is true only if 5 and 1 are both expanded.
     */
    public boolean needShow(final DepartmentVO departmentVO) {
        if (!this.getParentDepartment().isExpanded()) {
            return false;
        }
        if (this.getParentDepartment() == departmentVO) {
            return true;
        }
        return this.getParentDepartment().needShow(departmentVO);
    }

    public void setChildren(final List<DepartmentVO> children) {
        this.children = children;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(final long createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeviceNumber(final long deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setExpanded(final boolean expanded) {
        isExpanded = expanded;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIndex(final String index) {
        this.index = index;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setParentDepartment(final DepartmentVO parentDepartment) {
        this.parentDepartment = parentDepartment;
    }

    public void setShow(final boolean show) {
        isShow = show;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(final long updateUserId) {
        this.updateUserId = updateUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.createTime);
        dest.writeLong(this.createUserId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeLong(this.deviceNumber);
        dest.writeString(this.updateTime);
        dest.writeLong(this.updateUserId);
        // The parent is written through its own writeToParcel, so the whole ancestor chain is
        // nested in the parcel and the reader gets new parent objects.
        dest.writeParcelable(this.parentDepartment, flags);
        dest.writeByte((byte) (this.isExpanded ? 1 : 0));
        dest.writeByte((byte) (this.isShow ? 1 : 0));
        dest.writeString(this.index);
        dest.writeInt(this.level);
    }

    public DepartmentVO(final Parcel in) {
        this.createTime = in.readString();
        this.createUserId = in.readLong();
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.deviceNumber = in.readLong();
        this.updateTime = in.readString();
        this.updateUserId = in.readLong();
        // Reads follow the exact order of writeToParcel; changing one side alone misaligns every
        // later field.
        this.parentDepartment = in.readParcelable(DepartmentVO.class.getClassLoader());
        this.isExpanded = in.readByte() != 0;
        this.isShow = in.readByte() != 0;
        this.index = in.readString();
        this.level = in.readInt();
    }

    public static final Creator<DepartmentVO> CREATOR = new Creator<DepartmentVO>() {
        @Override
        public DepartmentVO createFromParcel(final Parcel source) {
            return new DepartmentVO(source);
        }

        @Override
        public DepartmentVO[] newArray(final int size) {
            return new DepartmentVO[size];
        }
    };

}
