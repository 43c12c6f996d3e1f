/*
 * Checks the ad client and the native security helpers. Pusher's calls leave nothing the test can
 * read directly, so the stub server appends each request it gets to record.log in the stub.net.dir
 * folder. untilRecorded polls that file through Web.until until a line containing the expected
 * text appears. The security test calls SecurityJNI on a bare activity and checks hashes, version
 * fields, class lookup and the view intent it starts.
 */
package com.ralverel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.calvevan.yfoo.advertising.Pusher;
import com.calvevan.yfoo.nativesecurity.SecurityJNI;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YfooTest {

    @BeforeClass
    public static void server() throws Exception {
        Web.start();
    }

    private static List<String> record() throws Exception {
        // This is the file that the server's record() appends to. Each line holds the method, then
        // the host with path and query, then the body after a space.
        Path log = Paths.get(System.getProperty("stub.net.dir"), "record.log");
        return Files.readAllLines(log);
    }

    private static void untilRecorded(String part) {
        Web.until(() -> {
            try {
                return record().stream().anyMatch(line -> line.contains(part));
            } catch (Exception e) {
                // Until the server records its first request the file may not exist and the read
                // throws; that counts as not yet, so the wait goes on.
                return false;
            }
        });
    }

    @Test
    public void pusherCallsReachTheAdServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Pusher pusher = Pusher.getInstance();
        pusher.setHost("https://ad.yfoo.example/");
        pusher.init(10001, activity);
        untilRecorded("POST ad.yfoo.example/appForLaunch appId=10001&deviceId=");
        // Takes the last launch line and keeps only the deviceId value. For example, a body of
        // appId=10001&deviceId=abc&time=1700 becomes abc. The later lines must contain this exact
        // id.
        String deviceId = record().stream().filter(l -> l.contains("/appForLaunch")).reduce((a, b) -> b).get()
                .replaceAll(".*deviceId=([^&]+)&time=\\d+$", "$1");
        pusher.takeEvent("shareApp");
        untilRecorded("POST ad.yfoo.example/shareApp appId=10001&deviceId=" + deviceId + "&time=");
        pusher.takeConfirm(7);
        untilRecorded("POST ad.yfoo.example/takeConfirm ad_id=7&appId=10001&deviceId=" + deviceId);
        pusher.takeAdverts();
        untilRecorded("GET ad.yfoo.example/takeAdverts?appId=10001");

        // nothing listens there: the call fails quietly and later ones still go out
        pusher.setHost("http://localhost:9/");
        pusher.takeEvent("lost");
        pusher.setHost("https://ad.yfoo.example/");
        pusher.takeEvent("afterLost");
        // The wait is for afterLost and not for lost, because a request that never connects is
        // never recorded.
        untilRecorded("POST ad.yfoo.example/afterLost");
    }

    @Test
    public void securityHelpersWorkWithTheNativeLibraryLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SecurityJNI.md5Hex("abc"));
        assertEquals(3, SecurityJNI.getVersionCode(activity));
        assertEquals("1.2", SecurityJNI.getVersionName(activity));
        // a device answers Settings.System's android_id from Settings.Secure
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The helper returns the MD5 hex of the stored id, not the id itself.
        assertEquals(SecurityJNI.md5Hex("0123456789abcdef"), SecurityJNI.getAndroidId(activity));
        assertEquals(String.class, SecurityJNI.classForName("java.lang.String"));
        assertNull(SecurityJNI.classForName("no.such.Type"));
        SecurityJNI.openUrl(activity, "https://gitee.com/example-user/tools");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ((DialogInterface.OnClickListener) SecurityJNI.createClickListener()).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }
}
