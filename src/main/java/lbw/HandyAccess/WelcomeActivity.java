/*
 * Shows the welcome layout, then after one second opens HandyAccess with signal 11 and closes
 * itself.
 */
package lbw.HandyAccess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeActivity extends Activity 
{
	/**
	 * Values sent under the "signal" extra; WidgetTest and the three temp activities declare the
	 * same numbers, so all must stay equal.
	 */
	private static final int TAB_ABOUT = 10;
	private static final int TAB_GESTURE_RECOGNIZATION = 11;
	private static final int TAB_ADD_GESTURE = 12;
	private static final int TAB_GESTURE_LIST = 13;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		setContentView(R.layout.welcome);
		new Thread()
		{//另起一个线程，使得一段时间后启动下一个Activity
			@Override
			public void run()
			{
				try
				{
					sleep(1000);//休眠一秒后启动下一个activity
					Intent intent = new Intent(WelcomeActivity.this, HandyAccess.class);
					Bundle bundle = new Bundle();
					bundle.putInt("signal", TAB_GESTURE_RECOGNIZATION);
					intent.putExtras(bundle);
					startActivity(intent);
					WelcomeActivity.this.finish();
				}
				catch (Exception e) 
				{
					// Any exception, such as an interrupted sleep, is swallowed, and then no
					// navigation happens.
					;
				}
			}
		}.start();
		super.onCreate(savedInstanceState);
	}

}
