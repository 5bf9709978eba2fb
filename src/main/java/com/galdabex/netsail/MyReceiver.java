/*
 * When a push notification is tapped, brings up AppActivity and does not call the inherited open
 * handling.
 */
package com.galdabex.netsail;

import android.content.Context;
import android.content.Intent;

import com.parse.ParsePushBroadcastReceiver;

import org.cocos2dx.cpp.AppActivity;

/**
 * Push通知を受け取った時のレシーバ
 */
public class MyReceiver extends ParsePushBroadcastReceiver {

    /**
     * 通知リストでタッチされた場合
     * <br />
     * AppActivityを開く。
     */
    @Override
    protected void onPushOpen(Context context, Intent intent) {
        Intent i = new Intent(context, AppActivity.class);
        // NEW_TASK lets a receiver's context start an activity, and REORDER_TO_FRONT with
        // SINGLE_TOP brings an existing AppActivity forward instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(i);
    }
}
