package com.ss.union.game.sdk.core;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ss.union.game.sdk.core.realName.RealNameManager;

/**
 * Stand-in for the closed game SDK, which no registry serves: only what this app calls. It sends
 * no error reports, and opens the protocol pages under the setting lg.sdk.pages (this machine).
 */
public class LGSDKDevKit {
    private static final RealNameManager realNameManager = new RealNameManager();

    public static RealNameManager getRealNameManager() {
        return realNameManager;
    }

    public static void addApmTags(String key, String value) {
        Log.i("LGSDKDevKit", "apm tag " + key + " = " + value);
    }

    public static void openPrivacyProtocol() {
        openPage("privacy");
    }

    public static void openUserProtocol() {
        openPage("user");
    }

    public static void openIdentifyProtocol() {
        openPage("identify");
    }

    private static void openPage(String page) {
        String pages = System.getProperty("lg.sdk.pages", "http://localhost:8080/protocol/");
        LGSDKCore.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pages + page))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
