/*
 * Checks the splash and the tabbed main screen of HandyAccess under Robolectric. start builds the
 * activity with an int "signal" extra that picks the opening tab, and shownResource reads back
 * which drawable resource an ImageView shows. Tests cover tab choice, icons and notification, the
 * storage warning, the style drawer with its saved background and the options menu. GesturesTest
 * reuses start, so its signals and setup apply there too.
 */
package lbw.HandyAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The splash, the main screen with its tabs, the style drawer and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	static HandyAccess start(int signal)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandyAccess.class).putExtra("signal", signal);
		// setup runs the whole start-up, so toasts, the notification and the chosen tab exist once
		// it returns.
		return Robolectric.buildActivity(HandyAccess.class, intent).setup().get();
	}

	static int shownResource(ImageView view)
	{
		// Works only for drawables loaded from a resource id, which is how the tab icons, handle
		// and background are compared.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void splashShowsWelcomeThenStartsRecognitionTab() throws Exception
	{
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The first child of the content view is the layout root; its first child holds the
		// welcome text.
		ViewGroup layout = (ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(welcome.getString(R.string.WelcomeText1), ((TextView) layout.getChildAt(0)).getText().toString());
		// Nothing is started right away; the splash waits before moving on.
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		// Waits in wall-clock time, up to 5 s, for the splash to finish itself, sleeping the test
		// thread rather than advancing the looper.
		long end = System.currentTimeMillis() + 5000;
		while (!welcome.isFinishing() && System.currentTimeMillis() < end)
		{
			Thread.sleep(50);
		}
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(HandyAccess.class.getName(), next.getComponent().getClassName());
		// The splash always opens the recognition tab, signal 11.
		assertEquals(11, next.getIntExtra("signal", 0));
	}

	@Test
	public void signalOpensItsTabWithFourTabsAndNotification()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HandyAccess main = start(12);
		TabHost tabs = main.getTabHost();
		assertEquals("tabAddGesture", tabs.getCurrentTabTag());
		assertEquals(4, tabs.getTabWidget().getTabCount());
		// Expected icons in tab order, checked against each tab's android.R.id.icon view.
		int[] icons = {R.drawable.loveyou, R.drawable.ok, R.drawable.point, R.drawable.yeah};
		for (int i = 0; i < 4; i++)
		{
			ImageView icon = (ImageView) tabs.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.icon);
			assertEquals(icons[i], shownResource(icon));
		}
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// The main screen posts notification id 0 with the ok icon.
		assertEquals(R.drawable.ok, shadowOf(nm).getNotification(0).icon);
		assertTrue(ShadowToast.showedToast(main.getString(R.string.HelloToast)));
		assertFalse(ShadowToast.showedToast(main.getString(R.string.SDCardError)));
	}

	@Test
	public void unmountedStorageShowsSdCardError()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		HandyAccess main = start(10);
		// Signal 10 opens the about tab, and with storage removed the SD card error toast shows.
		assertEquals("tabAbout", main.getTabHost().getCurrentTabTag());
		assertTrue(ShadowToast.showedToast(main.getString(R.string.SDCardError)));
	}

	@Test
	public void choosingStyleSetsAndKeepsBackground()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HandyAccess main = start(11);
		SlidingDrawer drawer = (SlidingDrawer) main.findViewById(R.id.drawer1);
		ImageView handle = (ImageView) main.findViewById(R.id.myImage1);
		drawer.open();
		assertEquals(R.drawable.close, shownResource(handle));
		GridView grid = (GridView) main.findViewById(R.id.myContent1);
		// The adapter cell at position 2 carries the label "Style 2".
		assertEquals("Style 2", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.text)).getText());
		// Choosing position 1 shows back4, stores 1 under "BackgroundBitmap" in the "setting"
		// preferences, closes the drawer and turns the handle back to the open icon.
		grid.performItemClick(null, 1, 1);
		assertEquals(R.drawable.back4, shownResource((ImageView) main.findViewById(R.id.imageView1)));
		// The default of -1 makes a missing value fail the check instead of passing as 0.
		assertEquals(1, main.getSharedPreferences("setting", Context.MODE_PRIVATE).getInt("BackgroundBitmap", -1));
		assertFalse(drawer.isOpened());
		assertEquals(R.drawable.open, shownResource(handle));
		// A new activity reads the stored style back, so the choice persists across screens.
		assertEquals(R.drawable.back4, shownResource((ImageView) start(11).findViewById(R.id.imageView1)));
	}

	@Test
	public void menuOpensAboutAndSharesAndLinks()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HandyAccess main = start(11);
		Activity activity = main;
		// Menu item ids 0 to 3 are about, share, the weibo link and the SNS address, in that
		// order.
		shadowOf(activity).clickMenuItem(0);
		assertEquals("tabAbout", main.getTabHost().getCurrentTabTag());
		shadowOf(activity).clickMenuItem(1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT, which is checked instead.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(main.getString(R.string.TextForSharing), share.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(activity).clickMenuItem(2);
		assertEquals("http://weibo.cn/exampleuser", shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(3);
		Intent renren = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, renren.getAction());
		assertEquals(main.getString(R.string.WebAddressSNS), renren.getDataString());
	}
}
