package app.iov.datasource;

import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import e.a.b_2;
import e.a.j_2;

import java.util.List;

/**
 * Each method returns a lazy stream; no database work happens until it is subscribed to.
 */
public interface DeviceSearchRecordDataSource {

    b_2 insertRecord(DeviceSearchRecord record);

    b_2 deleteRecord(DeviceSearchRecord record);

    b_2 clearRecords();

    j_2<List<DeviceSearchRecord>> searchRecords(String userId);

}
