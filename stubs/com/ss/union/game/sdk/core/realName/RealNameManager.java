package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

/**
 * Stand-in for the closed game SDK, which no registry serves: only what this app calls. It keeps
 * the app's global callbacks; the SDK's real-name dialog and play-time server are not rebuilt, so
 * whoever plays the SDK's part calls them through the getters.
 */
public class RealNameManager {
    private LGAntiAddictionGlobalCallback antiAddictionGlobalCallback;
    private LGRealNameCallback globalRealNameAuthCallback;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionGlobalCallback = callback;
    }

    public LGAntiAddictionGlobalCallback getAntiAddictionGlobalCallback() {
        return antiAddictionGlobalCallback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        globalRealNameAuthCallback = callback;
    }

    public LGRealNameCallback getGlobalRealNameAuthCallback() {
        return globalRealNameAuthCallback;
    }
}
