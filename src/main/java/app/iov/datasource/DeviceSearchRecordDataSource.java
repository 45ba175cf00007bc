/*
 * Declares device search record storage as RxJava sources: insert, delete one, clear all as
 * Completables, and an Observable of records for a user id.
 */
package app.iov.datasource;

import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface DeviceSearchRecordDataSource {

    Completable insertRecord(DeviceSearchRecord record);

    Completable deleteRecord(DeviceSearchRecord record);

    Completable clearRecords();

    Observable<List<DeviceSearchRecord>> searchRecords(String userId);

}
