/*
 * Lets a customer attach identity photos for a front side, a back side and a handheld shot, then
 * posts the front and back images to the server. Tapping a slot stores the target slot in
 * pickTarget and opens a bottom popup whose two buttons get listeners bound to this activity. The
 * chosen image comes back through onActivityResult, which resolves its file path, decodes and
 * possibly scales it, and stores the path and preview for the targeted slot. Submitting checks
 * that the front and back paths are set, decodes both files again through getDrawable and posts
 * them with fixed fields.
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

/**
 * 客户信息维护首页
 */
@SuppressWarnings({ "rawtypes", "deprecation" })
public class ClientInfoManagerPreActivity extends BaseActivity implements
		View.OnClickListener {
	// Set to this in onCreate; toasts, notices, the popup's width and anchor, and the window
	// dimming all go through it.
	BaseActivity hostActivity;

	private ImageView frontImage;
	private ImageView backImage;
	private ImageView handheldImage;
	private LinearLayout frontLayout;
	private LinearLayout backLayout;
	private LinearLayout handheldLayout;
	private Button submitButton;

	// Slot the next picked image fills: 1 front, 2 back, 3 handheld, as set in onClick; it starts
	// at 0, and a result that arrives while it is 0 is decoded but stored in no slot.
	private int pickTarget = 0;

	// Empty until a supported image is picked for the slot; checkPhotos treats an empty path as
	// not uploaded.
	private String frontIdPath = "";
	private String backIdPath = "";
	private String handheldPath = "";
	private ArrayList photoPaths = new ArrayList();

	PopupWindow pickPopup;
	// Kept across results: when a query has no first row, the path from the previous pick stays in
	// place and is the one added and checked.
	private String photoPath;
	// Filled from the returned intent for an album pick; for any other request code
	// onActivityResult queries whatever URI this field already holds.
	Uri photoUri;
	static int pickRequestCode = 1;
	static int cameraRequestCode = 2;

	private Button cameraButton;
	private Button albumButton;

	// Overwritten by both getDrawable and onActivityResult, so it holds the most recently decoded
	// image.
	private Drawable currentDrawable;

	private String unusedPath = "";

	/**
	 * 绑定组件
	 */
	private void bindViews() {
		frontImage = (ImageView) findViewById(R.id.id_modification_imageview_front_bg);
		backImage = (ImageView) findViewById(R.id.id_modification_imageview_back_bg);
		handheldImage = (ImageView) findViewById(R.id.id_modification_imageview_handheld_bg);
		frontLayout = (LinearLayout) findViewById(R.id.id_modification_layout_front_bg);
		backLayout = (LinearLayout) findViewById(R.id.id_modification_layout_back);
		handheldLayout = (LinearLayout) findViewById(R.id.id_modification_layout_handheld);
		submitButton = (Button) findViewById(R.id.id_modification_button_submit);
		// The three layouts and the submit button route to onClick; the image views get no
		// listener here.
		submitButton.setOnClickListener(this);
		frontLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		handheldLayout.setOnClickListener(this);
	}

	/**
	 * 提交修改
	 */
	private void uploadInfo() {
		
		// A fresh client per submission, so the headers added below apply to this request only.
		AsyncHttpClient h = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		try {
			h.addHeader("Accept-Language", "zh-CN,zh;q=0.8"); // 修改语言环境
			h.addHeader("Accept", "text/xml,application/json,*/*,text/plain"); // 兼容JSON类型文本
			h.addHeader("Connection", "Keep-Alive");
			// Sends the session cookie as this client's Cookie header, as "name;value" when a
			// name exists. With no cookie value no Cookie header is added.
			if (HttpClient.sessionCookie != null	&& HttpClient.sessionCookie.length() > 0) {
				if (HttpClient.cookie != null) {
					h.addHeader("Cookie", HttpClient.cookie + ";"
							+ HttpClient.sessionCookie);
				} else {
					h.addHeader("Cookie", HttpClient.sessionCookie);
				}
			}

			// If building any parameter throws, the exception is printed, a notice is shown and
			// nothing is posted.
			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			params.put("LoginType", "P");

			// Each side is decoded again from its stored path; a missing file comes out of
			// getDrawable as an IllegalStateException and lands in the catch below.
			params.put("IdentityFront", ImageUtils.drawableToStream(getDrawable(frontIdPath)));
			params.put("IdentityBack", ImageUtils.drawableToStream(getDrawable(backIdPath)));
			params.put("Photo", "");
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(hostActivity, "图片读取失败，请重新上传", Toast.LENGTH_SHORT);
			return;
		}
		// The progress dialog is shown only after every parameter was built, so the early return
		// above never leaves it open.
		activity.showDialog();
		h.post("https://bank.example/portal/CustomerInfoModifyUpload.do", params,
				new ClientInfoQueryHandler(this));

	}

	/**
	 * 检查是否已经上传 验证身份证图片
	 */
	private boolean checkPhotos() {
		// Front is checked before back, so with both missing only the front message appears; the
		// handheld photo is not required.
		if (frontIdPath.length() <= 0) {
			ToastUtils.showToast(hostActivity, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
		} else if (backIdPath.length() <= 0) {
			ToastUtils.showToast(hostActivity, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 显示拍照/相册选择弹窗
	 */
	@SuppressWarnings("deprecation")
	private void showPickPopup() {
		// A new view and popup are built on each call, so the button fields always refer to the
		// latest popup.
		View contentView = LayoutInflater.from(
				activity.getApplicationContext()).inflate(
				R.layout.popup_client_info_pick_layout, null);

		cameraButton = (Button) contentView
				.findViewById(R.id.id_client_info_popup_button_camera);
		albumButton = (Button) contentView
				.findViewById(R.id.id_client_info_popup_button_album);

		cameraButton.setBackgroundDrawable(SelectorDrawableFactory
				.getInstance().createSelector(cameraButton.getBackground()));
		albumButton.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
				.createSelector(albumButton.getBackground()));

		cameraButton.setOnClickListener(new ClientInfoCameraListener(this));

		albumButton.setOnClickListener(new ClientInfoAlbumListener(this));

		// Screen-wide, content-high and focusable; the empty BitmapDrawable background lets
		// setOutsideTouchable dismiss it on an outside touch on older Android releases.
		pickPopup = new PopupWindow(contentView,
				DeviceInfo.getScreenWidth(hostActivity.context),
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		pickPopup.setBackgroundDrawable(new BitmapDrawable());
		pickPopup.setOutsideTouchable(true);
		pickPopup.setAnimationStyle(R.anim.ppw_bottom_in);
		pickPopup.showAtLocation(hostActivity.contentView, Gravity.BOTTOM, 0, 0);
		pickPopup.setOnDismissListener(new ClientInfoPopupDismissListener(this));
		// Fades the host window itself while the popup is shown.
		WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
		params.alpha = .5f;
		params.dimAmount = .7f;
		hostActivity.getWindow().setAttributes(params);
	}

	// Decodes the file at the given path for upload and stores it in currentDrawable. formatKb
	// turns the byte length into text that is parsed as a number: if it yields 600, then 600 > 500
	// and the bitmap goes through scaleBitmap with 720, 1280 and 2, while exactly 500 is wrapped
	// unscaled. A FileNotFoundException is rethrown unchecked so uploadInfo's catch can report it.
	public Drawable getDrawable(String Path) {

		File photoFile = new File(Path);
		String fileSize;
		fileSize = DeviceInfo.formatKb(photoFile.length());

		Bitmap bitmap = null;
		try {
			bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), photoFile);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException(e);
		}

		if (Double.parseDouble(fileSize) > 500) {
			currentDrawable = new BitmapDrawable(ImageUtils
					.scaleBitmap(bitmap, 720, 1280, 2));
		} else {
			currentDrawable = new BitmapDrawable(bitmap);
		}
		return currentDrawable;
	}

	/**
	 * activity回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than OK and 100 is ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == pickRequestCode) {
				if (data == null) {
					ToastUtils.showToast(hostActivity, "error file", Toast.LENGTH_SHORT);
					return;
				}
				photoUri = data.getData();
				if (photoUri == null) {
					ToastUtils.showToast(hostActivity, "error file", Toast.LENGTH_SHORT);
					return;
				}
			}
			// The DATA column gives the file-system path behind the URI; managedQuery ties the
			// cursor to the host activity's lifecycle.
			String[] filePathColumns = { MediaStore.Images.Media.DATA };
			Cursor cursor = hostActivity.managedQuery(photoUri, filePathColumns, null, null, null);
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndexOrThrow(filePathColumns[0]);
				if (cursor.moveToFirst()) {
					photoPath = cursor.getString(columnIndex);
				}
				photoPaths.add(photoPath);
			}

			// Only endings jpg, jpeg or bmp in all lower or all upper case pass; a mixed-case
			// ending such as .Jpg, or a null path, gets the unsupported-format notice.
			if (photoPath != null
					&& (photoPath.endsWith(".jpg")
							|| photoPath.endsWith(".JPG")
							|| photoPath.endsWith(".jpeg")
							|| photoPath.endsWith(".JPEG")
							|| photoPath.endsWith(".bmp") || photoPath
								.endsWith(".BMP"))) {
				File photoFile = new File(photoPath);
				String fileSize = "";
				fileSize = DeviceInfo.formatKb(photoFile.length());

				// Unlike getDrawable, a missing file here shows a notice and leaves every slot
				// unchanged.
				Bitmap bitmap = null;
				try {
					bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), photoFile);
				} catch (FileNotFoundException e) {
					DialogUtils.showNoticeDialog(hostActivity, "图片读取失败，请更换图片", null);
					return;
				}

				if (Double.parseDouble(fileSize) > 500) {
					currentDrawable = new BitmapDrawable(ImageUtils
							.scaleBitmap(bitmap, 720, 1280, 2));
				} else {
					currentDrawable = new BitmapDrawable(bitmap);
				}

				// The preview is set and the path remembered only for the targeted slot, and that
				// path is echoed in a long toast.
				switch (pickTarget) {
				case 1:
					frontIdPath = photoPath;
					ToastUtils.showToast(hostActivity, frontIdPath, Toast.LENGTH_LONG);
					frontImage.setImageDrawable(currentDrawable);

					break;
				case 2:
					backIdPath = photoPath;
					ToastUtils.showToast(hostActivity, backIdPath, Toast.LENGTH_LONG);
					backImage.setImageDrawable(currentDrawable);
					break;
				case 3:
					handheldPath = photoPath;
					handheldImage.setImageDrawable(currentDrawable);
					ToastUtils.showToast(hostActivity, handheldPath, Toast.LENGTH_LONG);
					break;
				default:
					break;
				}
				System.gc();
			} else {
				DialogUtils
						.showNoticeDialog(hostActivity, "格式不支持，请更换图片", null);
			}
		} else if (resultCode == 100) {
			finish();
			return;
		}
	}

	@Override
	public void onClick(View v) {
		// Layout taps always reopen the picker for their slot; image view taps reopen it only
		// while that slot is still empty.
		switch (v.getId()) {
		case R.id.id_modification_layout_front_bg:
			this.pickTarget = 1;
			showPickPopup();
			break;
		case R.id.id_modification_imageview_front_bg:
			if (frontIdPath.length() <= 0) {
				this.pickTarget = 1;
				showPickPopup();
			}
			break;
		case R.id.id_modification_layout_back:
			this.pickTarget = 2;
			showPickPopup();
			break;
		case R.id.id_modification_imageview_back_bg:
			if (backIdPath.length() <= 0) {
				this.pickTarget = 2;
				showPickPopup();
			}
			break;
		case R.id.id_modification_layout_handheld:
			this.pickTarget = 3;
			showPickPopup();
			break;
		case R.id.id_modification_imageview_handheld_bg:
			if (handheldPath.length() <= 0) {
				this.pickTarget = 3;
				showPickPopup();
			}
			break;
		case R.id.id_modification_button_submit:
			if (checkPhotos()) {
				uploadInfo();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_client_info_modification_start);
		
		initHeader(this);
		showTitle("客户信息维护");
		// Toasts and the popup use hostActivity, so it must be set before any click can arrive.
		hostActivity = this;
		// Views are bound after setContentView, since findViewById needs the inflated layout.
		bindViews();
	}
}
