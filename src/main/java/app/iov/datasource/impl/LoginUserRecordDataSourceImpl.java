package app.iov.datasource.impl;

import com.lanvitor.app.iov.App;
import com.lanvitor.app.iov.database.room.AppDatabase;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

import app.iov.database.dao.LoginUserDao;
import app.iov.datasource.LoginUserRecordDataSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Wraps the login user DAO; every call runs off the calling thread and delivers results on the
 * main thread (AndroidSchedulers.mainThread()).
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
    public Observable<LoginUserRecord> loadCurrentUser() {
        // The read is wrapped in a Maybe and then turned into an Observable, so a missing latest user is
        // not passed on as a null item.
        return Maybe.fromCallable(dao::getLatestUser)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable saveUser(LoginUserRecord record) {
        // Nothing is saved until the returned Completable is subscribed to.
        return Completable.fromAction(() -> dao.insert(record))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deleteUser(String tel) {
        return Completable.fromAction(() -> dao.deleteByTel(tel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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
