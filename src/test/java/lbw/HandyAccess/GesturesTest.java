/*
 * Drives the gesture screens of HandyAccess under Robolectric: setUp mounts external storage and
 * registers a contacts provider with Alice (two numbers) and Bob (one), and each test opens
 * HandyAccess through MainScreenTest.start with 12 to add, 11 to recognise or list and 13 to
 * delete. draw replays a stroke as touch events, add chains picking a contact, drawing and saving,
 * and library loads the gesture file the app writes under external storage. Activities started
 * within one test share that file, so a later screen sees what an earlier one saved.
 */
package lbw.HandyAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import host.ContactsProvider;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add a gesture for a contact, recognise it and call, list and delete gestures. */
@RunWith(RobolectricTestRunner.class)
public class GesturesTest
{
	// An L-shaped stroke, a slightly different L that matches it, a line, and an L drawn backwards,
	// which matches no L.
	static final float[][] L = {{50, 50}, {50, 150}, {50, 250}, {150, 250}, {250, 250}};
	static final float[][] NEAR_L = {{55, 50}, {50, 160}, {55, 245}, {150, 255}, {245, 250}};
	static final float[][] LINE = {{250, 50}, {200, 100}, {150, 150}, {100, 200}, {50, 250}};
	static final float[][] BACKWARDS_L = {{250, 250}, {150, 250}, {50, 250}, {50, 150}, {50, 50}};

	/**
	 * Contact uris as the picker would return them; tests hand them back as the pick result's
	 * data.
	 */
	Uri alice, bob;

	@Before
	public void setUp()
	{
		// Storage starts mounted; a test that needs it unmounted changes the state after starting
		// the activity, so the save step is what meets it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Queries to ContactsContract.AUTHORITY reach the stub from here on; Alice's two numbers
		// are what give the recognition dialog two items.
		ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		alice = contacts.add(1, "Alice", "5550001", "5550002");
		bob = contacts.add(2, "Bob", "5550003");
	}

	static void draw(HandyAccess main, int overlayId, float[][] points)
	{
		View overlay = main.findViewById(overlayId);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++)
		{
			// The first point is DOWN, the last UP and the rest MOVE, 20 ms apart: five points
			// give DOWN at t, three MOVEs, UP at t+80.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, points[i][0], points[i][1], 0));
		}
		// Advances the main looper by 3 s so any work the app posts with a delay after the stroke
		// ends has run before the test checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** Picks the contact as the host's picker would, draws the stroke and taps save. */
	static void add(HandyAccess main, Uri contact, float[][] stroke)
	{
		main.findViewById(R.id.buttonChooseContact).performClick();
		// The picker is started for a result; the reply below carries only the contact uri as
		// data.
		Intent pick = shadowOf((Activity) main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf((Activity) main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
		draw(main, R.id.myOverlayView1, stroke);
		main.findViewById(R.id.imageButton1).performClick();
	}

	static GestureLibrary library()
	{
		GestureLibrary library = GestureLibraries.fromFile(new File(Environment.getExternalStorageDirectory(), "HandyAccess/Gestures_HandyAccess"));
		// Fails the test when the file is missing or cannot be read.
		assertTrue(library.load());
		return library;
	}

	@Test
	public void addSavesNewAppendsAndReplaces()
	{
		HandyAccess main = MainScreenTest.start(12);
		add(main, alice, L);
		assertTrue(library().getGestureEntries().contains("Alice"));
		// A successful save empties the contact field.
		assertEquals("", ((EditText) main.findViewById(R.id.edittextContact)).getText().toString());

		add(main, bob, NEAR_L);
		assertEquals(2, library().getGestureEntries().size());
		LinearLayout list = (LinearLayout) main.findViewById(R.id.LinearLayout);
		// The newest gesture takes the last two children of the list: its name, then an image of
		// its stroke.
		assertEquals("Bob", ((TextView) list.getChildAt(list.getChildCount() - 2)).getText().toString());
		assertNotNull(((ImageView) list.getChildAt(list.getChildCount() - 1)).getDrawable());

		// A third add for Alice replaces her stroke rather than appending, so her entry holds one
		// gesture; the screen then forwards to tempToRecognization and finishes.
		add(main, alice, LINE);
		assertEquals(1, library().getGestures("Alice").size());
		assertEquals(tempToRecognization.class.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void pickingContactFillsNameAndUnmountedStorageRefusesSave()
	{
		HandyAccess main = MainScreenTest.start(12);
		// Storage is removed after the screen started, so picking and drawing still work and only
		// the save is refused with a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		add(main, alice, L);
		assertEquals("Alice", ((EditText) main.findViewById(R.id.edittextContact)).getText().toString());
		assertTrue(main.findViewById(R.id.imageButton1).isEnabled());
		assertTrue(ShadowToast.showedToast(main.getString(R.string.SDCardError)));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "HandyAccess/Gestures_HandyAccess").exists());
	}

	@Test
	public void recognisedGestureOffersNumbersAndCalls()
	{
		// Saved by one activity and recognised by a fresh one with signal 11, so recognition reads
		// the library from the file.
		add(MainScreenTest.start(12), alice, L);
		HandyAccess main = MainScreenTest.start(11);
		draw(main, R.id.myOverlayView2, NEAR_L);
		assertTrue(ShadowToast.showedToast(main.getString(R.string.GestureMatchSuccessed) + "Alice    :)"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, dialog.getListView().getCount());
		// Item 1 is Alice's second number, which is why the call goes to 5550002.
		shadowOf(dialog).clickOnItem(1);
		Intent call = shadowOf((Activity) main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550002", call.getDataString());

		// Clears earlier toasts so the latest toast below comes from this stroke alone.
		ShadowToast.reset();
		// The same path drawn the other way matches nothing.
		draw(main, R.id.myOverlayView2, BACKWARDS_L);
		assertEquals(main.getString(R.string.GestureMatchMissed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recognitionWithoutFileSaysNotFound()
	{
		// Nothing was added, so no gesture file exists.
		HandyAccess main = MainScreenTest.start(11);
		draw(main, R.id.myOverlayView2, NEAR_L);
		assertEquals(main.getString(R.string.GestureFileNotFound), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listShowsStoredGesturesAndTip()
	{
		HandyAccess adding = MainScreenTest.start(12);
		add(adding, alice, L);
		add(adding, bob, BACKWARDS_L);
		HandyAccess main = MainScreenTest.start(11);
		assertTrue(ShadowToast.showedToast(main.getString(R.string.CurrentGestureCountLeft) + 2 + main.getString(R.string.CurrentGestureCountRight)));
		LinearLayout list = (LinearLayout) main.findViewById(R.id.LinearLayout);
		// Three spacer TextViews of " " come first, then a name and image pair per gesture: 3 + 2
		// * 2 = 7 children.
		assertEquals(3 + 2 * 2, list.getChildCount());
		for (int i = 0; i < 3; i++)
		{
			assertEquals(" ", ((TextView) list.getChildAt(i)).getText().toString());
		}
		// Only membership is checked, not which of the two names is listed first.
		assertTrue(library().getGestureEntries().contains(((TextView) list.getChildAt(3)).getText().toString()));
		assertNotNull(((ImageView) list.getChildAt(4)).getDrawable());
		main.getTabHost().setCurrentTabByTag("tabGestureList");
		assertEquals(main.getString(R.string.GestureRewriteTips), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesPickedNameThenReportsEmptyLibrary()
	{
		add(MainScreenTest.start(12), alice, L);
		HandyAccess main = MainScreenTest.start(13);
		main.findViewById(R.id.buttonDeleteGesture).performClick();
		// Alice is the only name, so item 0 deletes her; the screen then forwards to tempToList.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(library().getGestureEntries().isEmpty());
		assertEquals(tempToList.class.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());

		HandyAccess again = MainScreenTest.start(13);
		// A second delete on the emptied library only shows the empty message.
		again.findViewById(R.id.buttonDeleteGesture).performClick();
		assertEquals(again.getString(R.string.GestureLibraryEmpty), ShadowToast.getTextOfLatestToast());
	}
}
