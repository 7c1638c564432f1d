/*
 * Runs Auth on a Robolectric Activity with a QQ and a device configuration and checks how each
 * login ends. The shared callback only records its argument in succ or fail, so each test reads
 * the outcome from those fields once the work has run. The QQ tests also check that the broadcast
 * receiver registered for the sign-in is gone afterwards, on failure and on cancel alike.
 */
package com.symeza.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.symeza.auth.bean.AuthConfiguration;
import com.symeza.auth.bean.User;
import com.symeza.auth.constant.Constant.AUTH_TYPE;
import com.symeza.auth.core.ICallback;
import com.tencent.tauth.TAuthView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private Activity activity;
    private Auth auth;
    private Object succ;
    private String fail;
    /**
     * Reading succ right after auth(LOCAL), with no looper idle in between, relies on the device
     * login calling back before auth returns.
     */
    private final ICallback callback = new ICallback() {
        @Override
        public void onSucc(Object data) {
            succ = data;
        }

        @Override
        public void onFail(String message) {
            fail = message;
        }
    };

    /** The two configurations MainActivity registers. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AuthConfiguration> acs = new ArrayList<AuthConfiguration>();
        acs.add(new AuthConfiguration(AUTH_TYPE.QQ, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY", "get_user_info"));
        acs.add(new AuthConfiguration(AUTH_TYPE.LOCAL, null, null, null));
        auth = new Auth(acs, activity);
    }

    @Test
    public void deviceLoginIsStoredUntilUnAuth() {
        assertFalse(auth.isAuthorized());
        auth.auth(AUTH_TYPE.LOCAL, callback);
        User user = (User) succ;

        assertTrue(auth.isAuthorized());
        User stored = auth.getUser();
        assertEquals(user.getId(), stored.getId());
        // The device login names the user after the device model.
        assertEquals(Build.MODEL, stored.getName());
        assertEquals(-1, auth.authType2Int(stored.getType()));

        auth.unAuth();
        assertFalse(auth.isAuthorized());
        assertNull(auth.getUser());

        // unAuth left getUser null, so an equal id on this second login cannot come from the
        // stored user.
        auth.auth(AUTH_TYPE.LOCAL, callback);
        assertEquals("the same device keeps its id", user.getId(), auth.getUser().getId());
    }

    @Test
    public void qqLoginEndsInFailure() {
        auth.auth(AUTH_TYPE.QQ, callback);
        // Robolectric only records the Intent that auth started, so the test builds the sign-in
        // Activity from it itself; idling the main looper then runs the work that Activity posted.
        Robolectric.buildActivity(TAuthView.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fail);
        assertNull(succ);
        assertFalse(auth.isAuthorized());
        // The login registers a receiver for the sign-in result, and it must be unregistered once
        // the login has failed.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    /** The sign-in page answers with no token when the user cancels: the login fails and the receiver goes. */
    @Test
    public void qqLoginCanceledEndsInFailure() {
        auth.auth(AUTH_TYPE.QQ, callback);
        activity.sendBroadcast(new Intent("com.tencent.auth.BROWSER").putExtra("expires_in", "0"));
        // The receiver runs on the main looper, so fail is only set after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("canceled", fail);
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void typeWithoutConfigurationFails() {
        // With no configuration at all, no type can be served, and the failure message names the
        // type asked for.
        auth = new Auth(new ArrayList<AuthConfiguration>(), activity);
        auth.auth(AUTH_TYPE.LOCAL, callback);
        assertEquals("can't create api with type :LOCAL", fail);
    }
}
