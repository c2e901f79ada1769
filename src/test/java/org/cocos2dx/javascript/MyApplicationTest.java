/*
 * Checks what MyApplication leaves behind once Robolectric has started it from the manifest. This
 * covers the permissions it defines, the device id kept from SDK init, the real-name and
 * anti-addiction callbacks it registers, its start-up logs and its three protocol pages. Each test
 * reads state that start-up already wrote to SharedPreferences, static getters, the
 * RealNameManager of LGSDKDevKit or ShadowLog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.fenlavo.rxxywl.android.PermissionConstants.PermissionStrings;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * Robolectric runs this instance's onCreate before each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestStartsMyApplicationAndDeclaresItsPermissions() throws Exception {
        assertTrue(app instanceof MyApplication);
        // getPermissionInfo throws for a permission no package defines, hence throws Exception. A
        // matching package name shows that the app's own manifest defines both permissions.
        for (String permission : new String[]{PermissionStrings.TT_PANGOLIN_PERMISSION, PermissionStrings.KW_SDK_BROADCAST_PERMISSION}) {
            assertEquals(app.getPackageName(), app.getPackageManager().getPermissionInfo(permission, 0).packageName);
        }
    }

    @Test
    public void startRecordsTheDeviceIdThatInitKeeps() {
        // The empty default makes a missing id fail the next check.
        String did = app.getSharedPreferences("lg_sdk", Context.MODE_PRIVATE).getString("did", "");
        assertFalse(did.isEmpty());
        assertEquals(did, MyApplication.getDeviceID());
        assertEquals(1, MyApplication.getIsRealName());
        // A second start must reuse the stored id, not generate a new one.
        app.onCreate();
        assertEquals(did, MyApplication.getDeviceID());
    }

    @Test
    public void realNameResultSetsIsRealName() {
        LGRealNameCallback callback = LGSDKDevKit.getRealNameManager().getGlobalRealNameAuthCallback();
        // The failure comes first because start already leaves 1, so a success alone would show no
        // change.
        callback.onFail(-1, "no id card");
        assertEquals(0, MyApplication.getIsRealName());
        callback.onSuccess(true, true);
        assertEquals(1, MyApplication.getIsRealName());
    }

    @Test
    public void antiAddictionEndsTheApp() {
        LGSDKDevKit.getRealNameManager().getAntiAddictionGlobalCallback()
                .onTriggerAntiAddiction(new LGAntiAddictionGlobalResult(true, 1, "play time is over"));
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void startLogsAbConfigAndApmTag() {
        assertEquals("ab config get. changed = true abConfig = ", ShadowLog.getLogsForTag("DemoApplication").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("LGSDKDevKit").get(0).msg.contains("demo_custom_tags = custom_android_value"));
    }

    @Test
    public void eachProtocolOpensItsOwnPage() {
        Set<String> pages = new HashSet<>();
        // getNextStartedActivity takes each intent off the queue, so every pass sees only what its
        // own call started. Three distinct data strings mean three different pages.
        for (Runnable open : new Runnable[]{MyApplication::openPrivacyProtocol, MyApplication::openUserProtocol, MyApplication::openIdentifyProtocol}) {
            open.run();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            pages.add(intent.getDataString());
        }
        assertEquals(3, pages.size());
    }
}
