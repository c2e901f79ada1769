package com.ss.union.game.sdk.common.util;

import android.os.Process;

/** Stand-in for the closed game SDK, which no registry serves: only what this app calls. */
public class AppUtils {

    /** Ends the app's own process. */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
