package com.galdabex.netsail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.parse.ParseReset;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void resetParse() {
        ParseReset.reset();
    }

    @Test
    public void hostStartsMyApplicationAndLaunchesAppActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(AppActivity.class, launch).setup();
    }

    @Test
    public void pushShowsNotificationWithAppIconAndTapOpensAppActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        for (String action : new String[]{"RECEIVE", "OPEN"}) {
            app.sendBroadcast(new Intent("com.parse.push.intent." + action).setPackage(app.getPackageName())
                    .putExtra("com.parse.Data", "{\"alert\": \"Ship is back\"}"));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(app.getApplicationInfo().icon, shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).getSmallIcon().getResId());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, i.getFlags());
    }
}
