package com.ss.union.game.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.UUID;

/**
 * Stand-in for the closed game SDK, which no registry serves: only what this app calls. Init makes
 * the four ids on the first start and keeps them in SharedPreferences; it serves no experiments.
 */
public class LGSDKCore {
    private static final String[] IDS = {"did", "iid", "ssid", "uid"};
    static Context context;
    private static AppLogAbConfigGetListener abConfigGetListener;

    public static void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        abConfigGetListener = listener;
    }

    public static void init(Context context, LGSdkInitCallback callback) {
        if (context == null) {
            callback.onInitFailed(-1, "context is null");
            return;
        }
        LGSDKCore.context = context;
        SharedPreferences prefs = context.getSharedPreferences("lg_sdk", Context.MODE_PRIVATE);
        boolean isNewUser = !prefs.contains(IDS[0]);
        SharedPreferences.Editor editor = prefs.edit();
        String[] ids = new String[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            ids[i] = prefs.getString(IDS[i], UUID.randomUUID().toString());
            editor.putString(IDS[i], ids[i]);
        }
        editor.apply();
        callback.onInitSuccess(ids[0], ids[1], ids[2], ids[3]);
        if (abConfigGetListener != null) {
            abConfigGetListener.onRemoteAbConfigGet(isNewUser, "");
        }
    }
}
