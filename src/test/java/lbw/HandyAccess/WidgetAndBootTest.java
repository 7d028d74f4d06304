/*
 * Covers what runs outside the main screen: the boot broadcast, the widget's three buttons and
 * UpdateService, which writes a counter and the time into the widget. Each test follows a chain of
 * intents, popping the next started activity or service from the application's shadow, building
 * that component from the intent and checking what it starts or posts in turn. JUnit makes a new
 * instance per test, so the fields are fresh each time.
 */
package lbw.HandyAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The boot notification, the home-screen widget and its text updater. */
@RunWith(RobolectricTestRunner.class)
public class WidgetAndBootTest
{
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * createWidget on this shadow binds a widget of provider WidgetTest with layout main2 and
	 * returns its id.
	 */
	ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	@Test
	public void bootPostsNotificationThatOpensWelcome()
	{
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the queued broadcast, whose receiver starts StartupActivity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedActivity();
		assertEquals(StartupActivity.class.getName(), start.getComponent().getClassName());
		// StartupActivity posts notification 0 and finishes itself.
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, start).setup().get();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals(R.drawable.ok, notification.icon);
		assertEquals(app.getString(R.string.NotificationTicker), notification.tickerText.toString());
		assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
		assertEquals(app.getString(R.string.NotificationContent), shadowOf(notification).getContentText().toString());
		// Tapping the notification opens the splash, WelcomeActivity.
		assertEquals(WelcomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(startup.isFinishing());
	}

	@Test
	public void widgetButtonsOpenTheirTabs()
	{
		int id = widgets.createWidget(WidgetTest.class, R.layout.main2);
		int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3};
		Class<?>[] forwarders = {tempToRecognization.class, tempToList.class, tempToAdd.class};
		// Paired by index with buttons and forwarders: recognition 11, list 13, add 12.
		int[] signals = {11, 13, 12};
		for (int i = 0; i < 3; i++)
		{
			// A click fires the button's pending intent, and idling the looper delivers it.
			widgets.getViewFor(id).findViewById(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent forward = shadowOf(app).getNextStartedActivity();
			assertEquals(forwarders[i].getName(), forward.getComponent().getClassName());
			// Each forwarder starts HandyAccess with its signal and finishes at once.
			android.app.Activity temp = Robolectric.buildActivity(forwarders[i].asSubclass(android.app.Activity.class), forward).setup().get();
			Intent main = shadowOf(app).getNextStartedActivity();
			assertEquals(HandyAccess.class.getName(), main.getComponent().getClassName());
			assertEquals(signals[i], main.getIntExtra("signal", 0));
			assertTrue(temp.isFinishing());
		}
	}

	@Test
	public void updateServiceCountsIntoWidgetAndRearmsAlarm()
	{
		int id = widgets.createWidget(WidgetTest.class, R.layout.main2);
		// Creating the widget is itself what starts UpdateService.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create();
		// Keeps the time just before the last command, the lower bound for the alarm.
		long before = 0;
		for (int n = 1; n <= 2; n++)
		{
			before = System.currentTimeMillis();
			service.startCommand(0, n);
			String text = ((TextView) widgets.getViewFor(id).findViewById(R.id.WidgetTextView)).getText().toString();
			// The text is the call count, "Times", then a time as hh:mm:ss on its own line and
			// anything after: the second call gives "2Times\n12:34:56\n...".
			assertTrue(text, text.matches(n + "Times\n\\d\\d:\\d\\d:\\d\\d\n(.|\n)*"));
		}
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The alarm is set about 500 ms ahead, between the last command's start plus 500 and now
		// plus 500.
		assertTrue(alarm.getTriggerAtMs() >= before + 500 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 500);
		// When the alarm fires it restarts UpdateService, so updates repeat.
		assertEquals(UpdateService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
