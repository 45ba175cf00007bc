package app.iov.datasource.impl;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.database.room.AppDatabase;
import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import app.iov.database.dao.DeviceSearchDao;
import app.iov.datasource.DeviceSearchRecordDataSource;

import e.a.b_2;
import e.a.j_2;

import java.util.List;

/**
 * Wraps the device search DAO so each call runs off the calling thread and reports back on the
 * thread given by e.a.r.b.a_2.a().
 */
public class DeviceSearchRecordDataSourceImpl implements DeviceSearchRecordDataSource {

    public final DeviceSearchDao dao;

    public DeviceSearchRecordDataSourceImpl(DeviceSearchDao dao) {
        this.dao = dao;
    }

    /**
     * Always returns the one shared instance held in SingletonHolder.
     */
    public static DeviceSearchRecordDataSourceImpl getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public b_2 insertRecord(DeviceSearchRecord record) {
        // The insert runs only once the returned b_2 is subscribed to; building it alone writes
        // nothing.
        return b_2.c(() -> dao.insert(record))
                .g(e.a.z.a_2.b())
                .d(e.a.r.b.a_2.a());
    }

    @Override
    public b_2 deleteRecord(DeviceSearchRecord record) {
        return b_2.c(() -> dao.delete(record))
                .g(e.a.z.a_2.b())
                .d(e.a.r.b.a_2.a());
    }

    @Override
    public b_2 clearRecords() {
        return b_2.c(dao::deleteAll)
                .g(e.a.z.a_2.b())
                .d(e.a.r.b.a_2.a());
    }

    @Override
    public j_2<List<DeviceSearchRecord>> searchRecords(String userId) {
        // The query runs again for each subscriber, so two subscribers read the DAO twice.
        return j_2.A(() -> dao.getByUserId(userId))
                .T(e.a.z.a_2.b())
                .K(e.a.r.b.a_2.a());
    }

    public static class SingletonHolder {
        /**
         * Built on first use of SingletonHolder, so App.context must be set before the first
         * getInstance call.
         */
        public static final DeviceSearchRecordDataSourceImpl instance = new DeviceSearchRecordDataSourceImpl(AppDatabase.getInstance(App.context).deviceSearchDao());

        public static DeviceSearchRecordDataSourceImpl getInstance() {
            return instance;
        }
    }
}
