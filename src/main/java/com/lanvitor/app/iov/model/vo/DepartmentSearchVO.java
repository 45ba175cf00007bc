/*
 * Flat department record with its own id and name plus a parent id and parent name, exposed
 * through public fields and accessors. It is not Parcelable and does not override equals, so
 * instances compare by reference.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 部门搜索实体
 */
public class DepartmentSearchVO {

    public long departmentId;
    public String departmentName;
    /**
     * Stored as a plain long; when unset it defaults to 0, like departmentId.
     */
    public long departmentParent;
    public String parentDepartmentName;

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public long getDepartmentParent() {
        return departmentParent;
    }

    public String getParentDepartmentName() {
        return parentDepartmentName;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentParent(long departmentParent) {
        this.departmentParent = departmentParent;
    }

    public void setParentDepartmentName(String parentDepartmentName) {
        this.parentDepartmentName = parentDepartmentName;
    }
}
