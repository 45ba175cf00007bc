package com.lanvitor.app.iov.database.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 记住的登录账号
 */
@Entity(tableName = "login_user")
public class LoginUserRecord {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "tel")
    public final String tel;

    @ColumnInfo(name = "password")
    public String password;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    public LoginUserRecord(@NonNull String tel) {
        this.tel = tel;
    }

    @NonNull
    public String getTel() {
        return tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
