/*
 * Runs the screen for changing the bound bank card: it collects a new card number, one of two
 * secure password fields, an SMS code and identity photos, then posts them together as one
 * multipart request. onCreate builds the views and asks for a token; listeners on the card number
 * field and the server callbacks fill innerFlag, the payee bank fields, tokenName and
 * bankSupported, which later steps read. Tapping a photo slot records the slot in imageSlot, opens
 * a picker popup, and onActivityResult stores the chosen file path for that slot. Submitting runs
 * validateInput, checks bankSupported, then submitBinding.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.KeyboardUtils;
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

//变更绑定卡
//调用RelaAcctUpd.do
public class BindBdkModify extends BaseActivity implements
		android.view.View.OnClickListener {
	TextView cardTipView;
	EditText newCardNumberEdit;
	private RecordInfo userInfo;
	/**
	 * An empty string means no photo has been chosen for this slot; validateInput and onClick test
	 * the length rather than null.
	 */
	private String frontImagePath = "";
	private String backImagePath = "";
	private String extraImagePath = "";
	/**
	 * Starts false, so the submit button only shows the unsupported-bank notice until something
	 * sets it to true.
	 */
	boolean bankSupported = false;
	private Button submitButton;
	private Button photoButton;
	private Button cancelButton;
	LinearLayout newPasswordLayout;
	LinearLayout tradePasswordLayout;
	private EditText smsCodeEdit;
	private Button sendCodeButton;
	private TextView hintText;

	// 银行类型标识
	String payeeBankName;
	String payeeBankId;
	/**
	 * Compared with "1" and "0" to pick which password field is shown as required and which one is
	 * sent; while it is still null, validateInput rejects the form as a wrong card number.
	 */
	String innerFlag;
	// token名称
	String tokenName;
	//图片路径
	private String imagePath;
	private Drawable imageDrawable;
	//图片路径的集合
	private ArrayList imagePaths;
	Uri imageUri;
	// 图片选择的PopupWindow
	PopupWindow popupWindow;
	//新卡密码(电子账户交易密码)
	private PEEditText newPasswordEdit;
	private PEEditText tradePasswordEdit;
	TextView cardLabelView;
	//倒计时timer
	SmsCodeCountDownTimer countDownTimer;
	/**
	 * Compared against requestCode in onActivityResult; only a pickImageRequest result reads the
	 * returned Intent, and any other request relies on imageUri already being set.
	 */
	static int pickImageRequest = 1;
	static int cameraRequest = 2;
	//记录当前点击的是哪个image
	private int imageSlot = 0;
	//front image
	private ImageView frontImageView;
	private LinearLayout frontLayout;
	//back image
	private ImageView backImageView;
	private LinearLayout backLayout;
	//extra image
	private ImageView extraImageView;
	private LinearLayout extraLayout;

	/**
	 * 初始化界面的组件
	 */
	private void initViews() {
		// Read from the shared session once per screen; it is not used again further down this
		// class.
		userInfo = activity.constant.getSessionInfo();

		submitButton = (Button) findViewById(R.id.submit_btn);

		newCardNumberEdit = (EditText) findViewById(R.id.new_card_num_Edit);
		cardLabelView = (TextView) findViewById(R.id.card_tip_label);
		cardTipView = (TextView) findViewById(R.id.card_tip_view);

		newPasswordEdit = (PEEditText) findViewById(R.id.newCardPasswaord_Edit);
		tradePasswordEdit = (PEEditText) findViewById(R.id.tradePassword_Edit);
		smsCodeEdit = (EditText) findViewById(R.id.smsCodeEditText);

		newPasswordLayout = (LinearLayout) findViewById(R.id.new_card_password_layout);
		tradePasswordLayout = (LinearLayout) findViewById(R.id.trade_password_layout);

		frontImageView = (ImageView) findViewById(R.id.front_image);
		backImageView = (ImageView) findViewById(R.id.back_image);
		extraImageView = (ImageView) findViewById(R.id.extra_image);
		frontLayout = (LinearLayout) findViewById(R.id.image_front_layout);
		backLayout = (LinearLayout) findViewById(R.id.image_back_layout);
		extraLayout = (LinearLayout) findViewById(R.id.image_extra_layout);
		
		frontImageView.setOnClickListener(this);
		backImageView.setOnClickListener(this);
		extraImageView.setOnClickListener(this);
		frontLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		extraLayout.setOnClickListener(this);
		
		hintText = (TextView) findViewById(R.id.identiy_auth_hint);
		
		// Each path resolved in onActivityResult is appended here, duplicates included, and
		// nothing in this class removes entries.
		imagePaths = new ArrayList();

		String txt = "请您按要求上传本人身份证件，待我行审核通过，即可实现变更银行卡。点击这里。";
		SpannableString spanString = new SpannableString(txt);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
		// The link covers the range [length-5, length-1), which is the four characters "点击这里", so
		// the final full stop stays unlinked; the blue colour span below uses the same range.
		spanString.setSpan(new BindBdkInfoSpan(this), txt.length()-5, txt.length()-1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(span, txt.length()-5, txt.length()-1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintText.setText(spanString);
		// Without LinkMovementMethod the clickable span would be drawn but would not receive taps.
		hintText.setMovementMethod(LinkMovementMethod.getInstance());

		// 初始化控件属性
		newPasswordEdit.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		tradePasswordEdit.initialize(PasswordAttrs.tradePassword2Attrs(), this);
		// Both secure fields get the same key, so values from either one are encrypted the same
		// way.
		newPasswordEdit
				.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
		tradePasswordEdit
				.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");

		// Changes and focus loss on the card number are handed to helper listeners that receive
		// this activity.
		newCardNumberEdit.addTextChangedListener(new BindBdkTextWatcher(this));
		newCardNumberEdit
				.setOnFocusChangeListener(new BindBdkFocusListener(this));

		sendCodeButton = (Button) findViewById(R.id.send_sms_code_btn);

		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

	}

	
	/**
	 * 获取本地渠道的token
	 */
	final void requestToken() {
		// The dialog is shown here; closing it is left to the token callback.
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/GenToken.do", null,
				new BindBdkTokenCallback(this));
	}

	/**
	 * 最终的提交
	 */
	private void submitBinding() {

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		// Any exception while building the parameters is printed and nothing is posted.
		try {
			// These headers are set on a fresh AsyncHttpClient, so they apply to this submission
			// only.
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept", "text/xml,application/json,*/*,text/plain");
			client.addHeader("Connection", "Keep-Alive");

			// Sent as this client's Cookie header. It is only added when the cookie is
			// non-empty; the session id, if present, goes first,
			// joined by ";".
			if (HttpClient.cookie != null
					&& HttpClient.cookie.length() > 0) {
				if (HttpClient.sessionCookie != null) {
					client.addHeader("Cookie", HttpClient.sessionCookie + ";"
							+ HttpClient.cookie);
				} else {
					client.addHeader("Cookie", HttpClient.cookie);
				}
			}

			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");
			params.put("NewAcNo", newCardNumberEdit.getText().toString());

			params.put("PayeeBankId", payeeBankId);
			params.put("BankInner", innerFlag);

			params.put("PayeeBankName", payeeBankName);

			// Only one password is sent: the new-card password for "1", the account trade password
			// for "0"; any other flag value sends no TPassword.
			if (innerFlag.equals("1")) {
				// The server time is turned into a string and passed to getValue along with the
				// request, so the password value is tied to that time.
				params.put("TPassword", newPasswordEdit.getValue(activity.constant.getServerTime() + ""));
			} else if(innerFlag.equals("0")){
				params.put("TPassword", tradePasswordEdit.getValue(activity.constant.getServerTime() + ""));
			}

			
			params.put("_tokenName", tokenName);
			// The SMS code typed by the user travels under the key _pTokenName, next to the page
			// token from requestToken.
			params.put("_pTokenName", smsCodeEdit.getText().toString());

			Drawable frontDrawable = getDrawable(frontImagePath);
			Drawable backDrawable = getDrawable(backImagePath);
			// A missing photo is thrown as an exception so that the same catch block shows the
			// failure toast and skips the request.
			if (frontDrawable == null || backDrawable == null) {
				throw new FileNotFoundException("image");
			}
			// Both photos are sent as streams with an empty file name; the extra photo is never
			// attached.
			params.put("IdentityFront", ImageUtils.drawableToStream(frontDrawable), "");
			params.put("IdentityBack", ImageUtils.drawableToStream(backDrawable), "");
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(this, "提交失败，请重试", Toast.LENGTH_SHORT);
			return;
		}
		// The dialog is only raised after all parameters were built, so a failed build never
		// leaves a dialog open.
		activity.showDialog();
		client.post("https://portal.example/portal/RelaAcctUpd.do", params,
				new BindBdkResponseHandler(this));
	}
	
	
	/**
	 * 查询卡信息
	 */
	final void queryBankInfo() {

		HashMap<String, String> bodyParams = new HashMap<String, String>();
		// The raw card number text is sent without trimming.
		bodyParams.put("AccountNo", newCardNumberEdit.getText().toString());
		bodyParams.put("BankId", "9999");

		activity.requestPost("https://portal.example/portal/queryBankInfoLogOn.do", bodyParams,
				new BindBdkBankQueryCallback(this));
	}

	/**
	 * 请求短信验证码
	 */
	private void requestSmsToken() {

		activity.showDialog();

		// 发包
		HashMap<String, String> bodyParams = new HashMap<String, String>();
		bodyParams.clear();
		bodyParams.put("_tokenName", tokenName);
		// TokenIndex and TokenMessage name the SMS template used for this card-change operation.
		bodyParams.put("TokenIndex", "1");
		bodyParams.put("TokenMessage", "sms.RelaAcctUpd.P");

		activity.requestPost("https://portal.example/portal/GenPhoneToken.do", bodyParams,
				new BindBdkErrorCallback(this));

	}

	/**
	 * 数据检验
	 */
	private boolean validateInput() {
		boolean verified = false;

		// Checks run in a fixed order and stop at the first failure: card resolved, card number,
		// SMS code, password, front photo, back photo; one toast is shown per attempt.
		if (innerFlag == null) {
			ToastUtils.showToast(this, "请输入正确的银行卡号！", Toast.LENGTH_SHORT);
		} else if (newCardNumberEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "新绑定卡号不能为空", Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
		} else {
			if (innerFlag.equals("1")) {
				// validity_check is read twice; -1 is reported as an empty field and -2 as a wrong
				// length, and any other result passes.
				if (newPasswordEdit.validity_check() == -1) {
					ToastUtils.showToast(this, "新绑定卡密码不能为空！", Toast.LENGTH_SHORT);
					return verified;
				}
				if (newPasswordEdit.validity_check() == -2) {
					ToastUtils.showToast(this, "新绑定卡密码输入长度不符！", Toast.LENGTH_SHORT);
					return verified;
				}
			} else {
				if (tradePasswordEdit.validity_check() == -1) {
					ToastUtils.showToast(this, "电子账户交易密码不能为空！", Toast.LENGTH_SHORT);
					return verified;
				}
				if (tradePasswordEdit.validity_check() == -2) {
					ToastUtils.showToast(this, "电子账户交易密码输入长度不符！", Toast.LENGTH_SHORT);
					return verified;
				}
			}
			
			
			// Only the front and back photos are required; the extra photo is optional.
			if (frontImagePath.length() <= 0) {
				ToastUtils.showToast(this, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
			} else if (backImagePath.length() <= 0) {
				ToastUtils.showToast(this, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
			} else {
				verified = true;
			}

		}

		return verified;
	}
	
	
	/**
	 * 展现成功界面
	 */
	final void showSuccess() {
		// Opened with request code 101; a result code of 100 coming back is handled in
		// onActivityResult by finishing this screen too.
		Intent intent = new Intent(this, SettingSeccess.class);
		Bundle b = new Bundle();
		b.putString("Seccess_Text", "变更绑定卡成功！");
		b.putString("Tittle", "变更绑定卡结果");
		b.putBoolean("Type", false);
		b.putString("RightText", "变更结果");
		b.putString("LeftText", "变更绑定卡");
		b.putString("MidText", "");
		intent.putExtras(b);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}
	
	/**
	 * 展现图片选择器
	 */
	private void showPickerPopup() {
		// A new popup view is inflated each time, so the button fields always point at the latest
		// popup.
		LayoutInflater inflater = LayoutInflater.from(activity
				.getApplicationContext());
		View layout = inflater.inflate(R.layout.headerimg_pick, null);

		photoButton = (Button) layout.findViewById(R.id.photo_button);
		cancelButton = (Button) layout.findViewById(R.id.cancel_button);

		photoButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
				.createSelector(photoButton.getBackground()));
		cancelButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
				.createSelector(cancelButton.getBackground()));

		photoButton.setOnClickListener(new BindBdkPhotoClickListener(this));
		cancelButton.setOnClickListener(new BindBdkCameraClickListener(this));

		// The popup spans the screen width and is focusable, so it takes key and touch input while
		// it is open.
		popupWindow = new PopupWindow(layout, DeviceInfo.getScreenWidth(context),
				LayoutParams.WRAP_CONTENT, true);

		// PopupWindow needs a background drawable for outside touches and the back key to dismiss
		// it on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.ManageTransparentWindowAnim);
		// 加载完毕，显示Popupwindow
		popupWindow.showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
		// PopupWindow消失的事件监听
		popupWindow.setOnDismissListener(new BindBdkPopupDismissListener(this));
		// 设置背景透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window is faded and dimmed while the popup is open; nothing in this method restores
		// it.
		params.alpha = 0.5f;
		params.dimAmount = 0.7f;
		getWindow().setAttributes(params);
	}

	
	/**
	 * 根据图片路径生成Drawable
	 */
	public Drawable getDrawable(String imgPath) {
		// Reads the file length first so the size can decide on scaling after decoding; the result
		// is also kept in imageDrawable.
		File file = new File(imgPath);
		
		//当前图片文件的大小
        String size = DeviceInfo.formatKb(file.length()); 
        Bitmap bitmap = null;
        
		try {
			bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
		} catch (FileNotFoundException e) {
			return null;
			
		}
		
		// size is parsed as a number of kilobytes. Files over 500 KB are scaled with the arguments
		// 720, 1280 and 2; smaller ones are used as decoded. null is returned if the file cannot
		// be opened or decoded.
		if (bitmap == null) {
			return null;
		}
		// Example: an 800 KB file is scaled with 720, 1280 and 2, while a 300 KB file is wrapped
		// as decoded. A size string that is not a number makes parseDouble throw, which
		// submitBinding catches.
		if (Double.parseDouble(size) > 500) {
			this.imageDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(
					bitmap, 720, 1280, 2));
		} else {
			this.imageDrawable = new BitmapDrawable(bitmap);
		}
		
		return this.imageDrawable;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		Bitmap bitmap = null;

		// Switches on resultCode first; the request code is only checked inside the RESULT_OK
		// branch.
		switch (resultCode) {

		case RESULT_OK:

			// For a gallery pick the content Uri comes from the returned Intent; a null Intent or
			// Uri stops here with a toast and keeps the previous path.
			if (requestCode == BindBdkModify.pickImageRequest) {
				if (data == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					break;
				}
				imageUri = data.getData();
				if (imageUri == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					break;
				}
			}

			String[] proj = { MediaStore.Images.Media.DATA };
			// managedQuery looks up the file-system path for the Uri through the media DATA
			// column.
			Cursor cursor = managedQuery(imageUri, proj, null, null, null);
			if (cursor != null) {
				int column_index = cursor.getColumnIndexOrThrow(proj[0]);
				// If the cursor has no rows, imagePath keeps its previous value, and that value is
				// still added to imagePaths.
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(column_index);// 获取到的图片文件的路径
				}
				imagePaths.add(imagePath);
			}

			// The extension test is case-sensitive and limited to six forms, so "photo.Jpg" or any
			// .png file falls to the unsupported-format dialog.
			if ((imagePath != null)
					&& (imagePath.endsWith(".jpg")
							|| imagePath.endsWith(".JPG")
							|| imagePath.endsWith(".jpeg")
							|| imagePath.endsWith(".JPEG")
							|| imagePath.endsWith(".bmp")
							|| imagePath.endsWith(".BMP"))) {

				File file = new File(imagePath);
				String size = DeviceInfo.formatKb(file.length()); // 文件的大小

				try {
					bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
				} catch (FileNotFoundException e) {
				}
				// A file that cannot be decoded leaves every stored path unchanged.
				if (bitmap == null) {
					DialogUtils.showNoticeDialog(this, "图片无法读取，请更换图片", null);
					break;
				}

				// Same 500 KB rule as getDrawable: example, a 600 KB photo is scaled, a 200 KB one
				// is shown as is.
				if (Double.parseDouble(size) > 500) {
					this.imageDrawable = new BitmapDrawable(ImageUtils
							.scaleBitmap(bitmap, 720, 1280, 2));
				} else {
					this.imageDrawable = new BitmapDrawable(bitmap);
				}

				// imageSlot was set by onClick before the picker opened; 0 or any other value
				// shows nothing and stores no path.
				switch (imageSlot) {
				case 1:
					//前照
					frontImagePath = imagePath;
					ToastUtils.showToast(this, frontImagePath, Toast.LENGTH_LONG);
					frontImageView.setImageDrawable(imageDrawable);
					break;
				case 2:
					//后照
					backImagePath = imagePath;
					ToastUtils.showToast(this, backImagePath, Toast.LENGTH_LONG);
					backImageView.setImageDrawable(imageDrawable);
					break;
				case 3:
					//其它
					extraImagePath = imagePath;
					extraImageView.setImageDrawable(imageDrawable);
					ToastUtils.showToast(this, extraImagePath, Toast.LENGTH_LONG);
					break;
				default:
					break;
				}

				// Asks the VM to collect garbage after decoding possibly large bitmaps.
				System.gc();

			} else {

				DialogUtils
						.showNoticeDialog(this, "格式不支持，请更换图片", null);
			}

			break;

		// Result code 100 is passed on to this activity's caller, and this screen closes.
		case 100:
			this.setResult(100);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View view) {
		// Hiding the keyboard first keeps it from covering the picker popup.
		switch (view.getId()) {
		
		case R.id.image_front_layout:
			//整个身份证正面照块
			KeyboardUtils.getInstance().hideKeyboard(this, newCardNumberEdit);
			imageSlot = 1;
			showPickerPopup();
			break;
		case R.id.front_image:
			//身份证正面照
			KeyboardUtils.getInstance().hideKeyboard(this, newCardNumberEdit);
			// Tapping the image itself only opens the picker while the slot is empty; the
			// surrounding block always opens it, which is how a chosen photo is replaced.
			if (frontImagePath.length() <= 0) {
				imageSlot = 1;
				showPickerPopup();
			}
			break;
		case R.id.image_back_layout:
			//整个身份证背面照块
			KeyboardUtils.getInstance().hideKeyboard(this, newCardNumberEdit);
			imageSlot = 2;
			showPickerPopup();
			break;
		case R.id.back_image:
			//身份证背面照
			KeyboardUtils.getInstance().hideKeyboard(this, newCardNumberEdit);
			if (backImagePath.length() <= 0) {
				imageSlot = 2;
				showPickerPopup();
			}
			break;
		case R.id.image_extra_layout:
			//整个其它照块
			KeyboardUtils.getInstance().hideKeyboard(this, newCardNumberEdit);
			imageSlot = 3;
			showPickerPopup();
			break;
		case R.id.extra_image:
			//其它照片
			KeyboardUtils.getInstance().hideKeyboard(this, newCardNumberEdit);
			if (extraImagePath.length() <= 0) {
				imageSlot = 3;
				showPickerPopup();
			}
			break;
		case R.id.submit_btn:
			// bankSupported is checked only after validation passes, so form errors are reported
			// before the unsupported-bank notice.
			if (validateInput()) {
				if (bankSupported) {
					submitBinding();
				} else {
					DialogUtils.showNoticeDialog(activity, "暂不支持该银行卡，请更换银行卡",
							null);
				}
			}
			break;

		case R.id.send_sms_code_btn:
			//60秒的倒计时
			countDownTimer = new SmsCodeCountDownTimer(60000, 1000, sendCodeButton);
			countDownTimer.start();
			requestSmsToken();
			break;

		default:
			break;
		}
	}

	/**
	 * On activity create
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before requestToken, because the token callback and later requests
		// read the fields bound there.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bingdk_modify_layout);
		initHeader(this);
		showTitle("变更绑定卡");
		initViews();
		requestToken();
	}

	/**
	 * On activity destroy
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each secure password field is given its own onDestroy call when the activity is
		// destroyed.
		newPasswordEdit.onDestroy();
		tradePasswordEdit.onDestroy();
	}

}
