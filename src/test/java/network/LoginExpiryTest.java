/*
 * Checks that an API call made with a token the test server does not know ends the session. The
 * test saves a stale user and opens MainActivity, then calls getCurrentUser through a
 * BaseObserver. It waits until MainActivity finishes, then checks that onSuccess got no user, the
 * holder is logged out, a toast shows, and LoginActivity starts as a new task that clears the old
 * one.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvitor.app.iov.model.LocalUserInfo;
import com.lanvitor.app.iov.model.vo.UserVO;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.device2.UserInfoHolder;
import app.iov.api.ApiProvider;
import fleet.TestServer;
import network.observer.BaseObserver;

@RunWith(RobolectricTestRunner.class)
public class LoginExpiryTest {

    @BeforeClass
    public static void startServer() {
        // Only started: this class has one test and keeps no handle to reset.
        TestServer.start();
    }

    @Test
    public void aStaleTokenLogsOutAndReturnsToLogin() {
        LocalUserInfo stale = new LocalUserInfo();
        stale.setToken("no-such-token");
        stale.setUserName("张明");
        UserInfoHolder.instance.saveUserInfo(stale);
        // An open activity is needed to see the logout finish it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        final UserVO[] received = new UserVO[1];
        ApiProvider.authApi().getCurrentUser().subscribe(new BaseObserver<UserVO>(null) {
            @Override
            public void onSuccess(UserVO user) {
                received[0] = user;
            }
        });

        TestServer.waitUntil(() -> main.isFinishing());
        assertNull(received[0]);
        assertFalse(UserInfoHolder.instance.isLoggedIn());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The mask keeps other flags from failing the check; both flags must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
