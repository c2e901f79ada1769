/*
 * Holds custom Android permission names as string constants inside a nested holder class. Nothing
 * in this file reads or checks them.
 */
package com.fenlavo.rxxywl.android;

public final class PermissionConstants {

    public static final class PermissionStrings {
        // 穿山甲广告sdk 权限自定义
        public static final String TT_PANGOLIN_PERMISSION = "com.example.sampleapp.android.openadsdk.permission.TT_PANGOLIN";
        public static final String KW_SDK_BROADCAST_PERMISSION = "com.example.sampleapp.android.permission.KW_SDK_BROADCAST";
    }
}
