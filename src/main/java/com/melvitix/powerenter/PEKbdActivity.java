/*
 * Shows a full-screen keyboard drawn by the native PEJNILib on an OpenGL surface and reports what
 * happens to it through broadcasts tagged with the keyboard's name. onCreate reads the launch
 * extras, builds a layout with the GL view and a non-focusable text view, and sends touches to the
 * native layer. The integer each touch returns decides whether the touch is consumed, the activity
 * closes, or a length change or a cleared text is announced. MyReceiver closes the activity when a
 * Close_msg with the same name arrives, and PERenderer forwards the GL surface callbacks to the
 * same native object. Every close path in this class clears hijackDetection before finish(), so
 * onPause warns only when the keyboard leaves the foreground some other way.
 */
package com.melvitix.powerenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PEKbdActivity extends Activity {
	/**
	 * When true, onPause checks whether this activity is still in front and shows a warning toast
	 * if it is not; it is set to false right before each finish() this class triggers, so those
	 * closes give no warning.
	 */
	boolean hijackDetection = true;
	
	private GLSurfaceView glView;
	private PERenderer perenderer;
	TextView edit;
	
	/**
	 * Taken from the "saEditTextName" extra; sent with every outgoing broadcast and compared by
	 * MyReceiver to pick out Close_msg messages meant for this keyboard.
	 */
	String PEKbdName;
	private MyReceiver myreceiver;
	
	/**
	 * Shared by the touch listener on the UI thread and by PERenderer, whose callbacks
	 * GLSurfaceView runs on its own rendering thread.
	 */
	PEJNILib PEKbd;
	
	/**
	 * Screen size in pixels, captured once at startup; both keyboardAttrsInit and onSurfaceChanged
	 * compare these two values to tell landscape from portrait.
	 */
	float screenWidth;
	float screenHeigh;
	/**
	 * 0 for portrait and 1 for landscape, set in onSurfaceChanged; if width equals height it keeps
	 * its previous value, which starts at 0.
	 */
	int KbdhoveType;
	
	private boolean immersiveStyle;
	private RelativeLayout root;
	
	//键盘震动标志
	boolean vibrator_flag;
	Vibrator vibrator;
	
	boolean whenMaxCloseKbd;
	/**
	 * length holds the last touch result that was not one of the special codes; with
	 * whenMaxCloseKbd set, length equal to maxLength makes the listener consume every touch
	 * without calling the native layer.
	 */
	int maxLength;
	int length;
	
	/**
	 * Parses the string form of the API level; the result selects one of the three layouts in
	 * onCreate and the API 10 text refresh in the touch listener.
	 */
	public static int getAndroidSDKVersion() {
		return Integer.valueOf(Build.VERSION.SDK);
	}
	
	/**
	 * Must run before the layout is built, because the GL views are given perenderer, and the
	 * renderer and listener use PEKbd. immersiveStyle is not among the keys
	 * PEKeyBoard.createKbdAttrSet writes, so with that launcher getBoolean returns false.
	 */
	private void keyboardAttrsInit(){
		Bundle bundle = this.getIntent().getExtras();
		
		PEKbdName = bundle.getString("saEditTextName");
		vibrator_flag = bundle.getBoolean("kbdVibrator");
		whenMaxCloseKbd = bundle.getBoolean("whenMaxCloseKbd");
		maxLength = bundle.getInt("maxLength");
		immersiveStyle = bundle.getBoolean("immersiveStyle");
		
		PEKbd = new PEJNILib(bundle.getString("saEditTextName"));
		
		hijackDetection = true;
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		screenHeigh = metrics.heightPixels;
		// Only in landscape is type 0 forced, e.g. 1920x1080 gives setSoftKbdType(0); in portrait
		// the type stays as the native object sets it.
		if(screenWidth > screenHeigh)
			PEKbd.setSoftKbdType((short) 0);
		
		perenderer = new PERenderer(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which each layout branch calls
		// afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		keyboardAttrsInit();
		
		// Three layouts: exactly API 10; API 21 or later with immersiveStyle, which draws under a
		// transparent status bar; and all others. Each branch adds FLAG_SECURE, which keeps the
		// window out of screenshots and non-secure displays.
		if(getAndroidSDKVersion() == 10) {
			root = new RelativeLayout(this);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			setContentView(root);  
			
			glView = new GLSurfaceView(this);
			// Placing the surface on top, with an RGBA8888 config (16-bit depth, no stencil) and a
			// translucent holder format, gives the keyboard surface an alpha channel over the
			// window.
			glView.setZOrderOnTop(true);
			glView.setEGLConfigChooser(8,8,8,8,16,0);
			glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
	        glView.setRenderer(perenderer);
	        glView.setOnTouchListener(kbdViewListener);
	        glView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			root.addView(glView);
			
			// Non-focusable text strip laid over the top of the GL view; on API 10 the touch
			// listener fills it with one space per entered character.
			edit = new TextView(this);
			edit.setFocusable(false);
			edit.setGravity(Gravity.TOP);
			edit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        edit.setText(" ");
			root.addView(edit);
			
			// Runs 20 ms after setup on the UI thread: appends two spaces, then resets the text to
			// one space.
			new Handler().postDelayed(new Runnable() { 
				public void run() {
					for(int i = 0; i < 2; i++)
						edit.append(" ",0,1);
					edit.setText(" ");
				}
			}, 20);
		}
		else if(getAndroidSDKVersion() >= 21 && immersiveStyle) {
			root = new RelativeLayout(this);
			Window w = getWindow();
			w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			// With a translucent status bar and LAYOUT_FULLSCREEN the content extends under the
			// bar; fitsSystemWindows on root then pads its children back below it.
			w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if(getAndroidSDKVersion() >= 21) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
			root.setFitsSystemWindows(true);
			root.setClipToPadding(true);
			setContentView(root);
			
			glView = new GLSurfaceView(this);
			glView.setZOrderOnTop(true);
			glView.setEGLConfigChooser(8,8,8,8,16,0);
			glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
	        glView.setRenderer(perenderer);
	        glView.setOnTouchListener(kbdViewListener);
	        root.addView(glView);
			
			edit = new TextView(this);
			edit.setFocusable(false);
			edit.setGravity(Gravity.TOP);
			edit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        edit.setText(" ");
			root.addView(edit);
			
			new Handler().postDelayed(new Runnable() { 
				public void run() {
					for(int i = 0; i < 2; i++)
						edit.append(" ",0,1);
					edit.setText(" ");
				}
			}, 20);
		}
		else {	
			root = new RelativeLayout(this);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			root.setFitsSystemWindows(true);
			setContentView(root);  
			
			glView = new GLSurfaceView(this);
			glView.setZOrderOnTop(true);
			glView.setEGLConfigChooser(8,8,8,8,16,0);
			glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
	        glView.setRenderer(perenderer);
	        glView.setOnTouchListener(kbdViewListener);
	        glView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			root.addView(glView);
			
			edit = new TextView(this);
			edit.setFocusable(false);
			edit.setGravity(Gravity.TOP);
			edit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        edit.setText(" ");
			root.addView(edit);
			
			new Handler().postDelayed(new Runnable() { 
				public void run() {
					for(int i = 0; i < 2; i++)
						edit.append(" ",0,1);
					edit.setText(" ");
				}
			}, 20);
		}
	}
	
	/**
	 * Undoes the single registration made in onStart, which registers only while myreceiver is
	 * still null.
	 */
	protected void onDestroy() {
		unregisterReceiver(myreceiver);
		perenderer.onDestroy();
		super.onDestroy();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back-key event counts (repeat count 0), so holding the key does not send
	    // the close broadcast again; other keys go to default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			hijackDetection = false;
			
			Intent intent = new Intent();
    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
    		intent.putExtra("PEKbdName", PEKbdName);
    		intent.putExtra("PEKbdInfo", "CloseInfo");
    		intent.putExtra("PEKbdTouch", false);
    		sendBroadcast(intent);
    		finish();
    		
	    	return true;
	    }
	    
	    return super.onKeyDown(keyCode, event);
	}
	
	protected void onPause() {
		// The background check runs before super.onPause; the toast tells the user the secure
		// keyboard has gone to the background and asks them to close it.
		if (hijackDetection) {
			//检测当前Activity是否处于后台
			if(!new PEAntiHijackingUtil(this).checkActivity(this)) {
				Toast.makeText(getApplicationContext(), "安全键盘已进入后台，为保障您的安全，请关闭安全键盘", Toast.LENGTH_LONG).show();
			}
		}
		
		super.onPause();
		// GLSurfaceView must get onPause and onResume from the activity to stop and restart its
		// rendering thread.
		glView.onPause();
	}
	
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}
	
	/**
	 * onStart runs on every return to the foreground, so StartInfo is broadcast each time while
	 * the receiver is registered only once; PEKeyBoard's receiver answers StartInfo with
	 * kbdchanged unless clearWhenOpenKbd is set.
	 */
	protected void onStart() {
		super.onStart();
		if (myreceiver == null) {
			myreceiver = new MyReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.melvitix.powerenter.action.Close_msg");
			this.registerReceiver(myreceiver, filter);
		}
		
		Intent intent = new Intent();
		intent.setAction("com.melvitix.powerenter.action.Send_msg");
		intent.putExtra("PEKbdName", PEKbdName);
		intent.putExtra("PEKbdInfo", "StartInfo");
		sendBroadcast(intent);
	}
	
	protected void onStop() {
		super.onStop();
	}
	
	//Keyboard hove listener
	private View.OnTouchListener kbdViewListener = new View.OnTouchListener(){
		// Passes down, up and move events to PEKbd.touchEvent and acts on its result: -1, -3 and
		// -5 consume the touch; -2, -4 and -6 close the activity with different broadcasts; -8
		// reports a cleared text; -7 does nothing; any other value is the new input length. All
		// outcomes except the consumed ones, and all other actions such as cancel, return false.
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// e.g. with maxLength 6, once the sixth character sets length to 6, every later touch
			// is consumed during the 100 ms before the delayed close.
			if(whenMaxCloseKbd && length == maxLength) {
				return true;
			}
			else {
				if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
					float x = event.getX();
					float y = event.getY();
					int value = PEKbd.touchEvent(event.getAction(), x, y);
					
					// Vibrates for 50 ms only on a press the native layer answered with -1.
					if(vibrator_flag && value == -1 && event.getAction() == MotionEvent.ACTION_DOWN) {
						vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						vibrator.vibrate(50);
					}
					
					if(value == -1 || value == -3 || value == -5) {
						return true;
					}
					else if(value == -2) {
						// close the keyboard
						hijackDetection = false;
						
						// Close broadcast with PEKbdTouch false, so no touch position is passed
						// on.
						Intent intent = new Intent();
			    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
			    		intent.putExtra("PEKbdName", PEKbdName);
			    		intent.putExtra("PEKbdInfo", "CloseInfo");
			    		intent.putExtra("PEKbdTouch", false);
			    		sendBroadcast(intent);
			    		finish();
					}
					else if(value == -4){
						// close the keyboard and pass on the touch position
						hijackDetection = false;
						
						// Also sends the tap's x and y in the GL view's coordinates, with
						// PEKbdTouch true.
						Intent intent = new Intent();
			    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
			    		intent.putExtra("PEKbdName", PEKbdName);
			    		intent.putExtra("PEKbdInfo", "CloseInfo");
			    		intent.putExtra("PEKbdTouch", true);
			    		intent.putExtra("X",x);
			    		intent.putExtra("Y",y);
			    		sendBroadcast(intent);
			    		finish();
					}
					else if(value == -6) {
						hijackDetection = false;
						
						// Uses the Send_Closed_msg action, which PEKeyBoard's receiver, registered
						// only for Send_msg, does not receive.
						Intent intent = new Intent();
			    		intent.setAction("com.melvitix.powerenter.action.Send_Closed_msg");
			    		intent.putExtra("PEKbdName", PEKbdName);
			    		intent.putExtra("PEKbdInfo", "PEKBDCloseInfo");
			    		sendBroadcast(intent);
			    		finish();
					}
					else if(value == -8) {
						// text cleared
						if(whenMaxCloseKbd && maxLength == PEKbd.getPlaintextLenght()) {
							Intent intent = new Intent();
				    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
				    		intent.putExtra("PEKbdName", PEKbdName);
				    		intent.putExtra("PEKbdInfo", "clearTextChanged");
				    		sendBroadcast(intent);
				    		
				    		// The close broadcast and finish() run 100 ms later on the UI thread,
				    		// after the clearTextChanged broadcast has already been sent.
				    		new Handler().postDelayed(new Runnable() { 
								public void run() {
									hijackDetection = false;
						    		
									Intent intent = new Intent();
						    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
						    		intent.putExtra("PEKbdName", PEKbdName);
						    		intent.putExtra("PEKbdInfo", "CloseInfo");
						    		intent.putExtra("PEKbdTouch", false);
						    		sendBroadcast(intent);
						    		finish();
								}
							}, 100); 
						}
						else {
							Intent intent = new Intent();
				    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
				    		intent.putExtra("PEKbdName", PEKbdName);
				    		intent.putExtra("PEKbdInfo", "clearTextChanged");
				    		sendBroadcast(intent);
						}
					}
					else if(value != -7) {	
						// value is the current input length
						length = value;
						
						// On API 10 the text strip is rebuilt from the native length, e.g. 4
						// characters gives four spaces.
						if(getAndroidSDKVersion() == 10) {
							edit.setText("");
							for(int i = 0; i < PEKbd.getPlaintextLenght(); i++)
								edit.append(" ",0,1);
						}
						
						// At maxLength the kbdchanged broadcast is sent at once and the close
						// follows 100 ms later; both kbdchanged broadcasts here are limited to
						// this app's package by setPackage, unlike this class's other broadcasts.
						if(whenMaxCloseKbd && maxLength == PEKbd.getPlaintextLenght()) {
							Intent intent = new Intent();
				    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
				    		intent.setPackage(getPackageName());
				    		intent.putExtra("PEKbdInfo", "kbdchanged");
				    		intent.putExtra("PEKbdName", PEKbdName);
				    		intent.putExtra("length", PEKbd.getPlaintextLenght());
				    		sendBroadcast(intent);
			    			
			    			new Handler().postDelayed(new Runnable() { 	
								public void run() {
									hijackDetection = false;
				    				
									Intent intent = new Intent();
						    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
						    		intent.putExtra("PEKbdName", PEKbdName);
						    		intent.putExtra("PEKbdInfo", "CloseInfo");
						    		intent.putExtra("PEKbdTouch", false);
						    		sendBroadcast(intent);
						    		finish();
								}
							}, 100); 
			    		}
						else {
							Intent intent = new Intent();
				    		intent.setAction("com.melvitix.powerenter.action.Send_msg");
				    		intent.setPackage(getPackageName());
				    		intent.putExtra("PEKbdInfo", "kbdchanged");
				    		intent.putExtra("PEKbdName", PEKbdName);
				    		intent.putExtra("length", PEKbd.getPlaintextLenght());
				    		sendBroadcast(intent);
						}
					}
				}
				return false;
			}
		}
	};
	
	/**
	 * Static, so it reaches the activity only through the reference it is given. It acts only when
	 * the Close_msg names this keyboard; it then finishes the activity and sends CloseInfo so the
	 * PEKeyBoard side learns of the close.
	 */
	public static class MyReceiver extends BroadcastReceiver {
		final PEKbdActivity activity;
		
		public MyReceiver(PEKbdActivity _activity)
		{
			activity = _activity;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			String saEditTextName = bundle.getString("PEKbdName");
			
			if(saEditTextName.equals(activity.PEKbdName)) {
				activity.hijackDetection = false;
				activity.finish();
				
				Intent _intent = new Intent();
	    		_intent.setAction("com.melvitix.powerenter.action.Send_msg");
	    		_intent.putExtra("PEKbdName", activity.PEKbdName);
	    		_intent.putExtra("PEKbdInfo", "CloseInfo");
	    		_intent.putExtra("PEKbdTouch", false);
	    		
	    		activity.sendBroadcast(_intent);
			}
		}
	}
	
	/**
	 * Each callback runs on the GL thread and forwards to activity.PEKbd; onDestroy, called from
	 * the activity's onDestroy, does nothing.
	 */
	static class PERenderer implements GLSurfaceView.Renderer{
		final PEKbdActivity activity;
		
		PERenderer(PEKbdActivity _activity) {
			activity = _activity;
		};
		
		public void onDestroy() {
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			activity.PEKbd.drawFrame();
		}

		/**
		 * Orientation comes from the startup screen size, not from width and height, e.g.
		 * 1080x1920 gives type 0; the surface size then goes to both native calls.
		 */
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			// 0: portrait, 1: landscape
			if(activity.screenWidth < activity.screenHeigh)
				activity.KbdhoveType = 0;
			else if(activity.screenHeigh < activity.screenWidth)
				activity.KbdhoveType = 1;
			
			activity.PEKbd.setKbdhoveType(activity.KbdhoveType, width, height);
			
			activity.PEKbd.surfaceChanged(width, height);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// Native setup for a new GL surface; it runs before the first onSurfaceChanged and
			// onDrawFrame.
			activity.PEKbd.surfaceCreated();
		}
	}
}
