/*
 * Opens HandyAccess with signal 12, the add-gesture tab, and finishes at once, so the widget's
 * third button lands there without showing a screen of its own.
 */
package lbw.HandyAccess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class tempToAdd extends Activity 
{
	private static final int TAB_ABOUT = 10;
	private static final int TAB_GESTURE_RECOGNIZATION = 11;
	private static final int TAB_ADD_GESTURE = 12;
	private static final int TAB_GESTURE_LIST = 13;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		Intent intent = new Intent(this, HandyAccess.class);
		Bundle bundle = new Bundle();
		bundle.putInt("signal", TAB_ADD_GESTURE);
		intent.putExtras(bundle);
		this.startActivity(intent);
		this.finish();
		super.onCreate(savedInstanceState);
	}

}
