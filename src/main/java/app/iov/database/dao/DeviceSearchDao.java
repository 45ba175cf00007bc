package app.iov.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import java.util.List;

/**
 * 搜索历史 DAO
 */
@Dao
public interface DeviceSearchDao {

    /**
     * 插入或替换记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceSearchRecord record);

    /**
     * 删除记录
     */
    @Delete
    void delete(DeviceSearchRecord record);

    /**
     * 根据用户 ID 查询所有记录
     */
    @Query("SELECT * FROM device_search WHERE user_id = :userId ORDER BY update_time DESC")
    List<DeviceSearchRecord> getByUserId(String userId);

    /**
     * 删除所有记录
     */
    @Query("DELETE FROM device_search")
    void deleteAll();
}
