/*
 * Caches the local user record in a static field. It loads the record lazily from storage and
 * writes through to storage on save or clear.
 */
package app.device2;

import android.text.TextUtils;

import com.lanvitor.app.iov.model.LocalUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoHolder {
    public static final UserInfoHolder instance = new UserInfoHolder();
    public static LocalUserInfo userInfo;

    public final synchronized LocalUserInfo getUserInfo() {
        if (userInfo == null) {
            // Storage is read only when the cache is empty. If the read still gives null, the next
            // lines throw a NullPointerException instead of returning null.
            userInfo = LocalUserInfo.readFromSp();
        }
        LocalUserInfo localUserInfo = userInfo;
        if (localUserInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return localUserInfo;
    }

    public final void saveUserInfo(LocalUserInfo localUserInfo) {
        Intrinsics.checkNotNullParameter(localUserInfo, "localUserInfo");
        LocalUserInfo.write(localUserInfo);
        userInfo = localUserInfo;
    }

    public final boolean isLoggedIn() {
        // Logged in means the cached user's token is non-empty.
        return !TextUtils.isEmpty(getUserInfo().getToken());
    }

    public final void clearUserInfo() {
        // Storage is cleared first, then the cache, so the next getUserInfo reads storage again
        // instead of keeping the old object.
        LocalUserInfo.write(null);
        userInfo = null;
    }
}
