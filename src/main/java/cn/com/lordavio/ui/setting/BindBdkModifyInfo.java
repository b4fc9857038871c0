/*
 * Runs the screen where the logged-in user applies to change the card bound to their account.
 * onCreate builds the views and asks for a token. Each photo slot opens a popup to pick an image,
 * and onActivityResult loads that image into the slot. The submit button checks the support flag
 * and validates the fields, then posts the account number, encrypted password, SMS code and three
 * photos as one request. innerFlag, openBankId, openBankName, tokenName and cardSupported have
 * package access, and no method here assigns them beyond innerFlag's initial "1", so code outside
 * these methods must set them before a submit can pass.
 */
package cn.com.lordavio.ui.setting;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ClickDebounce;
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
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the single click listener for the photo slots, the submit button and the SMS button,
 * telling them apart by view id in onClick.
 */
public class BindBdkModifyInfo extends BaseActivity implements View.OnClickListener{
	EditText accountNoEdit;
	private PEEditText cardPasswordEdit;
	private PEEditText accountPasswordEdit;
	private EditText smsCodeEdit;
	private Button sendCodeButton, submitButton;
	/** Info of the logged-in user **/
	private RecordInfo userInfo;
	/**
	 * innerFlag picks which password box is read: "1" the card password, "0" the account password.
	 * Any other value posts no TrsPassword, and null makes validateInput fail at once.
	 */
	String innerFlag = "1", openBankId, openBankName, tokenName;
	LinearLayout cardPasswordLayout, accountPasswordLayout;
	TextView accountHintView, cardHintView;
	SmsCodeCountDownTimer smsTimer;

	private Bitmap bitmap = null;
	private SoftReference bitmapRef = null;
	/**
	 * Shared by getPathDrawable and onActivityResult and overwritten on every decode, so it only
	 * ever holds the most recent image.
	 */
	private Drawable imageDrawable ;
	private ImageView idFrontView, idBackView, holdingPhotoView;
	private LinearLayout idFrontLayout, idBackLayout, holdingPhotoLayout;
	private Button takePhotoButton, pickAlbumButton;
	Uri imageUri;
	/**
	 * onActivityResult handles REQUEST_PICK_IMAGE on its own and reads the intent's data. Any
	 * other request code with RESULT_OK goes on with the imageUri field as it already stands.
	 */
	static int REQUEST_CAPTURE_IMAGE = 2;
	static int REQUEST_PICK_IMAGE = 1;
	private String imagePath;
	PopupWindow photoPopup;
	/**
	 * Marks which slot the next picked image fills: 1 front of ID, 2 back, 3 the photo holding the
	 * ID. 0 means no slot, so a result is decoded but not stored.
	 */
	private int photoType = 0;
	/**
	 * An empty string means no image has been chosen yet; validateInput and the image-view clicks
	 * test length() <= 0.
	 */
	private String frontPhotoPath = "";
	private String backPhotoPath = "";
	private String holdingPhotoPath = "";
	/**
	 * Starts false, so the submit button only shows the unsupported-card notice until something
	 * sets it true.
	 */
	boolean cardSupported;
	

	private void initViews() {
		// Session info is read once here; getCode() is posted as AcName and getMemo() as the SMS
		// phone number.
		userInfo = activity.constant.getSessionInfo();
		submitButton = (Button) findViewById(R.id.binddkinfo_subbutton);
		accountNoEdit = (EditText) findViewById(R.id.binddkinfo_accountno);
		accountHintView = (TextView) findViewById(R.id.binddkinfo_accounthint);
		cardHintView = (TextView) findViewById(R.id.binddkinfo_cardhint);
		cardPasswordEdit = (PEEditText) findViewById(R.id.binddkinfo_cardpassword);
		accountPasswordEdit = (PEEditText) findViewById(R.id.binddkinfo_accountpassword);
		smsCodeEdit = (EditText) findViewById(R.id.binddkinfo_sms);
		cardPasswordLayout = (LinearLayout) findViewById(R.id.binddkinfo_cardpassword_layout);
		accountPasswordLayout = (LinearLayout) findViewById(R.id.binddkinfo_accountpassword_layout);
		
		idFrontView = (ImageView) findViewById(R.id.binddkinfo_frontimage);
		idBackView = (ImageView) findViewById(R.id.binddkinfo_backimage);
		holdingPhotoView = (ImageView) findViewById(R.id.binddkinfo_holdImage);
		idFrontLayout = (LinearLayout) findViewById(R.id.binddkinfo_Front_layout);
		idBackLayout = (LinearLayout) findViewById(R.id.binddkinfo_Back_layout);
		holdingPhotoLayout = (LinearLayout) findViewById(R.id.binddkinfo_holdImage_layout);
		idFrontLayout.setOnClickListener(this);
		idBackLayout.setOnClickListener(this);
		holdingPhotoLayout.setOnClickListener(this);
		idFrontView.setOnClickListener(this);
		idBackView.setOnClickListener(this);
		holdingPhotoView.setOnClickListener(this);
		
		// Both password boxes get the same hex public key. getValue, called with the server time,
		// produces the value that is posted as TrsPassword.
		cardPasswordEdit.initialize(PasswordAttrs.tradePassword4Attrs(), this);
		accountPasswordEdit.initialize(PasswordAttrs.tradePassword5Attrs(), this);
		cardPasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		accountPasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
	
		// queryBankInfo and requestToken are package-private, so listener classes in this package
		// that are handed this activity can call them.
		accountNoEdit.addTextChangedListener(new BindBdkInfoTextWatcher(this));
		accountNoEdit.setOnFocusChangeListener(new BindBdkInfoFocusListener(this));
		sendCodeButton = (Button) findViewById(R.id.binddkinfo_sendsmsbutton);
		submitButton.setOnClickListener(this);
		setControlBg(submitButton);
		sendCodeButton.setOnClickListener(this);
	}

	/**
	 * get Token
	 */
	final void requestToken() {
		activity.showDialog();
		String url = "https://mobile.bank.example/portal/GenToken.do";
		activity.requestPost(url, null, new BindBdkInfoTokenCallback(this));
	}

	/**
	 * to post bindBdk
	 */
	private void submitBindRequest() {
		// A separate AsyncHttpClient is built for this request because its params carry image
		// streams rather than a plain string map. Its headers and cookies are added by hand.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		String url = "https://mobile.bank.example/portal/RelaAcctModify.do";
		try {
			client.addHeader("Accept-Language","zh-CN,zh;q=0.8");
	        client.addHeader("Accept","text/xml,application/json,*/*,text/plain");
	        client.addHeader("Connection","Keep-Alive");
			// A Cookie header is sent only when sessionCookie is non-empty. When cookie is also
			// set, both are joined with ";", e.g. "a=1" and "s=2" give "a=1;s=2".
			if (HttpClient.sessionCookie != null
					&& HttpClient.sessionCookie.length() > 0) {
				if (HttpClient.cookie != null) {
					client.addHeader("Cookie", HttpClient.cookie + ";"
							+ HttpClient.sessionCookie);
				} else {
					client.addHeader("Cookie", HttpClient.sessionCookie);
				}
			}
			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");
			params.put("AcName", userInfo.getCode());
			params.put("AcNo", accountNoEdit.getText().toString());
			params.put("OpenBankId", openBankId);
			params.put("InnerFlag", innerFlag);
			params.put("OpenBankName", openBankName);
			params.put("IdType", "P00");
			// The server time is passed to getValue as a string, and innerFlag decides which box's
			// value is used.
			if(innerFlag.equals("1")){
				params.put("TrsPassword", cardPasswordEdit.getValue(activity.constant.getServerTime()+""));
			}else if(innerFlag.equals("0")){
				params.put("TrsPassword", accountPasswordEdit.getValue(activity.constant.getServerTime()+""));
			}
			params.put("_tokenName", tokenName);
			params.put("_pTokenName", smsCodeEdit.getText().toString());
			// getPathDrawable throws IllegalStateException when a file cannot be decoded. The
			// catch below then shows a toast and returns before the progress dialog is shown.
			params.put("IdentityFront", ImageUtils.drawableToStream(getPathDrawable(frontPhotoPath)));
			params.put("IdentityBack", ImageUtils.drawableToStream(getPathDrawable(backPhotoPath)));
			params.put("Photo", ImageUtils.drawableToStream(getPathDrawable(holdingPhotoPath)));
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(this, "提交失败，请重试", Toast.LENGTH_SHORT);
			return;
		}
		// The dialog is shown only after every parameter has been built, so a failure above leaves
		// no spinner open.
		activity.showDialog();
		client.post(url, params,
				new BindBdkInfoResponseHandler(this));
	}

	/**
	 * Query the bank info of the entered account number
	 */
	final void queryBankInfo() {
		// Turns focus back on for the account field, since the photo-slot clicks in onClick turn
		// it off.
		accountNoEdit.setFocusable(true);
		accountNoEdit.setFocusableInTouchMode(true);
		Map<String, String> params = new HashMap<String, String>();
		params.put("AccountNo", accountNoEdit.getText().toString());
		params.put("BankId", "9999");
		String url = "https://mobile.bank.example/portal/queryBankInfoLogOn.do";
		activity.requestPost(url, params,
				new BindBdkInfoBankQueryCallback(this));
	}

	/**
	 * Request sms code
	 */
	private void requestSmsCode() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.clear();
		params.put("MobilePhone", userInfo.getMemo());
		// Posts tokenName, so the token from requestToken must already be in place. onClick starts
		// the 60-second countdown before this call, whatever the response turns out to be.
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.RelaAcctUpd.P");
		String url = "https://mobile.bank.example/portal/GenPhoneToken.do";
		activity.requestPost(url, params, new BindBdkInfoErrorCallback(this));
	}

	/**
	 * input validate
	 * 
	 * @return true if all input is valid
	 */
	private boolean validateInput() {
		// Checks run in a fixed order: bank flag, SMS code, front photo, back photo, holding
		// photo, then the password that matches innerFlag. The first failure shows a toast and
		// returns false.
		if (innerFlag == null) {
			ToastUtils.showToast(this, "请输入正确的银行卡号！", Toast.LENGTH_SHORT);
			return false;
		} else {
			if (smsCodeEdit.getText().toString().trim().equals("")) {
				ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
				return false;
			}else if(frontPhotoPath.length() <=0 ){
				ToastUtils.showToast(this, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
				return false;
			}else if(backPhotoPath.length() <=0 ){
				ToastUtils.showToast(this, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
				return false;
			}else if(holdingPhotoPath.length() <=0 ){
				ToastUtils.showToast(this, "请重新上传手持身份证照", Toast.LENGTH_SHORT);
				return false;
			}else {
				if (innerFlag.equals("1")) {
					// Going by the messages, validity_check returns -1 for empty and -2 for a
					// length mismatch. It is called again for each test instead of being stored
					// once.
					if (cardPasswordEdit.validity_check() == -1) {
						ToastUtils.showToast(this, "新绑定卡密码不能为空！", Toast.LENGTH_SHORT);
						return false;
					}
					if (cardPasswordEdit.validity_check() == -2) {
						ToastUtils.showToast(this, "新绑定卡密码输入长度不符！", Toast.LENGTH_SHORT);
						return false;
					}
					if (cardPasswordEdit.getText().toString().trim().equals("")) {
						ToastUtils.showToast(this, "新绑定卡密码不能为空", Toast.LENGTH_SHORT);
						return false;
					}
				} else {
					if (accountPasswordEdit.validity_check() == -1) {
						ToastUtils.showToast(this, "电子账户交易密码不能为空！", Toast.LENGTH_SHORT);
						return false;
					}
					if (accountPasswordEdit.validity_check() == -2) {
						ToastUtils.showToast(this, "电子账户交易密码输入长度不符！", Toast.LENGTH_SHORT);
						return false;
					}
					if (accountPasswordEdit.getText().toString().trim()
							.equals("")) {
						ToastUtils.showToast(this, "电子账户交易密码不能为空", Toast.LENGTH_SHORT);
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Opens the success activity
	 */
	final void showSuccessPage() {
		Intent intent = new Intent(this, SettingSeccess.class);
		Bundle bundle = new Bundle();
		String seccessText = "变更绑定卡申请成功！\n我行将在五个工作日内完成审核，审核结果将以短信通知您，请耐心等候！";
		String tittle = "变更绑定卡结果";
		bundle.putString("Seccess_Text", seccessText);
		bundle.putString("Tittle", tittle);
		bundle.putBoolean("Type", false);
		bundle.putString("RightText", "变更结果");
		bundle.putString("LeftText", "变更绑定卡");
		bundle.putString("MidText", "");
		intent.putExtras(bundle);
		// Started with request code 101. A result code of 100 coming back makes onActivityResult
		// finish this screen as well.
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}
	
	private void showPhotoPopup(){
		
		View popView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.binddk_addphoto_popup, null);
		
		takePhotoButton = (Button)popView.findViewById(R.id.binddk_popwindow_camera);
		pickAlbumButton = (Button)popView.findViewById(R.id.binddk_popwindow_photo);
		
		takePhotoButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(takePhotoButton.getBackground()));
		pickAlbumButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(pickAlbumButton.getBackground()));
		takePhotoButton.setOnClickListener(new BindBdkInfoCameraClickListener(this));
		pickAlbumButton.setOnClickListener(new PickFromAlbumListener(this));
		
		// Full screen width, anchored to the bottom, and focusable. The empty BitmapDrawable
		// background together with setOutsideTouchable lets a tap outside the popup dismiss it.
		photoPopup = new PopupWindow(popView, DeviceInfo.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT , true);
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setOutsideTouchable(true);
		photoPopup.setAnimationStyle(R.style.PopupAnimationBottom);
		photoPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		photoPopup.setOnDismissListener(new BindBdkInfoPopupDismissListener(this));
		
		// dim the activity while the popup is shown
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Makes the whole activity window half transparent while the popup is open.
		params.alpha = 0.5f;
		params.dimAmount = 0.7f;
		getWindow().setAttributes(params);
	}
	
	
	
	public Drawable getPathDrawable(String path){
		
		// Decodes the image at path again for upload. formatKb turns the file length into a string
		// that Double.parseDouble must accept. Files over 500 KB are scaled with
		// ImageUtils.scaleBitmap(bitmap, 720, 1280, 2): an 800 KB photo is scaled, while a 300 KB
		// one is used as is.
		File imageFile = new File(path);
		String size = DeviceInfo.formatKb(imageFile.length());
		Bitmap bitmap=decodeFile(imageFile);
		if (bitmap == null) {
			throw new IllegalStateException("Image could not be decoded: " + path);
		}
		
		
		if (Double.parseDouble(size)>(500.0)) {
			imageDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
		}else{
			imageDrawable = new BitmapDrawable(bitmap);
		}
		return imageDrawable;
	}
	
	/**
	 * Returns null only when the file is not found. Other failures inside ImageUtils.decodeFile
	 * pass on to the caller.
	 */
	private Bitmap decodeFile(File imageFile) {
		try {
			return ImageUtils.decodeFile(activity.getApplicationContext(), imageFile);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		Bitmap bitmap = null;
		
		// Only RESULT_OK results load an image; result code 100 closes the screen. A failed pick,
		// a bad format or a decode failure returns early and skips super.onActivityResult.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_PICK_IMAGE) {
				if (data == null) {
					ToastUtils.showToast(this, "error file",Toast.LENGTH_SHORT);
					return;
				}
				imageUri = data.getData();

				if (imageUri == null) {
					ToastUtils.showToast(this, "error file",Toast.LENGTH_SHORT);
					return;
				}
			}
			
			String[] proj = { MediaStore.Images.Media.DATA };
			// If the cursor is null or has no rows, imagePath keeps its previous value, so an
			// earlier image's path can be used again.
			Cursor cursor = managedQuery(imageUri, proj, null, null, null);
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(proj[0]);
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(column_index);
				}
			}
			// Only .jpg, .jpeg and .bmp endings in all-lowercase or all-uppercase are accepted.
			// For example, "a.png" or "a.Jpg" gets the unsupported-format notice.
			if (imagePath != null
					&& (imagePath.endsWith(".jpg")|| imagePath.endsWith(".JPG")
							|| imagePath.endsWith(".jpeg") || imagePath.endsWith(".JPEG")
							|| imagePath.endsWith(".bmp") || imagePath.endsWith(".BMP"))) {
				File imageFile = new File(imagePath);
				String size = DeviceInfo.formatKb(imageFile.length());
				
				bitmap = decodeFile(imageFile);
				if (bitmap == null) {
					DialogUtils.showNoticeDialog(this, "图片读取失败，请更换图片", null);
					return;
				}
				
				// Uses the same 500 KB threshold and scaling as getPathDrawable, so the preview
				// matches what will be uploaded.
				if (Double.parseDouble(size)>(500.0)) {
					imageDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
				}else{
					imageDrawable = new BitmapDrawable(bitmap);
				}
				
				// photoType, set by the click that opened the popup, decides which path field and
				// preview receive the image. Each branch also toasts the full path.
				switch (photoType) {
				case 1:
					frontPhotoPath=imagePath;
					ToastUtils.showToast(this, frontPhotoPath, Toast.LENGTH_LONG);
					idFrontView.setImageDrawable(imageDrawable);
					break;
				case 2:
					backPhotoPath=imagePath;
					ToastUtils.showToast(this, backPhotoPath, Toast.LENGTH_LONG);
					idBackView.setImageDrawable(imageDrawable);
					break;
				case 3:
					holdingPhotoPath=imagePath;
					holdingPhotoView.setImageDrawable(imageDrawable);
					ToastUtils.showToast(this, holdingPhotoPath, Toast.LENGTH_LONG);
					break;
				default:
					break;
				}
				
				// Asks for garbage collection after a possibly large bitmap has been decoded; the
				// runtime may ignore it.
				System.gc();
			} else{
				DialogUtils.showNoticeDialog(this, "格式不支持，请更换图片", null);
				return;
			}
		}else if (resultCode == 100) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	public void onClick(View v) {
		// Clicking a slot's layout always opens the popup and turns off focus on the account
		// field. Clicking a slot's image opens the popup only while that slot is still empty.
		switch (v.getId()) {
		case R.id.binddkinfo_Front_layout:
			photoType = 1;
			accountNoEdit.setFocusable(false);
			showPhotoPopup();
			break;
		case R.id.binddkinfo_Back_layout:
			photoType = 2;
			accountNoEdit.setFocusable(false);
			showPhotoPopup();
			break;
		case R.id.binddkinfo_holdImage_layout:
			photoType = 3;
			accountNoEdit.setFocusable(false);
			showPhotoPopup();
			break;
		case R.id.binddkinfo_backimage:
			if (backPhotoPath.length() <= 0) {
				photoType = 2;
				showPhotoPopup();
			}
			break;
		case R.id.binddkinfo_frontimage:
			if (frontPhotoPath.length()<=0) {
				photoType = 1;
				showPhotoPopup();
			}
			break;
		case R.id.binddkinfo_holdImage:
			if (holdingPhotoPath.length() <= 0) {
				photoType = 3;
				showPhotoPopup();
			}
			break;
			
		case R.id.binddkinfo_subbutton:
			// ClickDebounce.isFastClick() drops rapid repeat taps, so one press sends at most one
			// submit.
			if (!ClickDebounce.isFastClick()) {
				if (cardSupported) {
					if (validateInput()) {
						submitBindRequest();
					}
				}else {
					DialogUtils.showNoticeDialog(activity,
							"暂不支持向该银行卡，请更换银行卡", null);
				}
			}
			break;
		case R.id.binddkinfo_sendsmsbutton:
			// A new timer is made on every tap, limited to 60 s with 1 s ticks on the send button.
			smsTimer = new SmsCodeCountDownTimer(60000L, 1000L, sendCodeButton);
			smsTimer.start();
			requestSmsCode();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binddkinfo_layout);
		initHeader(this);
		showTitle("变更绑定卡申请");
		initViews();
		// The token is requested as soon as the screen opens, because both the SMS request and the
		// submit post tokenName.
		requestToken();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the resources of both password boxes once the activity is destroyed.
		cardPasswordEdit.onDestroy();
		accountPasswordEdit.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
