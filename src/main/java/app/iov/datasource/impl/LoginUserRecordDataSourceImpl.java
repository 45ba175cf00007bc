package app.iov.datasource.impl;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.database.room.AppDatabase;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

import app.iov.database.dao.LoginUserDao;
import app.iov.datasource.LoginUserRecordDataSource;

import e.a.b_2;
import e.a.g_2;
import e.a.j_2;
import e.a.r.b.a_2;

/**
 * Wraps the login user DAO; every call runs off the calling thread and delivers results on the
 * thread given by a_2.a().
 */
public class LoginUserRecordDataSourceImpl implements LoginUserRecordDataSource {

    public final LoginUserDao dao;

    public LoginUserRecordDataSourceImpl(LoginUserDao dao) {
        this.dao = dao;
    }

    public static LoginUserRecordDataSourceImpl getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public j_2<LoginUserRecord> loadCurrentUser() {
        // The read is wrapped in g_2 and then turned into j_2 by g(), so a missing latest user is
        // not passed on as a null item.
        return g_2.b(dao::getLatestUser)
                .g()
                .T(e.a.z.a_2.b())
                .K(a_2.a());
    }

    @Override
    public b_2 saveUser(LoginUserRecord record) {
        // Nothing is saved until the returned b_2 is subscribed to.
        return b_2.c(() -> dao.insert(record))
                .g(e.a.z.a_2.b())
                .d(a_2.a());
    }

    @Override
    public b_2 deleteUser(String tel) {
        return b_2.c(() -> dao.deleteByTel(tel))
                .g(e.a.z.a_2.b())
                .d(a_2.a());
    }

    public static class SingletonHolder {
        /**
         * Resolved on first access, so App.context must already be set when a data source is first
         * requested.
         */
        public static final LoginUserRecordDataSourceImpl instance = new LoginUserRecordDataSourceImpl(AppDatabase.getInstance(App.context).loginUserDao());

        public static LoginUserRecordDataSourceImpl getInstance() {
            return instance;
        }
    }
}
