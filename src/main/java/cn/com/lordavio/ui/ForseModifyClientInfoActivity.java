/*
 * Screen for supplying identity photos. Tapping one of three slots sets photoType and opens a
 * bottom popup offering camera or gallery. onActivityResult resolves the picked image's file path
 * through MediaStore, accepts only jpg, jpeg or bmp names, decodes the file (scaled when large)
 * and shows it in the slot photoType names, storing that slot's path. Submitting requires the
 * front and back paths, then posts them as image streams along with fixed form fields and the
 * session cookie headers from HttpClient. ForseModifyClientInfoHandler handles the reply.
 */
package cn.com.lordavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.SelectorDrawableFactory;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.http.client.HttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ForseModifyClientInfoActivity extends BaseActivity implements View.OnClickListener {
	
	private LinearLayout firstPhotoLayout,secondPhotoLayout,thirdPhotoLayout;
	private Button submitButton = null;
	/**
	 * Set by onClick before the popup opens and read in onActivityResult. A value of 0 means no
	 * slot, so a result then updates no image.
	 */
	private int photoType = 0; //1：为身份证正面照,2：身份证背面照,3:第三张照片
	private ImageView identityFrontImage,identityBackImage,thirdPhotoImage;
	PopupWindow popupWindow;
	Uri imageUri;
	private Button cameraButton,galleryButton;
	private String currentImagePath;
	private Drawable photoDrawable;
	/**
	 * An empty string means the slot has no photo yet. checkPhotos and onClick test the length of
	 * these paths.
	 */
	private String identityFrontPath = "";
	private String identityBackPath = "";
	private String thirdPhotoPath = "";
	/**
	 * Collects each resolved path, including repeats and null.
	 */
	private ArrayList selectedPaths = new ArrayList();
	private String extraPath = "";
	
	private void initViews() {
		
		identityFrontImage = (ImageView) findViewById(R.id.forse_modify_iv_identityFront);
		identityBackImage = (ImageView) findViewById(R.id.forse_modify_iv_identityBack);
		thirdPhotoImage = (ImageView) findViewById(R.id.forse_modify_iv_thirdPhoto);
		
		firstPhotoLayout = (LinearLayout) findViewById(R.id.forse_modify_ll_firstPhoto);
		secondPhotoLayout = (LinearLayout) findViewById(R.id.forse_modify_ll_secondPhoto);
		thirdPhotoLayout = (LinearLayout) findViewById(R.id.forse_modify_ll_thirdPhoto);
		
		submitButton = (Button) findViewById(R.id.forse_modify_btn_submit);
		
		submitButton.setOnClickListener(this);
		firstPhotoLayout.setOnClickListener(this);
		secondPhotoLayout.setOnClickListener(this);
		thirdPhotoLayout.setOnClickListener(this);
	}
	
	
	/**
	 * Shows the dialog first, which the response handler is expected to close.
	 */
	private void submitInfo() {
		
		this.activity.showDialog();
		AsyncHttpClient client = new AsyncHttpClient();

		RequestParams params = new RequestParams();
		
		// If building a parameter throws, the trace is printed and the post below still goes out
		// with whatever parameters were already added.
		try {	
			client.addHeader("Accept-Language","zh-CN,zh;q=0.8"); 
			client.addHeader("Accept","text/xml,application/json,*/*,text/plain");    
	
			client.addHeader("Connection","Keep-Alive"); 
			
			//带上会话Cookie
			if(HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
				// Sent as this client's Cookie header. With a session name the value becomes
				// name;cookie.
				if(HttpClient.cookie != null){
					client.addHeader("Cookie", HttpClient.cookie+";"+HttpClient.sessionCookie);
				}else{
					client.addHeader("Cookie", HttpClient.sessionCookie);
				}		
			}
			
			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");
			params.put("IdType", "P00");
			// Only the front and back images are attached as streams. The third slot's path is not
			// sent, since Photo is an empty string.
			params.put("IdentityFront", ImageUtils.drawableToStream(getDrawable(identityFrontPath)));
			params.put("IdentityBack", ImageUtils.drawableToStream(getDrawable(identityBackPath)));
			params.put("Photo", "");
			
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		client.post("https://bank.example/portal/ForceCustomerModifyUpload.do", params,new ForseModifyClientInfoHandler(this));
		
	}
	
	/**
	 * Checks the front path before the back one, so at most one toast appears per tap, naming the
	 * first missing photo.
	 */
	private boolean checkPhotos() {
		boolean ret = false;
		if(identityFrontPath.length() <=0 ){
			ToastUtils.showToast(hostActivity, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
		}else if(identityBackPath.length() <=0 ){
			ToastUtils.showToast(hostActivity, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
		}else{
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Each call inflates fresh popup views and replaces the cameraButton and galleryButton fields.
	 */
	private void showPhotoPopup(){
		
		LayoutInflater layoutInflater = LayoutInflater.from(activity.getApplicationContext());
		View popupView = layoutInflater.inflate(R.layout.popup_item_none, null);
		
		cameraButton = (Button) popupView.findViewById(R.id.popup_bt_photograph);
		galleryButton= (Button) popupView.findViewById(R.id.popup_bt_photofromGallery);
		
		//添加按下时候的状态选择
		cameraButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(cameraButton.getBackground()));		
		galleryButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(galleryButton.getBackground()));		
		
		cameraButton.setOnClickListener(new ForseModifyCameraClickListener(this));
		galleryButton.setOnClickListener(new ForseModifyPhotoClickListener(this));
		
		// The popup spans the full screen width and is focusable, so it takes key and touch input
		// while open.
		popupWindow = new PopupWindow(popupView, DeviceInfo.getScreenWidth(hostActivity.context), WindowManager.LayoutParams.WRAP_CONTENT, true);
		// PopupWindow needs a background drawable for outside touches to dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.showAtLocation(hostActivity.contentView, Gravity.BOTTOM, 0,0);

		PopupWindow.OnDismissListener onDismissListener = new ForseModifyPopupDismissListener(this);
		popupWindow.setOnDismissListener(onDismissListener);
		
		// Dims the whole activity window while the popup is showing.
		WindowManager.LayoutParams layoutParams = hostActivity.getWindow().getAttributes();
		layoutParams.alpha = 0.5f;
		layoutParams.dimAmount = 0.7f;

		hostActivity.getWindow().setAttributes(layoutParams);
	}
	
	
	
	
	/**
	 * Decodes the file at path and caches the result in photoDrawable. If the file cannot be
	 * opened, the bitmap stays null and is still wrapped.
	 */
	public Drawable getDrawable(String path) {
		File file = new File(path);
		
		String size = DeviceInfo.formatKb(file.length());
		
		Bitmap bitmap = null;
		
		try {
			bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
		} catch (FileNotFoundException e) {
			bitmap = null;
		}
		
		// formatKb's result is parsed as a number. Files whose value exceeds 500 are scaled with
		// the arguments 720, 1280 and 2 before wrapping, and smaller ones are wrapped as decoded.
		if(Double.parseDouble(size)> 500) {
			photoDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
		} else {
			photoDrawable = new BitmapDrawable(bitmap);
		}
		
		
		return photoDrawable;
	}
	
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		
		// Any result other than RESULT_OK or 100 is ignored.
		if(resultCode == Activity.RESULT_OK ) {
			
			// For any other request code, the imageUri field is queried as it stands.
			if(requestCode == ForseModifyClientInfoActivity.REQUEST_CODE_GALLERY ) {
				
				if(data == null) {
					ToastUtils.showToast(hostActivity, "error file", Toast.LENGTH_SHORT);
					return;
				}
				
				imageUri = data.getData();
				
				if(imageUri == null) {
					ToastUtils.showToast(hostActivity, "error file", Toast.LENGTH_SHORT);
					return;
				}
			}
			
			String[] projection = { MediaStore.Images.Media.DATA };   
			// managedQuery ties the cursor to this activity's lifecycle.
			Cursor cursor = hostActivity.managedQuery(imageUri, projection,   
					null, null, null);   
			if (cursor != null) {   
				int column_index = cursor.getColumnIndexOrThrow(projection[0]);   
			  		
				// With no rows, currentImagePath keeps its previous value, so an earlier pick
				// would be reused.
				if (cursor.moveToFirst()) {
					currentImagePath = cursor.getString(column_index); 
				}
				
				selectedPaths.add(currentImagePath);
			}
			
			
			
			// The suffix test is case-sensitive in two fixed forms. "a.jpg" and "a.JPG" pass,
			// while "a.Jpg" or "a.png" show the unsupported-format dialog and change nothing.
			if ((currentImagePath == null)|| !(currentImagePath.endsWith(".jpg") 
					|| currentImagePath.endsWith(".JPG")
					|| currentImagePath.endsWith(".jpeg") 
					|| currentImagePath.endsWith(".JPEG")
					|| currentImagePath.endsWith(".bmp") 
					|| currentImagePath.endsWith(".BMP"))) {
				
				
				DialogUtils.showNoticeDialog(hostActivity, "格式不支持，请更换图片", null);
				
				return;
			}
			
			
			
			File file = new File(currentImagePath);
			
			String size = DeviceInfo.formatKb(file.length());
			
			try {
				bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
			} catch (FileNotFoundException e) {
				bitmap = null;
			}
			
			// Uses the same size rule as getDrawable: a value above 500 is scaled before display.
			if(Double.parseDouble(size)> 500) {
				photoDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
			} else {
				photoDrawable = new BitmapDrawable(bitmap);
			}
			
			
			// The photo lands in whichever slot was tapped last. The path is stored and shown in a
			// long toast.
			switch(photoType) {
				case 1:
					identityFrontPath = currentImagePath;
					ToastUtils.showToast(hostActivity, identityFrontPath, Toast.LENGTH_LONG);
					
					identityFrontImage.setImageDrawable(photoDrawable);
					break;
				case 2:
					identityBackPath = currentImagePath;
					ToastUtils.showToast(hostActivity, identityBackPath, Toast.LENGTH_LONG);
					identityBackImage.setImageDrawable(photoDrawable);
					break;
				case 3:
					thirdPhotoPath = currentImagePath;
					thirdPhotoImage.setImageDrawable(photoDrawable);
					ToastUtils.showToast(hostActivity, thirdPhotoPath, Toast.LENGTH_LONG);
					break;
			}
			
			System.gc();
			
			
		}else if (resultCode == 100){
			finish();
		}
		
		
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Submission happens only when both identity paths are non-empty.
			case R.id.forse_modify_btn_submit:
				
				if(checkPhotos()){
					submitInfo();
				}
				
				break;
			case R.id.forse_modify_ll_firstPhoto:
				photoType = 1;
				showPhotoPopup();
				break;
			case R.id.forse_modify_ll_secondPhoto:
				photoType = 2;
				showPhotoPopup();
				break;
			case R.id.forse_modify_ll_thirdPhoto:
				photoType = 3;
				showPhotoPopup();
				break;
			// Tapping an image reopens the popup only while that slot is still empty.
			case R.id.forse_modify_iv_identityFront:
				if(identityFrontPath.length() <= 0){
					photoType = 1;
					showPhotoPopup();
				}
				break;
			case R.id.forse_modify_iv_identityBack:
				if(identityBackPath.length() <= 0){
					photoType = 2;
					showPhotoPopup();
				}
				break;
			case R.id.forse_modify_iv_thirdPhoto:
				if(thirdPhotoPath.length() <= 0){
					photoType = 3;
					showPhotoPopup();
				}
				
				break;
		}
	}
	
	
	/**
	 * Request codes compared against requestCode in onActivityResult.
	 */
	static int REQUEST_CODE_GALLERY = 1;
	static int REQUEST_CODE_CAMERA = 2;
	BaseActivity hostActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifyclientinfo);
		initHeader(this);
		
		// The title must be set after initHeader has run.
		this.showTitle("客户信息补充");
		
		// hostActivity is this same activity, used above for toasts, dialogs and window attributes.
		this.hostActivity = this;
		
		initViews();
	}
}
