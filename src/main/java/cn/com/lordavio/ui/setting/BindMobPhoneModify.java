/*
 * Lets the signed-in user change the phone number bound to the account, in one of two modes picked
 * by a radio group: mode 0 verifies through the number on record, and mode 1 enters a new number
 * plus a handheld ID photo. On creation the screen loads the session record, wires its listeners
 * and requests a form token whose value travels as _tokenName in every later request. The SMS
 * button starts a 60-second countdown and posts for a code. Photos are picked through a bottom
 * popup, and onActivityResult files each path into the slot named by pendingImageType. The submit
 * button runs validateInput and then posts a multipart request whose endpoint and fields depend on
 * changeMode; switching modes clears the photos, so they must be chosen after the mode.
 */
package cn.com.lordavio.ui.setting;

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
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SelectorDrawableFactory;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.http.client.HttpClient;
import com.melvitix.powerenter.PEEditText;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class BindMobPhoneModify extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
	private Drawable imageDrawable;
	private String imagePath;
	/**
	 * Request code for a gallery pick; onActivityResult reads the picked URI from the returned
	 * Intent only for this code.
	 */
	static int REQUEST_PICK_IMAGE = 1;
	/**
	 * Request code for a camera shot; for this code onActivityResult resolves the path from the
	 * imageUri field instead of from the returned Intent.
	 */
	static int REQUEST_TAKE_PHOTO = 2;
	Uri imageUri;
	PopupWindow popupWindow;
	/**
	 * Sent as _tokenName with the SMS request and with both submissions, so it must be filled
	 * before any of them.
	 */
	String tokenName;
	private String requestPath;
	/**
	 * In mode 1, validateInput requires this to equal the new number exactly; it is also sent as
	 * SmsPhone with both submissions.
	 */
	String smsPhone;
	/**显示初始手机号码*/
	private TextView phoneNumberText;
	/**修改手机号码*/
	private Button submitButton;
	private Button sendCodeButton;
	private EditText currentPhoneEdit;
	private EditText smsCodeEdit;
	private EditText confirmPhoneEdit;
	EditText newPhoneEdit;
	private PEEditText tradePasswordInput;
	private RadioGroup changeTypeGroup;
	private LinearLayout oldPhoneLayout;
	private LinearLayout newPhoneLayout;
	private LinearLayout verifyLayout;
	private LinearLayout IdentityLayout;
	private LinearLayout frontIdLayout;
	private LinearLayout backIdLayout;
	private LinearLayout handheldLayout;
	private ImageView frontIdImage;
	private ImageView backIdImage;
	private ImageView handheldImage;
	private Button albumButton;
	private Button cameraButton;
	SmsCodeCountDownTimer smsCountDownTimer;
	/**
	 * Read only by the submit branch of onClick to choose between submitModifyConfirm (0) and
	 * submitModifyStep (1); onCheckedChanged keeps it in step with the visible layouts.
	 */
	int changeMode=0; // 0 代表原有手机号码  1 代表新手机号码
	/**
	 * Gets every path resolved in onActivityResult appended to it; switching modes does not clear
	 * it.
	 */
	private ArrayList imagePaths;
	 /**
	  * Slot the next picked image fills: 1 front of ID, 2 back of ID, 3 handheld photo; with any
	  * other value the image is decoded but stored nowhere.
	  */
	 private int pendingImageType = 0;
	 /**
	  * An empty string means no photo is chosen for that slot; validateInput and the image-view
	  * clicks test length() <= 0 for this.
	  */
	 private String frontIdPath="";
	 private String backIdPath="";
	 private String handheldPath="";
	 private RecordInfo userInfo;
	 
	/**
	 * Binds the views, fills the header text from getName and the current-number field from
	 * getMemo of the session record, and ends by requesting the form token.
	 */
	private void initViews() {
		userInfo = activity.constant.getSessionInfo();
		submitButton = (Button) findViewById(R.id.sendCode_button);
		sendCodeButton=(Button) findViewById(R.id.getSms_button);
		currentPhoneEdit=(EditText) findViewById(R.id.PhoneNumer_editText);
		smsCodeEdit=(EditText) findViewById(R.id.smsCode_editText);
		newPhoneEdit=(EditText) findViewById(R.id.newPhoneNumer_editText);
		confirmPhoneEdit=(EditText) findViewById(R.id.confirmPhoneNumer_editText);
		oldPhoneLayout=(LinearLayout)findViewById(R.id.oldPhoneNumer_ln);
		phoneNumberText=(TextView) findViewById(R.id.PhoneNumer_text);
		phoneNumberText.setText(userInfo.getName());
		currentPhoneEdit.setText(userInfo.getMemo());
		IdentityLayout=(LinearLayout) findViewById(R.id.identityPhoto_ln);
		changeTypeGroup=(RadioGroup) findViewById(R.id.changeType_radioGroup);
		frontIdImage=(ImageView) findViewById(R.id.idNumberFront_imageView);
		backIdImage=(ImageView) findViewById(R.id.idNumberBack_imageView);
		handheldImage=(ImageView) findViewById(R.id.idPhoto_imageView);
		newPhoneLayout=(LinearLayout) findViewById(R.id.newPhoneNumber_ln);
		verifyLayout=(LinearLayout) findViewById(R.id.tradePassword_ln);
		tradePasswordInput=(PEEditText)findViewById(R.id.pe_trade_password);
		// The password field is initialised before its key is set, and both must happen before
		// validity_check or getValue are used at submit time.
		tradePasswordInput.initialize(PasswordAttrs.tradePasswordAttrs(),this);
		tradePasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		frontIdLayout=(LinearLayout) findViewById(R.id.idNumberFront_ln);
		backIdLayout=(LinearLayout) findViewById(R.id.idNumberBack_ln);
		handheldLayout=(LinearLayout) findViewById(R.id.idPhoto_ln);
		imagePaths = new ArrayList();
		
		frontIdLayout.setOnClickListener(this);
		backIdLayout.setOnClickListener(this);
		handheldLayout.setOnClickListener(this);
		frontIdImage.setOnClickListener(this);
		backIdImage.setOnClickListener(this);
		handheldImage.setOnClickListener(this);
		changeTypeGroup.setOnCheckedChangeListener(this);
		
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        // The token is fetched once per screen, and every later request reuses the same tokenName.
        requestToken();
        
        // The screen opens in mode 0, where the number on record is shown but not editable;
        // onCheckedChanged toggles this when the mode changes.
        currentPhoneEdit.setEnabled(false);
		currentPhoneEdit.setFocusable(false);
		
		setControlBg(submitButton);
	}
	
	/**
	 * Shows the progress dialog and posts with no parameters; dismissing the dialog and handling
	 * the reply are left to the callback object.
	 */
	final void requestToken(){

	    activity.showDialog();
		activity.requestPost("https://service.example/portal/GenToken.do", null,new BindMobPhoneTokenCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_bindmobphone_modify);
		initHeader(this);
		showTitle("手机号码修改");
		initViews();
		
	}
	
	/**
	 * Chooses the endpoint from newPhoneLayout's visibility: hidden (mode 0) posts to
	 * GenPhoneToken.do without a number, and visible (mode 1) posts to
	 * GenPhoneTokenForModifyPhone.do with the new number as MobilePhone.
	 */
	private void requestSmsCode(){
	
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.clear();
		if(newPhoneLayout.getVisibility()!=View.GONE){
			params.put("MobilePhone",  newPhoneEdit.getText().toString());// 新手机号码
		}
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		
		if(newPhoneLayout.getVisibility()==View.GONE){// 原手机号码
			params.put("TokenMessage", "sms.UpdatePhone.U");
			requestPath="GenPhoneToken.do";
		}else{ // 新手机号码
			params.put("TokenMessage", "sms.UpdatePhone.U");
			requestPath="GenPhoneTokenForModifyPhone.do";
		}
		
		activity.requestPost("https://service.example/portal/"+requestPath, params,new BindMobPhoneErrorCallback(this));
	}
	
	/**
	 * Mode-0 submission: sends the current number, SMS code, encrypted trade password and the
	 * front and back ID photos, with no handheld photo.
	 */
	private void submitModifyConfirm(){
		
		
		// A separate client is built here rather than going through requestPost, so the session
		// cookies are copied in by hand below to keep the same server session.
		AsyncHttpClient client = new AsyncHttpClient();
	        
        RequestParams params = new RequestParams();
	
        try {
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept", "text/xml,application/json,*/*,text/plain");
			client.addHeader("Connection", "Keep-Alive");
           
			// carry the current session cookies into this client
			if (HttpClient.sessionCookie!=null && HttpClient.sessionCookie.length()>0) {

				if (HttpClient.cookie != null) {
					client.addHeader("Cookie", HttpClient.cookie+";"+HttpClient.sessionCookie);
				}else{
					client.addHeader("Cookie", HttpClient.sessionCookie);
				}
			}
			
			
			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");
			params.put("MsgCheck", "0");
			params.put("MobilePhone ",  currentPhoneEdit.getText().toString().trim());
			params.put("SmsPhone ",  smsPhone);
			params.put("_pTokenName",  smsCodeEdit.getText().toString().trim());
			// The password value is produced from the server time as a string, so it is tied to
			// the time returned by constant.getServerTime().
			params.put("TPassword", tradePasswordInput.getValue(""+constant.getServerTime()));
			params.put("_tokenName", tokenName);
			
			// Each photo is re-decoded from its stored path and uploaded as a stream with an empty
			// file name.
			params.put("IdentityFront", ImageUtils.drawableToStream(getDrawable(frontIdPath)),"");
		    params.put("IdentityBack",  ImageUtils.drawableToStream(getDrawable(backIdPath)),"");
			
			
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "照片或密码读取失败，请重试", Toast.LENGTH_SHORT);
            return;
        }
        
        // The dialog is shown only once all parameters are built; dismissing it is left to the
        // response handler.
        activity.showDialog();
        client.post("https://service.example/portal/BindMobPhoneModifyConfirm.do", params, new BindMobPhoneIdentityResponseHandler(this));

		
	}
	
	/**
	 * Mode-1 submission: sends the new number and its confirmation, the fixed IdType P00, all
	 * three photos, the encrypted trade password and both tokens, and posts to
	 * BindMobPhoneModify1.do.
	 */
	private void submitModifyStep() {
		

		AsyncHttpClient client = new AsyncHttpClient();
	        
        RequestParams params = new RequestParams();
	
        // The same cookie and header setup as submitModifyConfirm is used, so both requests share
        // the session held by HttpClient.
        try {
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept",
					"text/xml,application/json,*/*,text/plain");
			client.addHeader("Connection", "Keep-Alive");
           
			// carry the current session cookies into this client
			if (HttpClient.sessionCookie!=null && HttpClient.sessionCookie.length()>0) {

				if (HttpClient.cookie != null) {
					client.addHeader("Cookie", HttpClient.cookie+";"+HttpClient.sessionCookie);
				}else{
					client.addHeader("Cookie", HttpClient.sessionCookie);
				}
			}
			
			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");
			
			params.put("NewMobilePhone", newPhoneEdit.getText().toString().trim());
			params.put("ConfirmNewMobilePhone", confirmPhoneEdit.getText().toString().trim());
			params.put("SmsPhone ",  smsPhone);

			params.put("IdType",  "P00");
			// These photo streams go without a file name, unlike the three-argument puts in
			// submitModifyConfirm.
			params.put("IdentityFront",  ImageUtils.drawableToStream(getDrawable(frontIdPath)));
			params.put("IdentityBack",  ImageUtils.drawableToStream(getDrawable(backIdPath)));
			params.put("Photo",  ImageUtils.drawableToStream(getDrawable(handheldPath)));
			
			params.put("TPassword", tradePasswordInput.getValue(""+constant.getServerTime()));
			params.put("_pTokenName", smsCodeEdit.getText().toString().trim());
			params.put("_tokenName", tokenName);
			 
			
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "照片或密码读取失败，请重试", Toast.LENGTH_SHORT);
            return;
        }
        
        
        activity.showDialog();
        client.post("https://service.example/portal/BindMobPhoneModify1.do", params, new BindMobPhoneResponseHandler(this));

	}
	
	/**
	 * Checks run in order, and the first failure shows its toast and leaves the result false; for
	 * example, a trimmed SMS code "12345" passes the earlier phone checks and then stops at the
	 * six-digit check.
	 */
	private boolean validateInput(){
		boolean valid=false;
		
		
		
		if (currentPhoneEdit.getText().toString().trim().equals("")){
			ToastUtils.showToast(this, "手机号码不能为空", Toast.LENGTH_SHORT);
		}else if(currentPhoneEdit.getText().toString().trim().length() != 11){
			ToastUtils.showToast(this, "手机号码须为11位", Toast.LENGTH_SHORT);
			
		}else if (smsCodeEdit.getText().toString().trim().equals("")){
			ToastUtils.showToast(this, "动态密码不能为空", Toast.LENGTH_SHORT);
		}else if(smsCodeEdit.getText().toString().trim().length() != 6){
			ToastUtils.showToast(this, "动态密码须为6位", Toast.LENGTH_SHORT);
        }else if(tradePasswordInput.validity_check()==-1){
        	ToastUtils.showToast(this, "电子账户交易密码不能为空！", Toast.LENGTH_SHORT);
        }else if(tradePasswordInput.validity_check()==-2){
        	ToastUtils.showToast(this, "电子账户交易密码输入长度不符！", Toast.LENGTH_SHORT);
        }else if (newPhoneLayout.getVisibility()==View.VISIBLE){
        	
        	 if(confirmPhoneEdit.getText().toString().trim().equals("")){
        		 ToastUtils.showToast(this, "确认新手机号不能为空", Toast.LENGTH_SHORT);
        	 }else if (!confirmPhoneEdit.getText().toString().equals(newPhoneEdit.getText().toString())){
        		 ToastUtils.showToast(this, "两次输入手机号码不一致", Toast.LENGTH_SHORT);
        	 }else if(!newPhoneEdit.getText().toString().equals(smsPhone)){
        		 ToastUtils.showToast(this, "短信发送手机号码与新手机号码不一致!", Toast.LENGTH_SHORT);
        	 }else if(confirmPhoneEdit.getText().toString().trim().length() != 11){
        		 ToastUtils.showToast(this, "确认新手机号须为11位", Toast.LENGTH_SHORT);
        	 }else if (handheldPath.length()<=0){
        		 ToastUtils.showToast(this, "请重新上传手持身份证照", Toast.LENGTH_SHORT);
        	 }else if (frontIdPath.length()<=0){
        		 ToastUtils.showToast(this, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
        	 }else if (backIdPath.length()<=0){
        		 ToastUtils.showToast(this, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
        	 }else{
        		 valid=true;
        	 }
        }else if (frontIdPath.length()<=0){
       		 ToastUtils.showToast(this, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
        }else if (backIdPath.length()<=0){
       		 ToastUtils.showToast(this, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
        }else{
        	valid=true;
        }
		return valid;
	}
	
	

	/**
	 * Inflates a fresh picker each time and shows it as a focusable popup at the bottom, the full
	 * screen width wide, whose buttons go to the album and camera listeners.
	 */
	private void showPhotoPicker() {
		
		final View layout = LayoutInflater.from(activity
				.getApplicationContext()).inflate(R.layout.photo_picker, null);
		
		albumButton=(Button) layout.findViewById(R.id.album_button);
		cameraButton=(Button) layout.findViewById(R.id.camera_button);
		
		albumButton.setBackgroundDrawable(SelectorDrawableFactory
				.getInstance().createSelector(albumButton.getBackground()));
		
		cameraButton.setBackgroundDrawable(SelectorDrawableFactory
				.getInstance().createSelector(cameraButton.getBackground()));
		
		albumButton.setOnClickListener(new AlbumButtonListener(this));
		cameraButton.setOnClickListener(new BindMobPhoneCameraClickListener(this));

		popupWindow = new PopupWindow(layout, DeviceInfo.getScreenWidth(context),
				LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that setOutsideTouchable can dismiss the popup on a tap
		// outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.DialogBottomAnim);
		
		popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		
		// The dismiss listener is attached after showing; the window dimming set below is not
		// undone in this method.
		popupWindow.setOnDismissListener(new BindMobPhonePopupDismissListener(this));
		
		// dim the activity while the picker is shown
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Sets the whole activity window to half transparency while the picker is open.
		lp.alpha = 0.5f;
		lp.dimAmount = 0.7f;
		getWindow().setAttributes(lp);
	}
	
	/**
	 * Opens the success screen with its display texts; it is started with request code 101, and a
	 * result code of 100 from it makes onActivityResult finish this screen.
	 */
	final void openSuccessPage() {
		Intent intent = new Intent(this, SettingSeccess.class);

		Bundle bundle = new Bundle();
		bundle.putString("Seccess_Text", "变更申请成功！\n我行将在五个工作日内完成审核，审核结果将以短信通知您，请耐心等候！");
		bundle.putString("Tittle", "手机号码变更");
		bundle.putBoolean("Type", false);
		bundle.putString("RightText", "变更结果");
		bundle.putString("LeftText", "手机号码变更");
		bundle.putString("MidText", "");
		intent.putExtras(bundle);

		this.startActivityForResult(intent,101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}
	
    /**
     * Decodes the file at the path; files above 500 KB by formatKb's figure are scaled with limits
     * 720 by 1280 and factor 2. The result is also stored in the shared imageDrawable field.
     */
    public Drawable getDrawable(String imagePath){
    	
    	File file =new File(imagePath);     
        String size = DeviceInfo.formatKb(file.length());

    	Bitmap bitmap = null;
        try {
            // If decoding throws FileNotFoundException, bitmap stays null and a drawable wrapping
            // null is returned.
            bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
        } catch (FileNotFoundException e) {
        }
        
        // images above 500 KB are scaled down before use
        if (Double.parseDouble(size) > 500) {
			imageDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap,
					720, 1280, 2));
		} else {
			imageDrawable = new BitmapDrawable(bitmap);
		}
		
		return imageDrawable;
    	
    }
    
	/**
	 * On RESULT_OK it resolves the image's file path through the MediaStore DATA column, accepts
	 * only jpg, jpeg and bmp in lower or upper case, previews it and stores the path in the slot
	 * named by pendingImageType.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String[] column = { MediaStore.Images.Media.DATA };
		Bitmap bitmap = null;

		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_PICK_IMAGE) {
				if (data == null) {

					ToastUtils.showToast(BindMobPhoneModify.this, "error file", Toast.LENGTH_SHORT);
					return;
				}

				// Kept in a field because the camera branch (request code 2) skips this block and
				// queries whatever imageUri already holds.
				this.imageUri = data.getData();

				if (imageUri == null) {

					ToastUtils.showToast(BindMobPhoneModify.this, "error file", Toast.LENGTH_SHORT);
					return;
				}
			}

			Cursor cursor = this.managedQuery(this.imageUri, column, null,
					null, null);

			if (cursor != null) {
				int column_index = cursor.getColumnIndexOrThrow(column[0]);
				if (cursor.moveToFirst()) {
					// imagePath is a field, so if the cursor has no rows it keeps the value from
					// the previous pick.
					imagePath = cursor.getString(column_index);
				}
				imagePaths.add(imagePath);
			}

			// The extension test is case-sensitive over exactly six suffixes, so "a.Jpg" or any
			// .png file gets the unsupported-format dialog.
			if (imagePath != null
					&& (imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG")
							|| imagePath.endsWith(".jpeg")
							|| imagePath.endsWith(".JPEG")
							|| imagePath.endsWith(".bmp") || imagePath
							.endsWith(".BMP"))) {

				File file = new File(imagePath);

				String size = DeviceInfo.formatKb(file.length());

				try {
					bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
				} catch (FileNotFoundException e) {

				}

				// Same 500 KB rule as getDrawable; the preview is decoded here separately, and
				// submission decodes the file again from the stored path.
				if (Double.parseDouble(size) > 500) {
					imageDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(
							bitmap, 720, 1280, 2));
				} else {
					imageDrawable = new BitmapDrawable(bitmap);
				}

				switch (pendingImageType) {
					case 1:
						frontIdPath=imagePath;
						 // The chosen path is echoed in a long toast for the front, back and
						 // handheld slots alike.
						 ToastUtils.showToast(BindMobPhoneModify.this, frontIdPath, Toast.LENGTH_LONG);
						frontIdImage.setImageDrawable(imageDrawable);
						break;
		
					case 2:
						backIdPath=imagePath;
						 ToastUtils.showToast(BindMobPhoneModify.this, backIdPath, Toast.LENGTH_LONG);
						backIdImage.setImageDrawable(imageDrawable);
						break;
					case 3:
						handheldPath=imagePath;
						handheldImage.setImageDrawable(imageDrawable);
						 ToastUtils.showToast(BindMobPhoneModify.this, handheldPath, Toast.LENGTH_LONG);

						break;
				}

				// Asks the runtime to collect the bitmaps that were just replaced.
				System.gc();

			} else {
				DialogUtils.showNoticeDialog(BindMobPhoneModify.this,
						"格式不支持，请更换图片", null);

			}

		} else if (resultCode == 100) {


			finish();

		}
	}
	
	/**
	 * Releases the password field's resources after the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	    
		tradePasswordInput.onDestroy();
	}

	/**
	 * Both modes clear the SMS code, the three photo paths and their previews, so photos picked
	 * before a mode switch are lost. Only mode 1 clears the password and the new-number fields.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId==R.id.stepChange_mode){
			changeMode=0;
			currentPhoneEdit.setEnabled(false);
			currentPhoneEdit.setFocusable(false);
			smsCodeEdit.setText("");
			oldPhoneLayout.setVisibility(View.VISIBLE);
			// Hiding this layout switches validateInput and requestSmsCode onto their mode-0
			// paths.
			newPhoneLayout.setVisibility(View.GONE);
			verifyLayout.setVisibility(View.VISIBLE);
			frontIdImage.setImageResource(R.drawable.image_default);
			backIdImage.setImageResource(R.drawable.image_default_back);
			handheldImage.setImageResource(R.drawable.bankcard_idphoto);
			handheldLayout.setVisibility(View.GONE);
			frontIdPath="";
			backIdPath="";
			handheldPath="";
		}else if(checkedId==R.id.oneChange_mode){
			changeMode=1;
			tradePasswordInput.clear();
			verifyLayout.setVisibility(View.VISIBLE);
			newPhoneLayout.setVisibility(View.VISIBLE);
			newPhoneEdit.setText("");
			confirmPhoneEdit.setText("");
			smsCodeEdit.setText("");
			// In mode 1 the current-number field is made editable but its layout is hidden.
			currentPhoneEdit.setEnabled(true);
			currentPhoneEdit.setFocusable(true);
			oldPhoneLayout.setVisibility(View.GONE);
			frontIdImage.setImageResource(R.drawable.image_default);
			backIdImage.setImageResource(R.drawable.image_default_back);
			handheldImage.setImageResource(R.drawable.bankcard_idphoto);
			handheldLayout.setVisibility(View.VISIBLE);
			frontIdPath="";
			backIdPath="";
			handheldPath="";
		}
		
	}

	/**
	 * Clicking a photo's layout always reopens the picker, while clicking its image does so only
	 * when that slot is empty.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.idNumberFront_ln:
			pendingImageType=1;
			showPhotoPicker();
			break;
		case R.id.idNumberBack_ln:
			pendingImageType=2;
			showPhotoPicker();
			break;
		case R.id.idPhoto_ln:
			pendingImageType=3;
			showPhotoPicker();
			break;
		case R.id.idNumberFront_imageView:
			if(frontIdPath.length()<=0){
				pendingImageType = 1;
				 showPhotoPicker();
			}
			break;
		case R.id.idNumberBack_imageView:
			if(backIdPath.length()<=0){
			pendingImageType = 2;
			  showPhotoPicker();
			}
			break;
		case R.id.idPhoto_imageView:
			if(handheldPath.length()<=0){
			 pendingImageType = 3;
			 showPhotoPicker();
			}
			break;
		case R.id.getSms_button:
			// In mode 1 the new number must be non-empty and match its confirmation exactly before
			// a code is requested; mode 0 requests one with no checks.
			if (newPhoneLayout.getVisibility()==View.VISIBLE){
	        	if (newPhoneEdit.getText().toString().trim().equals("")){
	        		ToastUtils.showToast(this, "新手机号不能为空", Toast.LENGTH_SHORT);
	        	}else if(confirmPhoneEdit.getText().toString().trim().equals("")){
	        		 ToastUtils.showToast(this, "确认新手机号不能为空", Toast.LENGTH_SHORT);
	        	 }else if (!confirmPhoneEdit.getText().toString().equals(newPhoneEdit.getText().toString())){
	        		 ToastUtils.showToast(this, "两次输入手机号码不一致", Toast.LENGTH_SHORT);
	        	 }else{
	        		 // A new timer is built per press: 60000 ms in 1000 ms steps, or 60 ticks,
	        		 // driving the send button before the request goes out.
	        		 smsCountDownTimer = new SmsCodeCountDownTimer(60000L, 1000L,sendCodeButton);
	    		     smsCountDownTimer.start();
	
	        		 requestSmsCode();
	        	 }
	        }else{
	        	 smsCountDownTimer = new SmsCodeCountDownTimer(60000L, 1000L,sendCodeButton);
		         smsCountDownTimer.start();

	        	 requestSmsCode();
	        }
			break;
	
		case R.id.sendCode_button:
			// Submission happens only after validateInput passes, and changeMode then picks which
			// endpoint is used.
			if (validateInput()){
				if (changeMode==0){ // 申请验证
					submitModifyConfirm();
				}else if(changeMode==1){ // 直接变更
					submitModifyStep();
				}
			}
			break;
	}
	}

}
