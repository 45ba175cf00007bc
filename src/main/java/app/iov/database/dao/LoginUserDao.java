package app.iov.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

/**
 * 登录用户 DAO
 */
@Dao
public interface LoginUserDao {

    /**
     * 获取最后一条登录记录
     */
    @Query("SELECT * FROM login_user ORDER BY update_time DESC LIMIT 1")
    LoginUserRecord getLatestUser();

    /**
     * 插入或替换登录记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LoginUserRecord record);

    /**
     * 删除指定手机号的记录
     */
    @Query("DELETE FROM login_user WHERE tel = :tel")
    void deleteByTel(String tel);
}
