/*
 * Starts StartupActivity whenever a broadcast reaches this receiver; the receiver's context has no
 * activity task, hence NEW_TASK.
 */
package lbw.HandyAccess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//接收开机启动广播
public class StartupIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent)
	{
    	Intent bootIntent = new Intent(context, StartupActivity.class);
    	bootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(bootIntent);
    }
}
