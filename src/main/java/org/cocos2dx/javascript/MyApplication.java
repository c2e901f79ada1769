/*
 * Sets up the game SDK when the application starts: it stores itself as a static instance,
 * registers the anti-addiction, real-name and A/B config callbacks, then initialises the SDK core.
 * The callbacks are registered before init is called. The real-name and init callbacks write
 * isRealName and deviceID on the instance. Static getters read those fields through the stored
 * instance, so they depend on onCreate having run. The static protocol helpers only forward to the
 * SDK.
 */
package org.cocos2dx.javascript;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.ss.union.game.sdk.common.util.AppUtils;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class MyApplication extends MultiDexApplication {
    public static final String TAG = "SdkApplication";
    /**
     * Assigned in onCreate; until then the static getters would throw NullPointerException.
     */
    private static MyApplication mInstace;
    /**
     * Starts at 1 before any auth result arrives, then becomes 1 on success and 0 on failure.
     */
    public int isRealName = 1;
    /**
     * Keeps its initial value until SDK init succeeds.
     */
    public String deviceID = "";

    public static MyApplication getInstance() {
        return mInstace;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any callback is registered, because the callbacks write through this static
        // field.
        mInstace = this;

        // [optional]防沉迷全局回调
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result) {
                Log.d(TAG, "onTriggerAntiAddiction()：" +
                        "exit: " + result.autoPopup +
                        " | errno : " + result.getErrNo() +
                        " | errorMsg: " + result.getErrMsg());
                // Any anti-addiction trigger is logged and then ends the app.
                AppUtils.exitApp();
            }
        });

        // [optional]实名认证全局回调
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {

            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult) {
                // Set to 1 on any success, whatever the values of isRealNameValid or isAdult.
                mInstace.isRealName = 1;
                Log.d("RealNameAuthResult", "onSuccess isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mInstace.isRealName = 0;
                Log.d("RealNameAuthResult", "onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
            }
        });

        // 错误监控自定义标签
        LGSDKDevKit.addApmTags("demo_custom_tags", "custom_android_value");
        // [optional]，获取ab config值
        LGSDKCore.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
            @Override
            public void onRemoteAbConfigGet(boolean isNewUser, String abVid) {
                Log.e("DemoApplication", "ab config get. changed = " + isNewUser + " abConfig = " + abVid);
            }
        });

        // Initialised with the application context; on failure only a log is written and deviceID
        // is left unchanged.
        LGSDKCore.init(getApplicationContext(), new LGSdkInitCallback() {

            @Override
            public void onInitSuccess(String did, String iid, String ssid, String uid) {
                Log.e("test", "sdk init success, deviceID = " +  did + " installID = " + iid + " ssID = " + ssid + " uuID = " + uid);

                // Only the device id is kept; the install, ssid and user ids are only logged.
                mInstace.deviceID = did;
            }

            @Override
            public void onInitFailed(int code, String message) {
                Log.e("test", "sdk init failed, code = " + code + " message = " + message);
            }
        });
    }

    public static void openPrivacyProtocol() {
        LGSDKDevKit.openPrivacyProtocol();
    }
    public static void openUserProtocol() {
        LGSDKDevKit.openUserProtocol();
    }
    public static void openIdentifyProtocol() {
        LGSDKDevKit.openIdentifyProtocol();
    }
    /**
     * Returns the latest value written by the real-name callback, or 1 if none has run.
     */
    public static int getIsRealName() {
        return mInstace.isRealName;
    }
    
    public static String getDeviceID() {
        return mInstace.deviceID;
    }
}
