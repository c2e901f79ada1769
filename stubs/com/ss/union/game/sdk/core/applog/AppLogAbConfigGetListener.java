package com.ss.union.game.sdk.core.applog;

/** Stand-in for the closed game SDK, which no registry serves: only what this app calls. */
public interface AppLogAbConfigGetListener {
    void onRemoteAbConfigGet(boolean isNewUser, String abVid);
}
