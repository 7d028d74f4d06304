/*
 * On each widget update, binds three buttons of the main2 layout to trampoline activities that
 * open HandyAccess on the recognition, list and add tabs, applies the layout to every widget id,
 * and starts UpdateService to refresh the text.
 */
package lbw.HandyAccess;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WidgetTest extends AppWidgetProvider
{
	private static final int TAB_ABOUT = 10;
	private static final int TAB_GESTURE_RECOGNIZATION = 11;
	private static final int TAB_ADD_GESTURE = 12;
	private static final int TAB_GESTURE_LIST = 13;
	
	@Override
	public void onUpdate(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds)
	{
		//按键1，手势识别界面
		Intent intent1 = new Intent(context, tempToRecognization.class);
		// All three pending intents use request code 0, but their target classes differ, so the
		// system keeps them as separate intents.
		PendingIntent Pintent1 = PendingIntent.getActivity(context, 0, intent1, 0);
		RemoteViews ActivityView1 = new RemoteViews(context.getPackageName(),R.layout.main2);
		ActivityView1.setOnClickPendingIntent(R.id.imageButton1, Pintent1);
		
		//按键2，手势列表界面
		Intent intent2 = new Intent(context, tempToList.class);
		PendingIntent Pintent2 = PendingIntent.getActivity(context, 0, intent2, 0);
		ActivityView1.setOnClickPendingIntent(R.id.imageButton2, Pintent2);
		
		//按键3，手势添加界面
		Intent intent3 = new Intent(context, tempToAdd.class);
		PendingIntent Pintent3 = PendingIntent.getActivity(context, 0, intent3, 0);
		ActivityView1.setOnClickPendingIntent(R.id.imageButton3, Pintent3);
		
		// One RemoteViews is applied to every id in appWidgetIds.
		appWidgetManager.updateAppWidget(appWidgetIds, ActivityView1);
		// UpdateService keeps the widget's text up to date from here on.
		context.startService(new Intent(context, UpdateService.class));
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{ 		
		// The base class dispatches update broadcasts to onUpdate.
		super.onReceive(context, intent); 
	}
}
