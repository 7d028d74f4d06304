/*
 * Keeps the widget's text refreshed: each start writes a start count and the clock time into every
 * WidgetTest widget, then sets an alarm that re-delivers the same intent 500 ms later, so onStart
 * runs again in a loop.
 */
package lbw.HandyAccess;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateService extends Service 
{
    /**
     * Counts onStart calls for this instance only; it starts from 0 again if the service is
     * recreated.
     */
    public int startCount = 0;

    @Override
    public IBinder onBind(Intent arg0) 
    {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) 
    {
    	super.onStart(intent, startId);
    	startCount++;
    	RemoteViews updateViews = new RemoteViews(this.getPackageName(),
    	   R.layout.main2);//更新ＵＩ

    	SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
    	// On the third start the text begins "3Times" followed by the time, e.g. 02:05:09 for
    	// 14:05:09, since hh is a 12-hour field.
    	updateViews.setTextViewText(R.id.WidgetTextView,
    	     startCount+"Times\n"+sdf.format(new Date())+"\n> -- -- -- >\n72dip*72dip"+"\nby ABC\n.SEP 2011");

    	ComponentName thisWidget = new ComponentName(this,WidgetTest.class);
    	AppWidgetManager manager = AppWidgetManager.getInstance(this);
    	manager.updateAppWidget(thisWidget, updateViews);

    	//500毫秒后再次启动本服务
    	long now = System.currentTimeMillis();
    	long unit = 500L;
    	PendingIntent pintent = PendingIntent.getService(this, 0, intent, 0);
    	AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE); 
    	// RTC_WAKEUP fires even while the device sleeps.
    	alarm.set(AlarmManager.RTC_WAKEUP, now + unit, pintent);
    }
}
