package com.lanvitor.app.iov.database.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

import app.iov.database.dao.DeviceSearchDao;
import app.iov.database.dao.DeviceSearchDaoImpl;
import app.iov.database.dao.LoginUserDao;
import app.iov.database.dao.LoginUserDaoImpl;

/**
 * 本地数据库：登录记录与设备搜索记录
 */
@Database(entities = {LoginUserRecord.class, DeviceSearchRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    private LoginUserDao loginUserDao;

    private DeviceSearchDao deviceSearchDao;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "iov.db").build();
                }
            }
        }
        return instance;
    }

    public synchronized LoginUserDao loginUserDao() {
        if (loginUserDao == null) {
            loginUserDao = new LoginUserDaoImpl(this);
        }
        return loginUserDao;
    }

    public synchronized DeviceSearchDao deviceSearchDao() {
        if (deviceSearchDao == null) {
            deviceSearchDao = new DeviceSearchDaoImpl(this);
        }
        return deviceSearchDao;
    }
}
