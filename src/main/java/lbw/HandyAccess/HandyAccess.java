/*
 * Builds a four-tab screen where the user saves hand-drawn gestures under contact names, draws a
 * gesture to find and call the matching contact, lists or deletes saved gestures, and picks a
 * background style. All gesture work shares one library file on external storage,
 * HandyAccess/Gestures_HandyAccess, which is re-opened from disk on each save, delete and
 * recognition rather than kept loaded. onCreate posts a notification, builds the tabs, restores
 * the saved background index, wires every listener and fills the list tab from the file. On the
 * add tab, the save button becomes enabled once a finished gesture (ges) and a contact name from
 * the system picker (handled in onActivityResult) are both present. On the recognition tab,
 * MyListener passes the best match to getContactPeople, which queries that contact's phone numbers
 * and offers a dialog that starts a call.
 */
package lbw.HandyAccess;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import net.youmi.android.AdManager;

public class HandyAccess extends TabActivity
{
	private TabHost tabHost;	
	/**
	 * Set to null when a stroke starts and set when it ends; both the save handler and
	 * onActivityResult read it, so a save always uses the most recently finished stroke.
	 */
	private Gesture ges; // 定义一个变量保存用户输入的手势
	private GestureOverlayView gesOverlay1;//创建的第一个手势叠加层，位于Gesture Adding模块
	private GestureOverlayView gesOverlay2;//创建的第二个手势叠加层，位于Gesture Recognization模块
	private GestureLibrary gestureLib1; // 创建的第一个手势库，位于Gesture Adding模块
	private GestureLibrary gestureLib2; //创建的第二个手势库，位于Gesture Recognization模块
	/**
	 * Both paths are rebuilt to the same absolute file before each use; gesPath2 is used only by
	 * MyListener.
	 */
	private String gesPath1,gesPath2;//定义第一个手势路径（用于读写手势），第二个手势路径（用于读取手势）
	private ImageButton imagebutton01;//保存手势按钮
	private ImageButton imagebutton02;//重写手势按钮
	private EditText et;//联系人名称输入框
	private Button buttonChoosecontact;
	/**
	 * In onCreate this gets one entry per stored gesture, so a name repeats if it holds several,
	 * and it runs parallel by index to gesturePics; the delete button refills it with one entry
	 * per name.
	 */
	private ArrayList<String> gestureNames;//存储手势库当中手势的文件名集合
	private ArrayList<Bitmap> gesturePics;// 存储手势图片的集合
	/**
	 * Set only when a number is tapped in the call dialog, so getContactPeople returns whatever
	 * this held before the dialog is answered.
	 */
	private String TargetPhoneNumber;//储存最终确定要打电话的联系人的电话（非分类时）
	private String TargetToDeleteGestureName;//储存即将要删除的联系人手势（非分类时，我将所有手势看做统一目录下的）
	/**
	 * Kept as a field so the dialog's click handler can map the tapped position back to a number.
	 */
	private String[] PhoneNumbersArray;//储存用户选择的某个联系人长电话时的电话号码列表
	/**
	 * Snapshot of the names shown in the delete dialog; the dialog's position index selects from
	 * it.
	 */
	private String[] DeleteList;//用于删除指定名称的联系人
	private GridView gv;//风格选择界面当中的格网控件
	private SlidingDrawer sd;//滑动抽屉
	private ImageView im;// 定义ImageView，当显示隐藏抽屉时，转换图片
	//上面三个控件位于风格选择Tab
	private ImageView backgroundImageView;
	/**
	 * Preferences file whose "BackgroundBitmap" key stores an index into icons.
	 */
	private final static String STORE_NAME = "setting";
	SharedPreferences MyPreferences;
	/**
	 * icons and items are parallel: grid position i shows items[i] with icons[i], and that same
	 * index becomes the background and is saved, so stored values must stay within 0..2.
	 */
	private int[] icons = new int[] {
			R.drawable.back1,
			R.drawable.back4,
			R.drawable.back3
	};
	private String[] items = new String[] {
			"Style 0","Style 1","Style 2"
	};
	/**
	 * Request code for the contact picker; onActivityResult matches it in the same switch that
	 * handles TAB_ADD_GESTURE (12), so the two values must differ.
	 */
	private static final int PICK_CONTACT_SUBACTIVITY = 2;
	
	private static final String PID = "YOUR_AD_PUBLISHER_ID";
	private static final String SDKPWD = "YOUR_AD_APP_SECRET";
	
	/**
	 * Runs once when the class loads, before any instance exists, so the ad SDK is initialised
	 * before onCreate.
	 */
	static 
	{
		AdManager.init(PID, SDKPWD, 30, false);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
		// Tapping the notification opens WelcomeActivity in a new task.
		Intent intentNoti = new Intent();
		intentNoti.setClass(HandyAccess.this, WelcomeActivity.class);
		intentNoti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification myNoti = new Notification();
		String NotikUpdatelbwText = this.getString(R.string.NotificationTicker);
		String NotikAppText = this.getString(R.string.NotificationContent);
		myNoti.icon = R.drawable.ok; // 状态栏小图标
		// 通知传过来的文本
		myNoti.tickerText = NotikUpdatelbwText;
		PendingIntent appIntent = PendingIntent.getActivity(HandyAccess.this,
				0, intentNoti, 0);
		myNoti.setLatestEventInfo(HandyAccess.this, getString(R.string.app_name), NotikAppText,
				appIntent);
		// 通过通知管理器送出这个通知
		NotificationManager myNotiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Posting with the fixed id 0 replaces the notification from any earlier onCreate instead
		// of adding another.
		myNotiManager.notify(0, myNoti);
    	this.setTitle(R.string.app_name);
    	tabHost = getTabHost();
    	// Inflating main into the tab content container first makes the R.id.tab* views exist
    	// before setContent refers to them below.
    	LayoutInflater.from(this).inflate(R.layout.main, tabHost.getTabContentView(), true);
    	//The following...(add Tab)
    	tabHost.addTab(tabHost.newTabSpec("tabAbout")
    			.setIndicator(this.getString(R.string.TabTextAbout),getResources().getDrawable(R.drawable.loveyou))
    			.setContent(R.id.tabAbout));
    	tabHost.addTab(tabHost.newTabSpec("tabGestureRecognization")
    			.setIndicator(this.getString(R.string.TabTextRecognization),getResources().getDrawable(R.drawable.ok))
    			.setContent(R.id.tabGestureRecognization));
    	tabHost.addTab(tabHost.newTabSpec("tabAddGesture")
    			.setIndicator(this.getString(R.string.TabTextAdd),getResources().getDrawable(R.drawable.point))
    			.setContent(R.id.tabAddGesture));
    	tabHost.addTab(tabHost.newTabSpec("tabGestureList")
    			.setIndicator(this.getString(R.string.TabTextList),getResources().getDrawable(R.drawable.yeah))
    			.setContent(R.id.tabGestureList));
    	// Default tab; the "signal" extra read below can override it.
    	tabHost.setCurrentTabByTag("tabGestureRecognization");
    	tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
		{
			@Override
			public void onTabChanged(String arg0) 
			{
				// Only the list tab shows the rewrite tip; every other tab change does nothing.
				if(arg0 == "tabGestureList")
				{
		    		Toast
		    		.makeText(HandyAccess.this, getString(R.string.GestureRewriteTips), Toast.LENGTH_SHORT)
		    		.show();
				}
				else 
				{
					return;
				}
			}
		});
    	// The following...(set current Tab according to the signal)
    	Bundle bundle = this.getIntent().getExtras();
		// The "signal" extra picks the starting tab using the constants 10..13 declared at the
		// end; getInt returns 0 when the key is absent, which falls to default and keeps the
		// recognition tab.
		switch (bundle.getInt("signal")) 
		{
		case TAB_ABOUT:
	    	tabHost.setCurrentTabByTag("tabAbout");
			break;
		case TAB_GESTURE_RECOGNIZATION:
	    	tabHost.setCurrentTabByTag("tabGestureRecognization");
			break;
		case TAB_ADD_GESTURE:
	    	tabHost.setCurrentTabByTag("tabAddGesture");
			break;
		case TAB_GESTURE_LIST:
			tabHost.setCurrentTabByTag("tabGestureList");
			break;
		default:
			break;
		}
		Toast toast = Toast.makeText(HandyAccess.this, this.getString(R.string.HelloToast), Toast.LENGTH_SHORT);
		toast.show();
		
		//以下为检测SD卡状态的代码段
		String sdCardState = Environment.getExternalStorageState();
		// Only warns here; onCreate goes on, and the library loading further down returns early in
		// the same state.
		if (!sdCardState.equals(Environment.MEDIA_MOUNTED))   //检测SD卡是否存在
		{  
		    Toast.makeText(HandyAccess.this, R.string.SDCardError, Toast.LENGTH_LONG).show();
		} 
		
		//以下为Style Choosing部分代码段
		MyPreferences = getSharedPreferences(STORE_NAME, MODE_PRIVATE);
		// Defaults to 0, so the first run shows icons[0].
		int BackgroundBitmapIndex = MyPreferences.getInt("BackgroundBitmap", 0); 
		backgroundImageView = (ImageView)findViewById(R.id.imageView1);
		backgroundImageView.setImageResource(icons[BackgroundBitmapIndex]);
		gv = (GridView)findViewById(R.id.myContent1);
		sd = (SlidingDrawer)findViewById(R.id.drawer1);
		im = (ImageView) findViewById(R.id.myImage1);
		MyGridViewAdapter adapter = new MyGridViewAdapter(HandyAccess.this, items, icons);
        gv.setAdapter(adapter);
        sd.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() 
        {
			@Override
			public void onDrawerOpened() 
			{
				im.setImageResource(R.drawable.close);
			}
		});
        sd.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() 
        {
			@Override
			public void onDrawerClosed() 
			{
				im.setImageResource(R.drawable.open);
			}
		});
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				// arg2 is the grid position, e.g. tapping the third cell gives 2, shows icons[2]
				// and stores 2; commit writes synchronously, so the next onCreate reads it back.
				Toast.makeText(HandyAccess.this, "Style "+arg2, Toast.LENGTH_SHORT).show();
				backgroundImageView.setImageResource(icons[arg2]);
				SharedPreferences.Editor editor = MyPreferences.edit();
				editor.putInt("BackgroundBitmap", arg2);
				editor.commit();
				// Closing the drawer fires the close listener above, which swaps the handle image
				// back to open.
				sd.close();
			}
		});
        
        et = (EditText)findViewById(R.id.edittextContact);
        imagebutton01 = (ImageButton)findViewById(R.id.imageButton1);
        imagebutton02 = (ImageButton)findViewById(R.id.imageButton2);
        
        //第一个手势叠加层，手势存储
        gesOverlay1 = (GestureOverlayView)findViewById(R.id.myOverlayView1);
        gesOverlay1.setUncertainGestureColor(Color.GREEN);
        // The name field is read-only, so a name can only arrive through the contact picker;
        // saving stays disabled until a gesture and a name exist.
        et.setEnabled(false);
        imagebutton01.setEnabled(false);
        gesPath1 = new File(Environment.getExternalStorageDirectory(),
				"/HandyAccess/Gestures_HandyAccess").getAbsolutePath();
		buttonChoosecontact = (Button)findViewById(R.id.buttonChooseContact) ;
		buttonChoosecontact.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent mIntent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI); // 启动系统的PICK ACTION
				startActivityForResult(mIntent, PICK_CONTACT_SUBACTIVITY); // 使用内部的常量进行标记
			}
		});
    	// Only the start and end callbacks do work: start clears the pending gesture, end captures
    	// it.
    	gesOverlay1.addOnGestureListener(new GestureOverlayView.OnGestureListener()
    	{
			@Override
			public void onGesture(GestureOverlayView overlay, MotionEvent event)
			{
			}

			@Override
			public void onGestureCancelled(GestureOverlayView overlay,
					MotionEvent event) 
			{
			}

			@Override
			public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) 
			{
				ges = overlay.getGesture(); //手势已经输入完成
				// Drawing before choosing a contact leaves the button off; onActivityResult
				// enables it once the name arrives.
				if((ges != null) && (et.getText().length() != 0))
				{
					imagebutton01.setEnabled(true);
				}
			}

			@Override
			public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) 
			{
				// A new stroke invalidates the previous gesture, so the button cannot save a
				// half-drawn shape.
				imagebutton01.setEnabled(false);
				ges = null; // 还原ges
			}
    	});
    	imagebutton01.setOnClickListener(new View.OnClickListener()
    	{
			@Override
			public void onClick(View v) 
			{
				//在SD卡上保存手势文件--手势库
				if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
				{
					Toast.makeText(HandyAccess.this, R.string.SDCardError, Toast.LENGTH_LONG).show();
				} 
				else 
				{
					gesPath1 = new File(Environment.getExternalStorageDirectory(),
							"/HandyAccess/Gestures_HandyAccess").getAbsolutePath();
						String gesName = et.getText().toString();
						try 
						{
							File file = new File(gesPath1);
							// fromFile does not read the file; load() must succeed before stored
							// entries are visible.
							gestureLib1 = GestureLibraries.fromFile(gesPath1);
					        // With no file yet there is nothing to load: the new gesture is added
					        // to an empty library and save() creates the file.
					        if (!file.exists() )//如果文件不存在
					        {
					        	gestureLib1.addGesture(gesName,ges);
					    		if(gestureLib1.save())
					    		{
					    			Toast
					    			.makeText(HandyAccess.this, getString(R.string.SDSaveSuccess)+et.getText(), Toast.LENGTH_SHORT)
					    			.show();
					    			et.setText("");
									imagebutton01.setEnabled(false);
					    			gesOverlay1.clear(true);
					    		}
					    		else
					    		{
					    			Toast
					    			.makeText(HandyAccess.this, getString(R.string.SDSaveFailed)+et.getText(), Toast.LENGTH_SHORT)
					    			.show();
					    		}
					          }
					        else 					//如果手势库中已经有手势
					        {
					        	// The existing file is loaded first so the stored gestures are in
					        	// memory when save() writes the library back out.
					        	if (!gestureLib1.load()) 
					        	{
					        		Toast
					        		.makeText(HandyAccess.this, getString(R.string.SDLoadFailed)+gesPath1, Toast.LENGTH_LONG)
					        		.show();
					        	}
					            else 						//手势库已经读入
					            {
					            	Set<String> en = gestureLib1.getGestureEntries();
					            	// An existing name has each of its stored gestures removed and
					            	// the new one added, replacing its shape rather than adding a
					            	// second.
					            	if(en.contains(gesName))
					            	{
					            		//已经存在该联系人-----此处应该更新保存的手势
					            		ArrayList<Gesture> al = gestureLib1.getGestures(gesName);
					            		for (int i = 0; i < al.size(); i++) 
					            		{
					                        gestureLib1.removeGesture(gesName, al.get(i));
					                    }
					            		gestureLib1.addGesture(gesName,ges);
							    		if(gestureLib1.save())
							    		{
							    			Toast
							    			.makeText(HandyAccess.this, getString(R.string.SDSaveSuccess)+et.getText(), Toast.LENGTH_SHORT)
							    			.show();
							    			// After a replacement the list tab is not patched in
							    			// place; this activity starts tempToRecognization and
							    			// finishes itself.
							    			Intent intent = new Intent(HandyAccess.this, tempToRecognization.class);
											startActivity(intent);
											HandyAccess.this.finish();
							    		}
							    		else 
							    		{
							    			Toast
							    			.makeText(HandyAccess.this, getString(R.string.SDSaveFailed)+gesPath1, Toast.LENGTH_SHORT)
							    			.show();
										}
					            	}
					            	else 
					            	{//该手势名不存在
					            		// A new name is appended to the list layout directly, as a
					            		// text row plus thumbnail, so the list tab shows it
					            		// without reloading.
					            		gestureLib1.addGesture(gesName,ges);
							    		if(gestureLib1.save())
							    		{
							    			Toast
							    			.makeText(HandyAccess.this, getString(R.string.SDSaveSuccess)+et.getText(), Toast.LENGTH_SHORT)
							    			.show();
							    			LinearLayout mLayout = (LinearLayout)findViewById(R.id.LinearLayout);  
									        TextView tView = new TextView(HandyAccess.this);  
									        tView.setText(gesName);
									        LinearLayout.LayoutParams params = 
									        	new LinearLayout.LayoutParams(
									        			LinearLayout.LayoutParams.FILL_PARENT, 
									        			LinearLayout.LayoutParams.WRAP_CONTENT);  
									        mLayout.addView(tView, params);
									        
									        ImageView iv = new ImageView(HandyAccess.this);  
									        // 100x100 pixels, no inset, yellow, matching the
									        // thumbnails built in onCreate.
									        iv.setImageBitmap(ges.toBitmap(100,100,0,Color.YELLOW)); 
									        LinearLayout.LayoutParams param = 
									        	new LinearLayout.LayoutParams(
									        			LinearLayout.LayoutParams.FILL_PARENT, 
									        			LinearLayout.LayoutParams.WRAP_CONTENT);  
									        mLayout.addView(iv, param);
									        
									        et.setText("");
											imagebutton01.setEnabled(false);
							    			gesOverlay1.clear(true);
							    		}
							    		else 
							    		{
							    			Toast
							    			.makeText(HandyAccess.this, getString(R.string.SDSaveFailed)+gesPath1, Toast.LENGTH_SHORT)
							    			.show();
										}
					            	}
								}
							}
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
							Toast
							.makeText(HandyAccess.this, getString(R.string.SDSaveFailed)+gesPath1, Toast.LENGTH_SHORT)
							.show();
						}
					}
    			}
    	});
    	// Resets the add tab to its starting state: empty name, save disabled, overlay cleared
    	// with its fade animation.
    	imagebutton02.setOnClickListener(new View.OnClickListener()
    	{
			@Override
			public void onClick(View v) 
			{
				et.setText("");
				imagebutton01.setEnabled(false);
				gesOverlay1.clear(true);
			}
		});
    	
// The following...(Module of Gesture Recognization)
    	this.gesOverlay2 = (GestureOverlayView)findViewById(R.id.myOverlayView2);
        // The listener receives this activity as its context for toasts.
        gesOverlay2.addOnGesturePerformedListener(new MyListener(this));        
        gesOverlay2.setUncertainGestureColor(Color.GREEN);
        this.gestureNames = new ArrayList<String>();
        gesturePics = new ArrayList<Bitmap>();
		try
		{
			//以下是获取SD卡状态的代码段
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
			{  
			    Toast.makeText(HandyAccess.this, R.string.SDCardError, Toast.LENGTH_LONG).show();
			    return;
			} 		
			gesPath1 = new File(Environment.getExternalStorageDirectory(),
			"/HandyAccess/Gestures_HandyAccess").getAbsolutePath();
			File file = new File(gesPath1);
			gestureLib1 = GestureLibraries.fromFile(gesPath1);
			if(file.exists())
			{
				if (gestureLib1.load()) 
				{
		            // Builds parallel lists with one name and one 100x100 bitmap per stored
		            // gesture, walking each name's gestures in turn.
		            Set<String> en = gestureLib1.getGestureEntries();
		            Object a[] = en.toArray();
		            gestureNames.clear();
		            int i=0,j=0;
		            for(;i<a.length;i++)
		            {	    
				        ArrayList<Gesture> a1 = gestureLib1.getGestures(a[i].toString());
				        for(j=0;j<a1.size();j++)
				        {
				        	gestureNames.add(a[i].toString());//手势名称列表
				        	Gesture gs = a1.get(j);
				            // Each thumbnail is 100x100 pixels with no inset, drawn in yellow, the same
				            // as the one drawn after a save.
				            Bitmap bt = gs.toBitmap(100,100,0,Color.YELLOW);
				            gesturePics.add(bt);//手势图片列表
				        }
		            }
		            // a.length counts distinct names, not gestures.
		            Toast.makeText(this, this.getString(R.string.CurrentGestureCountLeft)+a.length+this.getString(R.string.CurrentGestureCountRight), Toast.LENGTH_SHORT).show();
			        LinearLayout mLayout = (LinearLayout)findViewById(R.id.LinearLayout);
			        // Three blank rows act as spacing above the list entries.
			        for(i=1;i<=3;i++)//第一、二、三行空如行
			        {
    			        TextView tView = new TextView(this);  
    			        tView.setText(" ");
    			        LinearLayout.LayoutParams params = 
    			        	new LinearLayout.LayoutParams(
    			        			LinearLayout.LayoutParams.FILL_PARENT, 
    			        			LinearLayout.LayoutParams.WRAP_CONTENT);  
    			        mLayout.addView(tView, params);
			        }
			        // Adds a name row and its thumbnail for each index from 0 up to the number of
			        // names, reading both parallel lists at the same index.
			        for(i=0;i<a.length;i++)//“手势列表”
			        {
    			        TextView tView = new TextView(this);  
    			        tView.setText(gestureNames.get(i));
    			        LinearLayout.LayoutParams params = 
    			        	new LinearLayout.LayoutParams(
    			        			LinearLayout.LayoutParams.FILL_PARENT, 
    			        			LinearLayout.LayoutParams.WRAP_CONTENT);  
    			        mLayout.addView(tView, params);
    			        
    			        ImageView iv = new ImageView(this);  
    			        iv.setImageBitmap(gesturePics.get(i)); 
    			        LinearLayout.LayoutParams param = 
    			        	new LinearLayout.LayoutParams(
    			        			LinearLayout.LayoutParams.FILL_PARENT, 
    			        			LinearLayout.LayoutParams.WRAP_CONTENT);  
    			        mLayout.addView(iv, param);
			        }
		        }
		        else
		        	{
		        		// The file exists but could not be read.
		        		Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
		        	}
			}
		}
		catch (Exception e) 
		{
			// Failures while filling the list are logged and the rest of onCreate continues.
			e.printStackTrace();
		}
		
		//以下是Gesture List的代码段
		Button buttonDelete = (Button)findViewById(R.id.buttonDeleteGesture);
		buttonDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// Re-opens and reloads the library from disk on every click, so the dialog
				// reflects the file's current contents; with no file the click does nothing.
				if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
				{
					Toast.makeText(HandyAccess.this, R.string.SDCardError, Toast.LENGTH_LONG).show();
				} 
				else 
				{
					gesPath1 = new File(Environment.getExternalStorageDirectory(),
							"/HandyAccess/Gestures_HandyAccess").getAbsolutePath();
					File file = new File(gesPath1);
					gestureLib1 = GestureLibraries.fromFile(gesPath1);
					if(file.exists())
					{
						if (!gestureLib1.load())
				        {
							Toast
							.makeText(HandyAccess.this, "ERROR", Toast.LENGTH_SHORT)
							.show();
				        }
						else 
						{
				            Set<String> en = gestureLib1.getGestureEntries();
				            Object a[] = en.toArray();
				            // An empty library shows a toast instead of an empty dialog.
				            if(a.length != 0)
				            {
				            	gestureNames.clear();
					            int i=0;
				            	for(;i<a.length;i++)
				            	{
				            		gestureNames.add(a[i].toString());
				            	}
				            	// The dialog lists names, one per entry, built fresh from the
				            	// library's entry set.
				            	DeleteList = gestureNames.toArray(new String[gestureNames.size()]);
								new AlertDialog.Builder(HandyAccess.this)
								.setTitle(HandyAccess.this.getString(R.string.ReadyToDelete))
								.setItems(DeleteList, new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog,
											int which) 
									{
										// which is the tapped position in DeleteList; all gestures
										// under that name are removed and the file saved, then
										// tempToList is started and this activity finishes.
										TargetToDeleteGestureName = DeleteList[which];
										ArrayList<Gesture> al = gestureLib1.getGestures(TargetToDeleteGestureName);
										for (int i = 0; i < al.size(); i++) 
										{
					                        gestureLib1.removeGesture(TargetToDeleteGestureName, al.get(i));
					                    }
										gestureLib1.save();
 										Intent intent = new Intent(HandyAccess.this, tempToList.class);
										startActivity(intent);
										HandyAccess.this.finish();
									}
								})
								.show();
				            }
				            else 
				            {
								Toast
								.makeText(HandyAccess.this, HandyAccess.this.getString(R.string.GestureLibraryEmpty), Toast.LENGTH_SHORT)
								.show();
							}
						}
					}
				}
			}
		});
   }
    
    /**
     * Handles a completed stroke on the recognition tab: it reloads the library from disk so saves
     * made on the add tab are seen, takes the top prediction from recognize (sorted by descending
     * score), and accepts it only when the score exceeds 1.0. For example, a top score of 3.2
     * looks up that contact's numbers; 0.8, or an empty prediction list, shows the miss message.
     */
    public class MyListener implements GestureOverlayView.OnGesturePerformedListener
    {
    	/**
    	 * Used only for the miss toasts.
    	 */
    	private Context context;
    	public MyListener(Context context)
    	{
		    this.context = context;
    	}
 
    	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture)
    	{
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
			{
				Toast.makeText(HandyAccess.this, R.string.SDCardError, Toast.LENGTH_LONG).show();
			} 
			else 
			{
				gesPath2 = new File(Environment.getExternalStorageDirectory(),
						"/HandyAccess/Gestures_HandyAccess").getAbsolutePath();
				File file = new File(gesPath2);
		        if (!file.exists() )//如果文件不存在
		        {
		        	Toast.makeText(HandyAccess.this, HandyAccess.this.getString(R.string.GestureFileNotFound), Toast.LENGTH_LONG).show();
		        	return;
		          }
		        //手势库存在
		        else 
				{
		        	gestureLib2 = GestureLibraries.fromFile(gesPath2);
		        	if (!gestureLib2.load()) 
		        	{
		        		Toast.makeText(HandyAccess.this, HandyAccess.this.getString(R.string.GestureFileLoadError), Toast.LENGTH_LONG).show();
		        		return;
		        	} 
		            else //手势库已经读入
		            {
		    			ArrayList<Prediction> predictions = gestureLib2.recognize(gesture);
		    			if (predictions.size() > 0)
		    			{
		    			    Prediction prediction = predictions.get(0);
		    			    if (prediction.score > 1.0)
		    			    {
		    			    	// The return value is ignored; the dialog shown by
		    			    	// getContactPeople starts the call itself.
		    			    	getContactPeople(prediction.name);
			    		    	Toast
			    		    	.makeText(HandyAccess.this, HandyAccess.this.getString(R.string.GestureMatchSuccessed)+prediction.name+"    :)", Toast.LENGTH_SHORT)
			    		    	.show();
		    				}
		    			    else 
		    			    {
		    			    	Toast.makeText(context, HandyAccess.this.getString(R.string.GestureMatchMissed), Toast.LENGTH_SHORT).show();
							}
		    			}
		    			else 
		    			{
		    			    Toast.makeText(context, HandyAccess.this.getString(R.string.GestureMatchMissed), Toast.LENGTH_SHORT).show();
		    			}
		        	}
		        }
			}
    	}
    }
    
    /**
     * Queries the phone table for rows whose display name equals TargetName exactly, passed as a
     * bound argument, and collects the NUMBER column of each row. A contact with a mobile and a
     * work number yields two entries in the dialog; tapping one sets TargetPhoneNumber and dials
     * it. The dialog answers later, so the returned field does not hold the number chosen in this
     * call.
     */
    private String getContactPeople(String TargetName)//通过联系人姓名，得到该联系人手机号码或者其他电话
    {
		ContentResolver contentResolver= getContentResolver(); 
		String[] projection = new String[]  
		                      {  
									Phone.NUMBER  
		                      };  
		Cursor pCur= contentResolver.query
				(Phone.CONTENT_URI, 
				projection, 
				Phone.DISPLAY_NAME + "=?", 
				new String[]{TargetName}, 
				""); 

		// With no matching rows no dialog appears; the caller's success toast still shows.
		if(pCur.getCount() != 0)
		{
			pCur.moveToFirst();
			ArrayList<String> PhoneNumbersList = new ArrayList<String>();
			do
			{
               String SingleNumber = pCur.getString(0);  
	           PhoneNumbersList.add(SingleNumber);
			}while(pCur.moveToNext());//跳到下一行
			PhoneNumbersArray = PhoneNumbersList.toArray(new String[PhoneNumbersList.size()]);
			new AlertDialog.Builder(HandyAccess.this)
			.setTitle(HandyAccess.this.getString(R.string.ReadyToCall)+TargetName+" > ...")
			.setItems(PhoneNumbersArray, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					TargetPhoneNumber = PhoneNumbersArray[which];
				    // ACTION_CALL dials directly instead of opening the dialer, which needs the
				    // CALL_PHONE permission.
				    Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+TargetPhoneNumber));
				    startActivity(intent); 
				}
			})
			.show();
		}
		// The cursor can be closed before the dialog is answered because the dialog reads the
		// copied array, not the cursor.
		pCur.close();
		return TargetPhoneNumber;
	}

	/**
	 * Receives the contact picker's result URI, reads DISPLAY_NAME from its first row into the
	 * name field, and enables saving if a gesture already exists; request code 12 instead switches
	 * to the add-gesture tab.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//这个方法主要是地接PICKUP ACTION的结果
		try
		{
			switch (requestCode)//类似于请求码
			{
				case PICK_CONTACT_SUBACTIVITY:
				{
					Uri uriRet = data.getData();
					if (uriRet != null)
					{
    					try 
    					{
    						// managedQuery ties the cursor's lifetime to this activity.
    						Cursor c = managedQuery(uriRet,null,null,null,null);
    						c.moveToFirst();
    						String strName= c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
    				        et.setText(strName);
			    			// The save button is enabled once a gesture has been drawn as well.
			    			imagebutton01.setEnabled(ges != null);
    				        Toast toast = Toast.makeText(this, strName, Toast.LENGTH_SHORT);
    				        toast.show();
    					} 
    					catch (Exception a) 
    					{
							// A failed lookup puts the exception text in the name field.
							et.setText(a.toString());
    						a.printStackTrace();
						}
					}
				}
				break;
				case TAB_ADD_GESTURE:
				{
					tabHost.setCurrentTabByTag("tabAddGesture");
				}
				break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The superclass is called for every request code, including after a caught exception.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//以下用于产生Options Menu
    private static final int OPTIONSMENU_ABOUT = 0;
    private static final int OPTIONSMENU_SHARE = 1;
    private static final int OPTIONSMENU_WEIBO = 2;
    private static final int OPTIONSMENU_RENREN = 3;
    @Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		//创建一个Option选项菜单
		menu.add(0,OPTIONSMENU_ABOUT,0,this.getString(R.string.OptionsMenuAbout));
		menu.add(1,OPTIONSMENU_SHARE,0,this.getString(R.string.OptionsMenuShare));
		menu.add(1,OPTIONSMENU_WEIBO,1,this.getString(R.string.OptionsMenuWeibo));
		menu.add(2,OPTIONSMENU_RENREN,2,this.getString(R.string.OptionsMenuRenren));
		return super.onCreateOptionsMenu(menu);
	}
    /**
     * About switches to the about tab; share opens a chooser with plain text; the other two open a
     * web address in the stock browser, named by explicit package and class.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intentShare, weiboIntent, renrenIntent;
		switch (item.getItemId())
		{
			//关于此程序
			case OPTIONSMENU_ABOUT:
				tabHost.setCurrentTabByTag("tabAbout");
				break;
			case OPTIONSMENU_SHARE:
				intentShare=new Intent(Intent.ACTION_SEND);
				intentShare.setType("text/plain");
				intentShare.putExtra(Intent.EXTRA_SUBJECT, "分享");
				intentShare.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.TextForSharing));
				startActivity(Intent.createChooser(intentShare, this.getString(R.string.SharingDialogTitle)));
				break;
			case OPTIONSMENU_WEIBO:
		        weiboIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://weibo.cn/exampleuser"));
		        weiboIntent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
		        startActivity(weiboIntent);
				break;
			case OPTIONSMENU_RENREN:
		        renrenIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(this.getString(R.string.WebAddressSNS)));
		        renrenIntent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
		        startActivity(renrenIntent);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
    
	//以下定义Tab索引识别号
	private static final int TAB_ABOUT = 10;
	private static final int TAB_GESTURE_RECOGNIZATION = 11;
	private static final int TAB_ADD_GESTURE = 12;
	private static final int TAB_GESTURE_LIST = 13;
}
