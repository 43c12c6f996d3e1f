/*
 * Keeps one shared object that stores an app id and an Activity, then queues HTTP posts that
 * report an app launch, named events and ad confirmations, each tagged with the app id and a
 * device id. init must run first: it stores both fields, passes them to DeviceUtil.init and only
 * then queues the launch report. Calls made before init send appId 0 and see a null context. All
 * network work goes through TaskUtils.pending, and callbackToUi lets that work hand results back
 * to the Activity's UI thread.
 */
package com.calvevan.yfoo.advertising;

import android.app.Activity;

import com.calvevan.yfoo.advertising.client.ClientMap;
import com.calvevan.yfoo.advertising.client.HttpClient;
import com.calvevan.yfoo.advertising.utils.DeviceUtil;
import com.calvevan.yfoo.advertising.utils.TaskUtils;

public class Pusher {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same appId and context.
     */
    private static Pusher instance = new Pusher();
    private Activity context;
    private long appId;

    public static Pusher getInstance() {
        return instance;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void init(long appId, Activity context) {
        // Both fields are assigned before startApplicationForLaunch runs, because checkDeviceFirst
        // and the queued posts read them.
        this.context = context;
        this.appId = appId;
        startApplicationForLaunch();
    }

    public void setHost(String host) {
        // Writes a static field of HttpClient, so the new host applies to every request that reads
        // it afterwards, not only to this object's requests.
        HttpClient.HOST = host;
    }

    public void callbackToUi(Runnable runnable) {
        // Throws NullPointerException if neither init nor setContext has supplied an Activity.
        getContext().runOnUiThread(runnable);
    }

    private void startApplicationForLaunch() {
        // DeviceUtil is initialised before the launch post is queued.
        checkDeviceFirst();
        takeAppLaunch();
    }

    private void takeAppLaunch() {
        TaskUtils.pending( new Runnable() {
            @Override
            public void run() {
                HttpClient.takePost( "appForLaunch", new ClientMap()
                        .putValue("appId",""+appId)
                        .putValue("deviceId", DeviceUtil.getDeviceId())
                        .putValue("time",""+System.currentTimeMillis()) );
            }
        } );
    }

    /**
     * The event string is passed as the first argument of takePost, the same slot that holds
     * "appForLaunch" for the launch report; the time field is read when the task runs, not when
     * takeEvent is called.
     */
    public void takeEvent( String event ) {
        TaskUtils.pending( new Runnable() {
            @Override
            public void run() {
                HttpClient.takePost( event, new ClientMap()
                        .putValue("appId",""+appId)
                        .putValue("deviceId", DeviceUtil.getDeviceId())
                        .putValue("time",""+System.currentTimeMillis()) );
            }
        } );
    }

    public void takeConfirm(int ad_id) {
        TaskUtils.pending( new Runnable() {
            @Override
            public void run() {
                // Unlike the other posts, this one carries the ad id and sends no time field.
                HttpClient.takePost( "takeConfirm", new ClientMap()
                        .putValue("ad_id",""+ad_id)
                        .putValue("appId",""+appId)
                        .putValue("deviceId", DeviceUtil.getDeviceId()) );
            }
        } );
    }


    public void takeAdverts() {
        TaskUtils.pending( new Runnable() {
            @Override
            public void run() {
                // appId and context are read when the task runs, so a later setContext changes
                // which Activity is passed.
                HttpClient.takeAdverts( appId,context );
            }
        } );
    }

    private void checkDeviceFirst() {
        DeviceUtil.init( appId,context );
    }
}
