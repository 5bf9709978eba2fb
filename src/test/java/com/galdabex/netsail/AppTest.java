/*
 * Robolectric test of the app's whole Parse flow against the local ParseServer. It launches the
 * launch activity and stores a userId in the game's storage, then waits until the server holds an
 * installation save that carries that userId. It checks that the installation's ids were written
 * back into the same storage. It then sends Parse push RECEIVE and OPEN broadcasts and checks the
 * notification icon and the activity started on open.
 */
package com.galdabex.netsail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.parse.ParseInstallation;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ParseServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test(timeout = 20000)
    public void startRegisterLinkAndPush() throws Exception {
        ParseServer.start();
        // Start.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(AppActivity.class, launch).create();
        // Register, then link with the game's storage.
        Cocos2dxLocalStorage.setItem("userId", "captain");
        ParseInstallation inst = ParseInstallation.getCurrentInstallation();
        // Polls, idling the main looper each round so posted callbacks run; while objectId is
        // null, String.valueOf yields "null", a key the server never makes, so waiting continues
        // until the 20-second timeout.
        while (!ParseServer.installations.getOrDefault(String.valueOf(inst.getObjectId()), "").contains("userId\":\"captain")) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The app must have copied both ids into the game's storage; a missing key reads as ""
        // here and fails.
        assertEquals(inst.getInstallationId(), Cocos2dxLocalStorage.getItem("installationId"));
        assertEquals(inst.getObjectId(), Cocos2dxLocalStorage.getItem("installationObjectId"));
        // Push.
        for (String action : new String[]{"RECEIVE", "OPEN"}) {
            app.sendBroadcast(new Intent("com.parse.push.intent." + action).setPackage(app.getPackageName())
                    .putExtra("com.parse.Data", "{\"alert\": \"Ship is back\"}"));
        }
        // Runs the receivers for both queued broadcasts before anything is asserted.
        ShadowLooper.idleMainLooper();
        // get(0) fails unless RECEIVE posted a notification, whose small icon must be the app's
        // icon.
        assertEquals(app.getApplicationInfo().icon, shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).getSmallIcon().getResId());
        // OPEN must start AppActivity; the flags are compared exactly, so any extra flag fails.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, i.getFlags());
    }
}
