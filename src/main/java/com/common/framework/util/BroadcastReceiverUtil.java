/*
 * Static helpers that register, unregister and send broadcasts, each filter holding a single
 * action. The Activity variants register on the activity itself and can receive broadcasts from
 * outside the process. The local variants go through the application's LocalBroadcastManager,
 * which delivers only within the app's process.
 */
package com.common.framework.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.app.base.BaseApplication;

public class BroadcastReceiverUtil {
	
	private static final String TAG = "BroadcastReceiverUtil";

	public static void registerBroadcastReceiver(Activity curActivity, BroadcastReceiver broadcastReceiver, String actionName){
		AspLog.d(TAG, String.format("registerBroadcastReceiver: actionName:%s, activity:%s===", actionName, curActivity));
		IntentFilter recyclerFilter = new IntentFilter();
		recyclerFilter.addAction(actionName);
		// Pair each call with unRegisterBroadcastReceiver for the same activity and receiver
		// before the activity is destroyed.
		curActivity.registerReceiver(broadcastReceiver, recyclerFilter);
	}
	
	public static void unRegisterBroadcastReceiver(Activity curActivity, BroadcastReceiver broadcastReceiver){
		AspLog.d(TAG, String.format("unRegisterBroadcastReceiver: activity:%s===", curActivity));
		// Unregistering a receiver that is not registered on this context throws
		// IllegalArgumentException.
		curActivity.unregisterReceiver(broadcastReceiver);
	}
	
	
	public static void registerLocalBroadcastReceiver(BroadcastReceiver broadcastReceiver, String actionName){
		AspLog.d(TAG, String.format("registerLocalBroadcastReceiver: actionName:%s, ===", actionName));
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(actionName);
		
		BaseApplication.getInstance().getLocalBroadcastManager().registerReceiver(broadcastReceiver, intentFilter);
	}
	
	public static void unRegisterLocalBroadcastReceiver(BroadcastReceiver broadcastReceiver){
		AspLog.d(TAG, "unRegisterLocalBroadcastReceiver: ===");
		BaseApplication.getInstance().getLocalBroadcastManager().unregisterReceiver(broadcastReceiver);
	}
	
	public static void sendLocalBroadcast(Intent intent){
		// Only receivers registered on the same local manager, for example through
		// registerLocalBroadcastReceiver, see this intent.
		BaseApplication.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
	}
}
