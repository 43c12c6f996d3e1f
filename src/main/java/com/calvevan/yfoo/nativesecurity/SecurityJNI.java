/*
 * Groups static helpers for app version, device id hashing, opening URLs and a ping check, and
 * declares methods implemented in the "native-security" library, which the static initialiser
 * loads when the class is first used. The Java helpers catch their errors and return defaults such
 * as false, null, 0, "0" or "" instead of throwing. createClickListener ties a dialog button to
 * the native nativeCall.
 */
package com.calvevan.yfoo.nativesecurity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class SecurityJNI {

    /**
     * Runs the system ping binary for one packet with a 5-second deadline and returns true only
     * when it exits with status 0. The host is appended to the command text. An IOException or an
     * interruption returns false.
     */
    public static boolean nativePing(String hostUrl) {
        boolean flag = false;
        try {
            Process p = Runtime.getRuntime().exec("ping -c 1 -w 5 " + hostUrl);
            int status = p.waitFor();
            flag = status == 0;
        } catch (IOException e) {
            e.printStackTrace();
            return flag;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return flag;
        }
        return flag;
    }

    /**
     * Any exception, including ClassNotFoundException, is turned into a null return.
     */
    public static Class classForName(String className) {
        try{
            return Class.forName( className );
        }catch (Exception e){
            return null;
        }
    }


    public static int getVersionCode(Context ct) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager pm = ct.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ct.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context ct) {
        // The "0" default is returned only when the package lookup throws.
        String versionName = "0";
        try {
            PackageManager pm = ct.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ct.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns the MD5 hex of the ANDROID_ID setting rather than the raw id. If the setting reads
     * as null, md5Hex throws NullPointerException.
     */
    public static String getAndroidId(Context context) {
        String androidId = android.provider.Settings.System.getString(
                context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return md5Hex(androidId);
    }

    /**
     * Produces 32 lowercase hex characters from the MD5 of the input's bytes in the platform
     * default charset.
     */
    public static String md5Hex(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes());
            StringBuilder builder = new StringBuilder();
            int length = digest.length;
            for (int i = 0; ; i++) {
                if (i >= length)
                    return builder.toString();
                int value = digest[i];
                // Masking with 0xFF maps the signed byte into 0..255, so byte -1 gives "ff" rather
                // than "ffffffff".
                String hex = Integer.toHexString(value & 0xFF);
                String padded = hex;
                // Pads to two characters per byte, e.g. value 10 gives "a", which becomes "0a".
                if (padded.length() == 1)
                    padded = "0" + padded;
                builder.append(padded);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return "";
    }

    public static void openUrl(final Context context,final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Object createClickListener(){
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes type 1 to native code whichever dialog button was pressed.
                nativeCall( 1 );
            }
        };
    }


    private static native void nativeCall(int type);
    public static native void nativeCallBack(long call);
    public native static void nativeInit(Context context);
    public native static String nativeGET(String url,boolean https);
    public native static String nativePOST(String url, String post,boolean https);
    public native static String nativeGETWithHeader(String url, HashMap<String,String> hashMap,boolean https);
    public native static String nativePOSTWithHeader(String url, String post,HashMap<String,String> hashMap,boolean https);
    public native static void onActivityResume(Activity activity);
    public native static String nativeEncrypt(String input);
    public native static String nativeDecrypt(String input);

    static{ System.loadLibrary("native-security"); }
}
