/*
 * Lets the user choose a front and a back ID card photo, plus an optional personal photo, through
 * a bottom popup, shows each in its slot and uploads the front and back. A tap on a slot layout
 * sets imgWay and opens showPhotoPopup. The chosen image comes back in onActivityResult, which
 * finds its file path through MediaStore, checks the extension, decodes the file and scales large
 * ones, then stores the path for the slot that imgWay names. The submit and status buttons run
 * checkPhotos and then uploadPhotos with state "0" or "1", whose reply goes to
 * IdInfoResponseHandler. imgWay, photoUri and the three paths survive recreation through
 * onSaveInstanceState and onCreate.
 */
package cn.com.lordavio.ui.register;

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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.SelectorDrawableFactory;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 自动审核身份证信息输入
 */
public class AutoRegister_IDInputActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request codes compared in onActivityResult: only pickImageRequest takes its Uri from the
	 * returned Intent, and any other code uses the photoUri field as it stands.
	 */
	static int pickImageRequest = 0x1;
	static int takePhotoRequest = 0x2;

	private ImageView frontImage;
	private ImageView backImage;
	private ImageView personImage;

	private LinearLayout frontLayout;
	private LinearLayout backLayout;
	private LinearLayout citizenLayout;

	/**
	 * Holds the most recently built drawable; both getDrawable and onActivityResult overwrite it.
	 */
	private Drawable placeholderDrawable;
	private Button submitButton;

	Button submitStatusButton;

	private Button cameraButton;
	private Button albumButton;

	PopupWindow photoPopup;

	/**
	 * The image resolved in onActivityResult; for results other than a pick it must already be
	 * set, which is why it is saved across recreation.
	 */
	Uri photoUri;

	private String currentPhotoPath;

	//  图片类型：1、身份证正面照 2、身份证反面照 3、个人头像
	private int imgWay = 0;

	/**
	 * An empty string means that slot has no photo; checkPhotos requires front and back, and the
	 * personal photo is never required.
	 */
	private String frontPhotoPath = "";
	private String backPhotoPath = "";
	private String personPhotoPath = "";
	
	/**
	 * Every path found through the cursor is appended, including an empty one when the cursor had
	 * no row.
	 */
	private ArrayList photoPaths = new ArrayList();
	
	private String applyJnlNo = "";
	private String anthTransType = "";
	private String applyState = "";

	IDCardInfo idCardInfo;

	private void initViews() {
		frontImage = (ImageView) this.findViewById(R.id.card_fore);
		backImage = (ImageView) this.findViewById(R.id.card_back);
		personImage = (ImageView) this.findViewById(R.id.card_people);

		frontLayout = (LinearLayout) this.findViewById(R.id.titleMainLayout);
		backLayout = (LinearLayout) this.findViewById(R.id.titleMainLayout2);
		citizenLayout = (LinearLayout) this.findViewById(R.id.titleMainLayout3);

		submitButton = (Button) this.findViewById(R.id.submit);
		submitStatusButton = (Button) this.findViewById(R.id.mAWW_btn_yes);

		submitButton.setOnClickListener(this);
		frontLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		citizenLayout.setOnClickListener(this);
		submitStatusButton.setOnClickListener(this);

		// Must come after setOnClickListener, which makes a view clickable; the status button
		// therefore starts out ignoring taps.
		submitStatusButton.setClickable(false);
	}

	/**
	 * The front photo is checked first, so with both missing only the front-photo toast is shown.
	 */
	private boolean checkPhotos() {
		if (frontPhotoPath.length() <= 0) {
			ToastUtils.showToast(this, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
			return false;
		} else if (backPhotoPath.length() <= 0) {
			ToastUtils.showToast(this, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The path strings are saved even when empty, so after a normal save they are restored as
		// empty strings, not null.
		if (photoUri != null) {
			outState.putString("photoUri", photoUri.toString());
		}
		outState.putInt("imgWay", imgWay);
		outState.putString("card_fore_path", frontPhotoPath);
		outState.putString("card_back_path", backPhotoPath);
		outState.putString("card_people_path", personPhotoPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_register_last);

		initHeader(this);
		showTitle("注册身份证录入");

		if (savedInstanceState != null) {
			// photoUri is only saved once a photo has been chosen
			String savedUri = savedInstanceState.getString("photoUri");
			if (savedUri != null) {
				photoUri = Uri.parse(savedUri);
			}
			imgWay = savedInstanceState.getInt("imgWay");
			frontPhotoPath = savedInstanceState.getString("card_fore_path");
			backPhotoPath = savedInstanceState.getString("card_back_path");
			personPhotoPath = savedInstanceState.getString("card_people_path");
		}
		
		initViews();
	}

	private void showPhotoPopup() {
		View view = LayoutInflater.from(activity.getApplicationContext())
				.inflate(R.layout.select_quicklysave_popuplayout, null);
		cameraButton = (Button) view.findViewById(R.id.savePopSCButton1);
		albumButton = (Button) view.findViewById(R.id.savePopSCButton2);

		cameraButton
				.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
						.createSelector(cameraButton.getBackground()));
		albumButton
				.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
						.createSelector(albumButton.getBackground()));

		// The button held as cameraButton gets CameraClickListener2 and albumButton gets
		// CameraClickListener; both listeners receive this activity.
		cameraButton.setOnClickListener(new CameraClickListener2(this));

		albumButton.setOnClickListener(new CameraClickListener(this));
		// The popup is full screen width, content height and focusable; the empty BitmapDrawable
		// background is what lets outside touches dismiss it on older platform versions.
		photoPopup = new PopupWindow(view, DeviceInfo.getScreenWidth(context),
				LayoutParams.WRAP_CONTENT, true);
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setOutsideTouchable(true);
		photoPopup.setAnimationStyle(R.style.MyPopupAnimation2);
		photoPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		photoPopup.setOnDismissListener(new PopupDismissListener(this));
		// Dims the activity window while the popup is open; nothing here undoes it, and the
		// dismiss listener is given this activity.
		LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		params.dimAmount = 0.7f;
		getWindow().setAttributes(params);
	}

	/**
	 * Loads the file as a drawable. Files over 500 KB, as parsed from formatKb, go through
	 * scaleBitmap with 720, 1280, 2, and smaller ones are used as is. If the file is missing,
	 * null is returned.
	 */
	public Drawable getDrawable(String photoPath) {
		File f = new File(photoPath);
		String sizeKB = DeviceInfo.formatKb(f.length());
		Bitmap bitmap = null;
		try {
			bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), f);
		} catch (FileNotFoundException e) {
		}
		if (bitmap == null) {
			return null;
		}
		if (Double.parseDouble(sizeKB) > 500) {
			// Besides returning the drawable, this overwrites placeholderDrawable as a side
			// effect.
			placeholderDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(
					bitmap, 720, 1280, 2));
		} else {
			placeholderDrawable = new BitmapDrawable(bitmap);
		}
		return placeholderDrawable;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		// Results that are neither OK nor 100 are ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == pickImageRequest) {
				if (data == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					return;
				} else {
					photoUri = data.getData();
					if (photoUri == null) {
						ToastUtils.showToast(this, "error file",
								Toast.LENGTH_SHORT);
						return;
					}
				}
			} 

			// The DATA column gives the file path behind the Uri; managedQuery ties the cursor to
			// the activity lifecycle.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(photoUri, filePathColumn, null, null,
					null);
			String picturePath = "";
			// With no cursor, currentPhotoPath is cleared.
			currentPhotoPath = null;
			if (cursor != null) {
				int columnIndex = cursor
						.getColumnIndexOrThrow(filePathColumn[0]);
				// A cursor with no row leaves picturePath empty; that fails the extension check
				// below and shows the notice dialog.
				if (cursor.moveToFirst()) {
					picturePath = cursor.getString(columnIndex);
				}
				currentPhotoPath = picturePath;
				photoPaths.add(currentPhotoPath);
			}
			// The extension match is case-sensitive over six fixed spellings: "a.jpg" and "a.JPEG"
			// pass, while "a.Jpg" and "a.png" do not.
			if (currentPhotoPath == null
					|| !(currentPhotoPath.endsWith(".jpg")
							|| currentPhotoPath.endsWith(".JPG")
							|| currentPhotoPath.endsWith(".jpeg")
							|| currentPhotoPath.endsWith(".JPEG")
							|| currentPhotoPath.endsWith(".bmp") || currentPhotoPath
								.endsWith(".BMP"))) {
				DialogUtils.showNoticeDialog(this,
						"格式不支持，请更换图片", null);
			} else {
				File f = new File(currentPhotoPath);
				String sizeKB = DeviceInfo.formatKb(f.length());
				try {
					bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), f);
				} catch (FileNotFoundException e) {
				}
				if (bitmap == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					return;
				}

				// Same 500 KB threshold and the same scaling arguments as getDrawable.
				if (Double.parseDouble(sizeKB) > 500) {
					placeholderDrawable = new BitmapDrawable(
							ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
				} else {
					placeholderDrawable = new BitmapDrawable(bitmap);
				}
				// imgWay values other than 1 to 3 (it starts at 0) decode the image but assign it
				// to no slot.
				switch (imgWay) {
				case 1:
					frontPhotoPath = currentPhotoPath;
					ToastUtils.showToast(this, frontPhotoPath,
							Toast.LENGTH_LONG);
					frontImage.setImageDrawable(placeholderDrawable);
					break;
				case 2:
					backPhotoPath = currentPhotoPath;
					ToastUtils.showToast(this, backPhotoPath,
							Toast.LENGTH_LONG);
					backImage.setImageDrawable(placeholderDrawable);
					break;
				case 3:
					personPhotoPath = currentPhotoPath;
					personImage.setImageDrawable(placeholderDrawable);
					ToastUtils.showToast(this, personPhotoPath,
							Toast.LENGTH_LONG);
					break;
				}
				System.gc();
			}
		} else if (resultCode == 100) {
			finish();
		}
	}

	/**
	 * Each call builds a new client with its own headers and cookie. Any exception while adding
	 * headers or params is caught, shown as a toast, and returns before the dialog is shown.
	 */
	private void uploadPhotos(String state) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		try {
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept", "text/xml,application/json,*/*,text/plain");
			client.addHeader("Connection", "Keep-Alive");
			// Sent as this client's Cookie header. When cookie is non-null the header is cookie,
			// ";" and sessionCookie; otherwise it is sessionCookie alone.
			if (com.melvitix.http.client.HttpClient.sessionCookie != null
					&& com.melvitix.http.client.HttpClient.sessionCookie.length() > 0)
			{
	            if(com.melvitix.http.client.HttpClient.cookie != null)
	                client.addHeader("Cookie", new StringBuilder(String.valueOf(com.melvitix.http.client.HttpClient.cookie)).append(";").
	                	append(com.melvitix.http.client.HttpClient.sessionCookie).toString());
	            else
	                client.addHeader("Cookie", com.melvitix.http.client.HttpClient.sessionCookie);
			}

			// Fixed bank, channel and locale fields; Photo is always sent empty, so the personal
			// photo is never uploaded here.
			params.put("BankId", "9999");
			params.put("_ChannelId", "PMBS");
			params.put("_locale", "zh_CN");
			Drawable frontDrawable = getDrawable(frontPhotoPath);
			Drawable backDrawable = getDrawable(backPhotoPath);
			// A missing or undecodable file becomes a FileNotFoundException so that it reaches the
			// same catch as every other failure.
			if (frontDrawable == null || backDrawable == null) {
				throw new FileNotFoundException();
			}
			params.put("IdentityFront",
					ImageUtils.drawableToStream(frontDrawable));
			params.put("IdentityBack",
					ImageUtils.drawableToStream(backDrawable));
			params.put("Photo", "");
			params.put("ApplyState", state);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
			return;
		}
		// This post runs only when all params were built.
		activity.showDialog();
		// state is both sent as ApplyState and handed to IdInfoResponseHandler.
		client.post("https://zx.bank.example/portal/RegisterPhotoUpload.do", params,
				new IdInfoResponseHandler(this, state));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both buttons share checkPhotos; only the ApplyState value they pass differs.
		case R.id.submit:
			if (checkPhotos()) {
				uploadPhotos("0");
			}
			break;
		case R.id.mAWW_btn_yes:
			// 自动审核未通过：转人工审核
			if (checkPhotos()) {
				uploadPhotos("1");
			}
			break;
		// Slot layouts always reopen the popup and replace any existing photo, while the
		// image-view cases open it only while that slot is still empty.
		case R.id.titleMainLayout:
			imgWay = 1;
			showPhotoPopup();
			break;
		case R.id.card_fore:
			if (frontPhotoPath.length() <= 0) {
				imgWay = 1;
				showPhotoPopup();
			}
			break;
		case R.id.titleMainLayout2:
			imgWay = 2;
			showPhotoPopup();
			break;
		case R.id.card_back:
			if (backPhotoPath.length() <= 0) {
				imgWay = 2;
				showPhotoPopup();
			}
			break;
		case R.id.titleMainLayout3:
			imgWay = 3;
			showPhotoPopup();
			break;
		case R.id.card_people:
			if (personPhotoPath.length() <= 0) {
				imgWay = 3;
				showPhotoPopup();
			}
			break;
		}
	}
}
