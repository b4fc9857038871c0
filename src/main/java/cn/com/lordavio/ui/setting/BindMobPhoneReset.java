/*
 * Screen for changing the bound mobile number with photo proof of identity. The user enters the
 * new number twice and an SMS code, and supplies front, back and handheld ID-card photos. Tapping
 * a photo slot records the slot in pickTarget and opens a camera/gallery popup. The picked image
 * returns through onActivityResult, where it is resolved to a file path through MediaStore,
 * checked by extension, decoded, scaled, previewed and turned into a stream for that slot. The
 * three path fields also mark filled slots for both tap handling and validateInput, and a
 * transaction token is requested once the views are wired.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.SelectorDrawableFactory;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 手机号码变更
 */
public class BindMobPhoneReset extends BaseActivity implements OnClickListener {

	private RecordInfo userInfo;
	private EditText accountEdit;
	private EditText newPhoneEdit;
	private EditText confirmPhoneEdit;
	private Button sendCodeButton;
	private EditText smsCodeEdit;
	/**
	 * Request code for a gallery pick. onActivityResult reads the image URI from the result intent
	 * only for this code.
	 */
	static int REQUEST_PICK_IMAGE = 1;
	static int REQUEST_TAKE_PHOTO = 2;
	private Button submitButton;
	private Button cameraButton;
	private Button galleryButton;
	private TextView accountText;
	private ImageView frontImage;
	private ImageView backImage;
	private ImageView handheldImage;
	private LinearLayout frontLayout;
	private LinearLayout backLayout;
	private LinearLayout handheldLayout;
	PopupWindow popupWindow;
	/**
	 * Image location used by onActivityResult. It is replaced from the result intent for gallery
	 * picks; for any other request code it is used as it already stands.
	 */
	Uri imageUri;
	/**
	 * The last resolved file path. If the MediaStore lookup yields no row, the previous value is
	 * kept and reused.
	 */
	private String imagePath;
	private SmsCodeCountDownTimer countDownTimer;
	private Bitmap previewBitmap = null;
	private SoftReference cachedBitmapRef = null;
	/**
	 * Which slot the next picked image fills: 1 front, 2 back, 3 handheld. The initial 0 makes
	 * onActivityResult store nothing.
	 */
	private int pickTarget = 0;
	String tokenName;
	private InputStream frontImageStream;
	private InputStream backImageStream;
	private InputStream handheldImageStream;
	/**
	 * An empty string means no image yet. A non-empty path marks the slot as filled for onClick
	 * and validateInput.
	 */
	private String frontImagePath = "";
	private String backImagePath = "";
	private String handheldImagePath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_phone_reset);
		initHeader(this);
		showTitle("手机号码变更");
		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		userInfo = activity.constant.getSessionInfo();
		submitButton = (Button) findViewById(R.id.bind_phone_next_btn);
		sendCodeButton = (Button) findViewById(R.id.bind_phone_send_code);
		newPhoneEdit = (EditText) findViewById(R.id.bind_phone_new_phone);
		smsCodeEdit = (EditText) findViewById(R.id.bind_phone_sms_code);
		confirmPhoneEdit = (EditText) findViewById(R.id.bind_phone_confirm_new_phone);
		accountEdit = (EditText) findViewById(R.id.bind_phone_account);
		accountText = (TextView) findViewById(R.id.bind_phone_account);
		// When the session is ready, the account is shown read-only from the session record's
		// type. Otherwise an editable field is shown, and validateInput then requires it.
		if (activity.constant.isReady()) {
			accountEdit.setVisibility(View.GONE);
			accountText.setVisibility(View.VISIBLE);
			accountText.setText(userInfo.getType());
		} else {
			accountEdit.setVisibility(View.VISIBLE);
			accountText.setVisibility(View.GONE);
		}
		frontImage = (ImageView) findViewById(R.id.id_card_front);
		backImage = (ImageView) findViewById(R.id.id_card_back);
		handheldImage = (ImageView) findViewById(R.id.id_card_handheld);
		frontLayout = (LinearLayout) findViewById(R.id.id_card_front_layout);
		backLayout = (LinearLayout) findViewById(R.id.id_card_back_layout);
		handheldLayout = (LinearLayout) findViewById(R.id.id_card_handheld_layout);
		frontLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		handheldLayout.setOnClickListener(this);
		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		handheldImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		requestToken();
	}

	/**
	 * 请求交易令牌
	 */
	private void requestToken() {
		activity.showDialog();
		activity.requestPost("https://www.bank.example/portal/GenToken.do", null,
				new ResetResultCallback(BindMobPhoneReset.this));
	}

	/**
	 * 请求短信验证码
	 */
	private void requestSmsCode() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.clear();
		// The SMS code goes to the number in the session record's memo, not to the new number
		// typed on this screen, so userInfo must be non-null here.
		map.put("MobilePhone", userInfo.getMemo());
		map.put("_tokenName", tokenName);
		map.put("TokenIndex", "1");
		map.put("TokenMessage", "sms.RegisterPre.P");
		activity.requestPost("https://www.bank.example/portal/GenPhoneToken.do", map,
				new ResetResponseCallback(BindMobPhoneReset.this));
	}

	/**
	 * 检查用户输入是否合法
	 */
	private boolean validateInput() {
		// Checks stop at the first failure, show one toast and return false. The account check
		// applies only while the editable account field is visible. The photo checks come last and
		// treat an empty path as a missing photo.
		if (accountEdit.getVisibility() == View.VISIBLE
				&& accountEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(BindMobPhoneReset.this, "电子账户不能为空",
					Toast.LENGTH_SHORT);
		} else if (newPhoneEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(BindMobPhoneReset.this, "新手机号码不能为空",
					Toast.LENGTH_SHORT);
		} else if (newPhoneEdit.getText().toString().trim().length() != 11) {
			ToastUtils.showToast(BindMobPhoneReset.this, "新手机号码须为11位",
					Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(BindMobPhoneReset.this, "动态密码不能为空",
					Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().length() != 6) {
			ToastUtils.showToast(BindMobPhoneReset.this, "动态密码须为6位",
					Toast.LENGTH_SHORT);
		} else if (confirmPhoneEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(BindMobPhoneReset.this, "确认手机号不能为空",
					Toast.LENGTH_SHORT);
		} else if (confirmPhoneEdit.getText().toString().trim().length() != 11) {
			ToastUtils.showToast(BindMobPhoneReset.this, "确认手机号须为11位",
					Toast.LENGTH_SHORT);
		} else if (frontImagePath.length() <= 0) {
			ToastUtils.showToast(BindMobPhoneReset.this, "请重新上传身份证正面照",
					Toast.LENGTH_SHORT);
		} else if (backImagePath.length() <= 0) {
			ToastUtils.showToast(BindMobPhoneReset.this, "请重新上传身份证背面照",
					Toast.LENGTH_SHORT);
		} else if (handheldImagePath.length() <= 0) {
			ToastUtils.showToast(BindMobPhoneReset.this, "请重新上传手持身份证照",
					Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 显示拍照或者选择图库的弹出层
	 */
	private void showPickPopup() {
		View v = LayoutInflater.from(
				activity.getApplicationContext()).inflate(
				R.layout.pick_or_camera_popupwindow, null);
		cameraButton = (Button) v.findViewById(R.id.take_photo_btn);
		galleryButton = (Button) v.findViewById(R.id.open_camera_btn);
		cameraButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
				.createSelector(cameraButton.getBackground()));
		galleryButton
				.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
						.createSelector(galleryButton.getBackground()));
		cameraButton.setOnClickListener(new ResetCameraClickListener(
				BindMobPhoneReset.this));
		galleryButton.setOnClickListener(new ResetAlbumClickListener(
				BindMobPhoneReset.this));
		// The popup spans the full screen width, wraps its content height, and is focusable (true)
		// so it takes input first.
		popupWindow = new PopupWindow(v, DeviceInfo.getScreenWidth(context),
				LayoutParams.WRAP_CONTENT, true);
		// With a background drawable set and outside touches enabled, a touch outside closes the
		// popup and fires the dismiss listener.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow
				.setAnimationStyle(R.style.pick_or_camera_popupwindow_animation);
		popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new ResetPopupDismissListener(
				BindMobPhoneReset.this));
		// Dims this activity's window while the popup shows. Only alpha and dimAmount are changed
		// before the attributes are re-applied.
		getWindow().getAttributes().alpha = 0.5f;
		getWindow().getAttributes().dimAmount = 0.7f;
		getWindow().setAttributes(
				getWindow().getAttributes());
	}

	/**
	 * 将drawable转换成InputStream
	 */
	public InputStream Drawable2InputStream(Drawable drawable) {
		// Renders the drawable to a bitmap and then to a stream, both through ImageUtils. The
		// caller keeps the returned stream per slot.
		Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
		return ImageUtils.bitmapToStream(bitmap);
	}

	/**
	 * 获取图片后回调函数，并对图片数据进行处理
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK goes through image handling, and result code 100 finishes this screen.
		// Every result is passed on to super at the end.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_PICK_IMAGE) {
				if (data == null) {
					ToastUtils.showToast(BindMobPhoneReset.this, "error file",
							Toast.LENGTH_SHORT);
					return;
				}
				// For gallery picks the URI comes from the result. A missing intent or URI shows
				// an error toast and stops without touching any slot.
				imageUri = data.getData();
				if (imageUri == null) {
					ToastUtils.showToast(BindMobPhoneReset.this, "error file",
							Toast.LENGTH_SHORT);
					return;
				}
			}
			String[] proj = { MediaStore.Images.Media.DATA };
			// Looks up the file path for the URI in the MediaStore DATA column. A null cursor or
			// an empty result leaves imagePath unchanged.
			Cursor cursor = managedQuery(imageUri, proj, null, null, null);
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(proj[0]);
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(column_index);
				}
			}

			// Accepts png, jpg, jpeg and bmp only in all-lower or all-upper case. For example,
			// "a.JPG" passes, while "a.Jpg" and a null path are rejected with a notice dialog.
			if (imagePath == null || !imagePath.endsWith(".png") && !imagePath.endsWith(".PNG") && !imagePath.endsWith(".jpg") 
					&& !imagePath.endsWith(".JPG") && !imagePath.endsWith(".jpeg") && !imagePath.endsWith(".JPEG") 
						&& !imagePath.endsWith(".bmp") && !imagePath.endsWith(".BMP")) {
				DialogUtils.showNoticeDialog(this, "格式不支持，请更换图片", null);
				return;
			}

			File file = new File(imagePath);
			Bitmap bitmap = null;
			// If the file cannot be opened or decoded, an error is shown and no slot is updated.
			try {
				bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
			} catch (FileNotFoundException e1) {
			}
			if (bitmap == null) {
				ToastUtils.showToast(BindMobPhoneReset.this, "error file",
						Toast.LENGTH_SHORT);
				return;
			}
			// The scaled bitmap serves as the on-screen preview. Through Drawable2InputStream it
			// also becomes the slot's stream.
			BitmapDrawable drawable = new BitmapDrawable(ImageUtils.scaleBitmap(
					bitmap, 720, 1280, 3));
			// pickTarget routes the result. Each case stores the path (which makes the slot count
			// as filled), shows the path in a long toast, previews the image and keeps a stream.
			// Any other value stores nothing.
			switch (pickTarget) {
			case 1:
				frontImagePath = imagePath;
				ToastUtils.showToast(BindMobPhoneReset.this, frontImagePath,
						Toast.LENGTH_LONG);
				frontImage.setImageDrawable(drawable);
				frontImageStream = Drawable2InputStream(drawable);
				break;
			case 2:
				backImagePath = imagePath;
				ToastUtils.showToast(BindMobPhoneReset.this, backImagePath,
						Toast.LENGTH_LONG);
				backImage.setImageDrawable(drawable);
				backImageStream = Drawable2InputStream(drawable);
				break;
			case 3:
				handheldImagePath = imagePath;
				handheldImage.setImageDrawable(drawable);
				ToastUtils.showToast(BindMobPhoneReset.this,
						handheldImagePath, Toast.LENGTH_LONG);
				handheldImageStream = Drawable2InputStream(drawable);
				break;
			}
			// Requests a garbage collection after decoding a full-size bitmap; the runtime may
			// ignore the request.
			System.gc();
		} else if (resultCode == 100) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_phone_send_code:
			// A 60-second countdown with one-second ticks starts on the send button before the SMS
			// request is sent.
			countDownTimer = new SmsCodeCountDownTimer(60000, 1000,
					sendCodeButton);
			countDownTimer.start();
			requestSmsCode();
			break;
		case R.id.bind_phone_next_btn:
			validateInput();
			break;
		case R.id.id_card_front:
			// Tapping the image opens the picker only while its slot is empty. Tapping the
			// surrounding layout (cases below) always opens it, so a filled slot can still be
			// replaced.
			if (frontImagePath.length() <= 0) {
				pickTarget = 1;
				showPickPopup();
			}
			break;
		case R.id.id_card_back:
			if (backImagePath.length() <= 0) {
				pickTarget = 2;
				showPickPopup();
			}
			break;
		case R.id.id_card_handheld:
			if (handheldImagePath.length() <= 0) {
				pickTarget = 3;
				showPickPopup();
			}
			break;
		case R.id.id_card_front_layout:
			pickTarget = 1;
			showPickPopup();
			break;
		case R.id.id_card_back_layout:
			pickTarget = 2;
			showPickPopup();
			break;
		case R.id.id_card_handheld_layout:
			pickTarget = 3;
			showPickPopup();
			break;
		}
	}

}
