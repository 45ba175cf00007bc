/*
 * Hands out the device search record and login user record data sources by returning each
 * implementation's single holder-held instance.
 */
package app.iov.datasource;

import app.iov.datasource.impl.DeviceSearchRecordDataSourceImpl;
import app.iov.datasource.impl.LoginUserRecordDataSourceImpl;

public final class DataSourceProvider {

    public static DeviceSearchRecordDataSource getDeviceSearchRecordDataSource() {
        return DeviceSearchRecordDataSourceImpl.getInstance();
    }

    public static LoginUserRecordDataSource getLoginUserRecordDataSource() {
        return LoginUserRecordDataSourceImpl.getInstance();
    }

}
