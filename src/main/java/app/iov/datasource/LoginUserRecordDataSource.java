package app.iov.datasource;

import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

import e.a.b_2;
import e.a.j_2;

/**
 * Storage for login user records; deleteUser matches records by their tel value.
 */
public interface LoginUserRecordDataSource {

    j_2<LoginUserRecord> loadCurrentUser();

    b_2 saveUser(LoginUserRecord record);

    b_2 deleteUser(String tel);

}
