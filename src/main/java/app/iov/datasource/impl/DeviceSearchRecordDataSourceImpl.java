/*
 * Implements device search record storage on the device search DAO, wrapping each DAO call in a
 * lazy RxJava source. One instance is built in the nested holder class from the app database's
 * DAO, and DataSourceProvider returns that instance.
 */
package app.iov.datasource.impl;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.database.room.AppDatabase;
import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import app.iov.database.dao.DeviceSearchDao;
import app.iov.datasource.DeviceSearchRecordDataSource;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Wraps the device search DAO so each call runs off the calling thread and reports back on the
 * main thread (AndroidSchedulers.mainThread()).
 */
public class DeviceSearchRecordDataSourceImpl implements DeviceSearchRecordDataSource {

    /**
     * Set once in the constructor and called from an io scheduler thread by every operation.
     */
    public final DeviceSearchDao dao;

    /**
     * Public, so an instance can be built around any DAO; getInstance ignores this and returns the
     * holder's instance.
     */
    public DeviceSearchRecordDataSourceImpl(DeviceSearchDao dao) {
        this.dao = dao;
    }

    public static DeviceSearchRecordDataSourceImpl getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public Completable insertRecord(DeviceSearchRecord record) {
        // The insert runs only once the returned Completable is subscribed to; building it alone writes
        // nothing.
        return Completable.fromAction(() -> dao.insert(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deleteRecord(DeviceSearchRecord record) {
        // As with insertRecord, nothing is deleted until subscription; an exception from the DAO
        // arrives as onError on the main thread.
        return Completable.fromAction(() -> dao.delete(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable clearRecords() {
        // Clears through dao.deleteAll, which takes no user id, unlike searchRecords.
        return Completable.fromAction(dao::deleteAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<DeviceSearchRecord>> searchRecords(String userId) {
        // Emits the DAO's list as one item, then completes; a null return from the DAO reaches
        // subscribers as a NullPointerException error rather than an item.
        return Observable.fromCallable(() -> dao.getByUserId(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class SingletonHolder {
        /**
         * Created when the JVM first initializes this holder class, once and thread-safely;
         * App.context must already be set by then.
         */
        public static final DeviceSearchRecordDataSourceImpl instance = new DeviceSearchRecordDataSourceImpl(AppDatabase.getInstance(App.context).deviceSearchDao());

        public static DeviceSearchRecordDataSourceImpl getInstance() {
            return instance;
        }
    }
}
