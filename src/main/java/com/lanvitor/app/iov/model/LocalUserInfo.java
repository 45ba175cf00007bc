/*
 * Saves one user's session details (id, name, token, phone number and department) as key-value
 * entries in a PrefsStore file, and rebuilds them into a plain object. readFromSp and write use
 * the same file name and key constants, so a key changed in one place must match the other or
 * saved values can no longer be found. After write(null) clears the store, readFromSp returns an
 * object holding empty strings and a zero department id, not null.
 */
package com.lanvitor.app.iov.model;

import com.lanvitor.app.iov.App;

import app.util.PrefsStore;

public class LocalUserInfo {
    public static final String FILE_NAME = "local_user";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_TEL = "tel";
    public static final String KEY_DEPARTMENT_ID = "department_id";
    public static final String KEY_DEPARTMENT_NAME = "department_name";

    public String userId;
    public String userName;
    public String token;
    public String tel;
    public long departmentId;
    public String departmentName;

    /**
     * Never returns null. Each missing key falls back to its default, so when nothing is saved
     * every string field is empty and departmentId is 0L.
     */
    public static LocalUserInfo readFromSp() {
        PrefsStore preferences = PrefsStore.getInstance(App.context, FILE_NAME);
        LocalUserInfo userInfo = new LocalUserInfo();
        String userId = preferences.getString(KEY_USER_ID, "");
        userInfo.setUserId(userId);
        String userName = preferences.getString(KEY_USER_NAME, "");
        userInfo.setUserName(userName);
        String token = preferences.getString(KEY_TOKEN, "");
        userInfo.setToken(token);
        String tel = preferences.getString(KEY_TEL, "");
        userInfo.setTel(tel);
        long departmentId = preferences.getLong(KEY_DEPARTMENT_ID, 0L);
        userInfo.setDepartmentId(departmentId);
        String departmentName = preferences.getString(KEY_DEPARTMENT_NAME, "");
        userInfo.setDepartmentName(departmentName);
        return userInfo;
    }

    public static void write(LocalUserInfo userInfo) {
        PrefsStore preferences = PrefsStore.getInstance(App.context, FILE_NAME);
        // A null user is the reset path: the store is cleared and no field is written.
        if (userInfo == null) {
            preferences.clear();
            return;
        }
        preferences.putString(KEY_USER_ID, userInfo.getUserId());
        preferences.putString(KEY_USER_NAME, userInfo.getUserName());
        preferences.putString(KEY_TEL, userInfo.getTel());
        preferences.putString(KEY_TOKEN, userInfo.getToken());
        // This must stay a long write, because readFromSp reads the same key back with getLong.
        preferences.putLong(KEY_DEPARTMENT_ID, userInfo.getDepartmentId());
        preferences.putString(KEY_DEPARTMENT_NAME, userInfo.getDepartmentName());
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
