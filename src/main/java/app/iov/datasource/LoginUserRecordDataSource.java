/*
 * Declares login user record storage as RxJava sources: load the current user, save a record,
 * delete by tel.
 */
package app.iov.datasource;

import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface LoginUserRecordDataSource {

    Observable<LoginUserRecord> loadCurrentUser();

    Completable saveUser(LoginUserRecord record);

    Completable deleteUser(String tel);

}
