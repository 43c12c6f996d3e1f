/*
 * Gives the device a random UUID the first time init runs and stores it in a private preferences
 * file, so later launches reuse the same id; getDeviceId returns null until init has run.
 */
package com.calvevan.yfoo.advertising.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this device, made once and kept in the app's preferences.
 */
public class DeviceUtil {
    private static String deviceId;

    public static void init(long appId, Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("yfoo_device", Context.MODE_PRIVATE);
        deviceId = sp.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString("deviceId", deviceId).apply();
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
