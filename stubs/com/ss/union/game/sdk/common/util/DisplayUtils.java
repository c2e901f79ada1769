package com.ss.union.game.sdk.common.util;

import android.content.res.Resources;

/** Stand-in for the closed game SDK, which no registry serves: only what this app calls. */
public class DisplayUtils {

    /** dp to px at the system display density, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
