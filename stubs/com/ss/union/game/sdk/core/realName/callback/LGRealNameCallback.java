package com.ss.union.game.sdk.core.realName.callback;

/** Stand-in for the closed game SDK, which no registry serves: only what this app calls. */
public interface LGRealNameCallback {
    void onSuccess(boolean isRealNameValid, boolean isAdult);

    void onFail(int errorCode, String errorMsg);
}
