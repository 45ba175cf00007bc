/*
 * Static access point for the API interfaces: each accessor returns one shared implementation
 * instance, so callers work with the interface type only.
 */
package app.iov.api;

import app.api.account.AccountApiImpl;
import app.api.account.AlarmApiImpl;
import app.api.account.CircleFenceApiImpl;
import app.api.account.CommandApiImpl;
import app.api.account.DepartmentApiImpl;
import app.api.account.DeviceRepositoryImpl;
import app.api.account.GeoLocationApiImpl;

public final class ApiProvider {

    /**
     * AlarmApiImpl.INSTANCE is final, so every call returns the same object. The same holds for
     * the command, department, circle fence and geo location accessors.
     */
    final static public AlarmApi alarmApi() {
        return AlarmApiImpl.INSTANCE;
    }

    final static public CommandApi commandApi() {
        return CommandApiImpl.INSTANCE;
    }

    final static public DepartmentApi departmentApi() {
        return DepartmentApiImpl.INSTANCE;
    }

    final static public DeviceApi deviceApi() {
        return DeviceRepositoryImpl.INSTANCE;
    }

    final static public CircleFenceApi circleFenceApi() {
        return CircleFenceApiImpl.INSTANCE;
    }

    final static public GeoLocationApi geoLocationApi() {
        return GeoLocationApiImpl.INSTANCE;
    }

    final static public AuthApi authApi() {
        return AccountApiImpl.instance;
    }

}
