/*
 * Holds the signed-in user's profile: id, phone, name and the department id and name.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 用户信息
 */
public class UserVO {
    /**
     * The user id is a String while departmentId is a long; TransferCarVO keeps its departmentId
     * as a String, so comparing the two needs a conversion.
     */
    public String userId;
    public String tel;
    public String userName;
    public long departmentId;
    public String departmentName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
