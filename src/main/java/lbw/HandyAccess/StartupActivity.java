/*
 * Posts a status-bar notification whose tap opens WelcomeActivity, then closes itself at once, so
 * launching it never shows a screen of its own.
 */
package lbw.HandyAccess;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

public class StartupActivity extends Activity 
{
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		
		//创建跳转Intent
		Intent intentNoti = new Intent();
		intentNoti.setClass(this, WelcomeActivity.class);
		// NEW_TASK lets the notification's pending intent start WelcomeActivity outside any
		// existing task.
		intentNoti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		//创建状态栏提示
		Notification myNoti = new Notification();
		myNoti.icon = R.drawable.ok;
		myNoti.tickerText = getString(R.string.NotificationTicker);
		
		//创建Pendingintent作为跳转
		PendingIntent appIntent = PendingIntent.getActivity(this, 0, intentNoti, 0);
		myNoti.setLatestEventInfo(this, getString(R.string.app_name), getString(R.string.NotificationContent), appIntent);
		
		NotificationManager myNotiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Reusing id 0 replaces an earlier notification from this app instead of adding another.
		myNotiManager.notify(0, myNoti);
		finish();
    }
}
