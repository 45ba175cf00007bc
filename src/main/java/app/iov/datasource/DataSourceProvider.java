package app.iov.datasource;

import app.iov.datasource.impl.DeviceSearchRecordDataSourceImpl;
import app.iov.datasource.impl.LoginUserRecordDataSourceImpl;

/**
 * Static access point that hands out the shared data source instances as their interfaces.
 */
public final class DataSourceProvider {

    public static final DeviceSearchRecordDataSource getDeviceSearchRecordDataSource() {
        return DeviceSearchRecordDataSourceImpl.getInstance();
    }

    public static final LoginUserRecordDataSource getLoginUserRecordDataSource() {
        return LoginUserRecordDataSourceImpl.getInstance();
    }

}
