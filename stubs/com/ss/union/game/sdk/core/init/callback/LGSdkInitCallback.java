package com.ss.union.game.sdk.core.init.callback;

/** Stand-in for the closed game SDK, which no registry serves: only what this app calls. */
public interface LGSdkInitCallback {
    void onInitSuccess(String did, String iid, String ssid, String uid);

    void onInitFailed(int code, String message);
}
