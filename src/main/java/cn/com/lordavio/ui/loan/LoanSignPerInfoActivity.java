/*
 * Collects the personal-information step of a loan signing flow and uploads it together with two
 * identity-card photos. Views are bound in onCreate, then fields from the incoming LoanInfo are
 * filled in and a chain of queries starts: provinces first, and each province or city selection
 * triggers the next query for cities or schools. Tapping either identity-card area opens a popup,
 * and onActivityResult turns the returned image into a preview and stores its path for the side
 * held in photoTarget. Submit runs validateInput, and only if it passes does uploadIdCard post the
 * form fields and both photos as one multipart request.
 */
package cn.com.lordavio.ui.loan;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CityInfo;
import cn.com.braretro.entity.LoanInfo;
import cn.com.braretro.entity.ProvinceInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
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
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanSignPerInfoActivity extends BaseActivity implements OnClickListener,
		OnItemSelectedListener, OnCheckedChangeListener {
	/**
	 * Image location read by onActivityResult; the album result replaces it, while other request
	 * codes leave the value already held here.
	 */
	Uri imageUri;
	private LoanInfo loanInfo;
	private String provinceCode;
	private String cityCode;
	private CityInfo selectedCity;
	private ProvinceInfo selectedProvince;
	Spinner spinnerCity;
	ArrayList cityList;
	Spinner spinnerProvince;
	ArrayList provinceList;
	Spinner spinnerSchool;
	ArrayList schoolList;
	/**
	 * Request codes compared against requestCode in onActivityResult; album picks are 1 and camera
	 * captures are 2.
	 */
	static int REQUEST_ALBUM = 0x00000001;
	static int REQUEST_CAMERA = 0x00000002;
	private Button btnBack;
	private Button btnSubmit;
	private TextView tvApplyName;
	private TextView tvBirthday;
	private TextView tvIdNo;
	private EditText etMobile;
	private Spinner spinnerSex;
	private LinearLayout layoutIdentityFront;
	private LinearLayout layoutIdentityBack;
	private EditText etSchoolAddr;
	private EditText etFamilyAddr;
	private EditText etBirthAddr;
	private EditText etEmail;
	/**
	 * Path of the most recently picked image; it keeps its old value when the media query returns
	 * no row.
	 */
	private String imagePath;
	/**
	 * Selected position of spinnerOtherAddrType as a string, "0" to "3"; uploadIdCard uses it to
	 * choose which address to send as OtherAdd.
	 */
	private String otherAddrType;
	private EditText etOtherAddr;
	private Spinner spinnerOtherAddrType;
	private LinearLayout layoutOtherAddr;
	private Drawable previewDrawable;
	private ImageView ivIdentityFront;
	private ImageView ivIdentityBack;
	/**
	 * Which card side the next picked image is for: 1 is front, 2 is back, and 0 (the start value)
	 * matches no case in onActivityResult, so nothing is stored.
	 */
	private int photoTarget = 0;
	/**
	 * Empty means no front photo yet; validateInput and onClick both test the length.
	 */
	private String frontPath = "";
	private String backPath = "";
	private String frontFileName;
	private String backFileName;
	PopupWindow photoPopup;
	private Button btnPopupCamera;
	private Button btnPopupAlbum;
	/**
	 * The posted code is taken from the provinceCode field, not the parameter; onItemSelected sets
	 * that field just before calling, so the two match.
	 */
	private void loadCities(String provinceCode) {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ProvinceCode", this.provinceCode);
		String gloanUrl = "https://loanportal.example/portal/CityQry.do";
		this.activity.requestPost(gloanUrl, params, new LoanSpinnerSecondCallback(this));
	}

	/**
	 * Binding and listener setup must finish before bindLoanInfo, because that method writes into
	 * these views and attaches the spinner listeners.
	 */
	private void initViews() {
		tvApplyName = (TextView) findViewById(R.id.tvApplyName);
		tvBirthday = (TextView) findViewById(R.id.tvBirthday);
		tvIdNo = (TextView) findViewById(R.id.tvIdNo);

		etMobile = (EditText) findViewById(R.id.etMobile);
		etSchoolAddr = (EditText) findViewById(R.id.etSchoolAddr);
		etFamilyAddr = (EditText) findViewById(R.id.etFamilyAddr);
		etBirthAddr = (EditText) findViewById(R.id.etBirthAddr);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etOtherAddr = (EditText) findViewById(R.id.etOtherAddr);

		spinnerSex = (Spinner) findViewById(R.id.spinnerSex);
		spinnerProvince = (Spinner) findViewById(R.id.spinnerProvince);
		spinnerCity = (Spinner) findViewById(R.id.spinnerCity);
		spinnerSchool = (Spinner) findViewById(R.id.spinnerSchool);
		spinnerOtherAddrType = (Spinner) findViewById(R.id.spinnerOtherAddrType);

		ivIdentityFront = (ImageView) findViewById(R.id.ivIdentityFront);
		ivIdentityBack = (ImageView) findViewById(R.id.ivIdentityBack);

		layoutOtherAddr = (LinearLayout) findViewById(R.id.layoutOtherAddr);

		layoutIdentityFront = (LinearLayout) findViewById(R.id.layout_idcard_front);
		layoutIdentityBack = (LinearLayout) findViewById(R.id.layout_idcard_back);

		btnBack = (Button) findViewById(R.id.loan_info_back_btn);
		btnSubmit = (Button) findViewById(R.id.loan_info_submit_btn);
		setControlBg(btnBack);
		setControlBg(btnSubmit);
		btnBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		ivIdentityFront.setOnClickListener(this);
		ivIdentityBack.setOnClickListener(this);

		layoutIdentityFront.setOnClickListener(this);
		// The card layouts and the preview images all route through onClick; the layouts always
		// reopen the popup, and the images do so only while no photo is set.
		layoutIdentityBack.setOnClickListener(this);
		// 性别
		FormatUtils.setupSpinnerAdapter(this, spinnerSex, R.array.arr_sex);
		// 其他地址
		FormatUtils.setupSpinnerAdapter(this, spinnerOtherAddrType, R.array.arr_others);

		bindLoanInfo();
	}

	/**
	 * Called from onItemSelected each time a city is chosen, so changing the city reissues the
	 * school query.
	 */
	private void loadSchools(String cityCode) {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("CityCode", cityCode);
        String gloanUrl = "https://loanportal.example/portal/SchoolQry.do";
		this.activity.requestPost(gloanUrl, params, new LoanSpinnerThirdCallback(this));
	}

	/**
	 * Expects a "bundle" extra holding a LoanInfo under "perInfo"; the name, ID number, birthday
	 * and phone fields are read from it and must not be null.
	 */
	private void bindLoanInfo() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		loanInfo = (LoanInfo) bundle.getSerializable("perInfo");
		tvApplyName.setText(loanInfo.getApplyName().toString());
		tvIdNo.setText(loanInfo.getIdNo().toString());
		tvBirthday.setText(loanInfo.getBirthday().toString());
		etMobile.setText(loanInfo.getMobilePhone().toString());
		// Listeners are attached after the fields are filled, and the province query is started
		// last so its result arrives once the views exist.
		spinnerSex.setOnItemSelectedListener(this);
		spinnerProvince.setOnItemSelectedListener(this);
		spinnerCity.setOnItemSelectedListener(this);
		spinnerSchool.setOnItemSelectedListener(this);
		spinnerOtherAddrType.setOnItemSelectedListener(this);
		loadProvinces();
	}

	/**
	 * Copies the LoanInfo fields and the current form values into a bundle for the next step; each
	 * spinner must have a selection or getSelectedItem returns null.
	 */
	final void openRelationActivity() {
		Intent intentRelationActivity = new Intent(this, LoanSignRelationActivity.class);
		Bundle bundleInfo = new Bundle();
		bundleInfo.putString("Amount", loanInfo.getAmount().toString());
		bundleInfo.putString("LoanDate", loanInfo.getLoanDate().toString());
		bundleInfo.putString("LoanName", loanInfo.getLoanName().toString());
		bundleInfo.putString("LoanBackType", loanInfo.getLoanBackType().toString());
		bundleInfo.putString("ApplyName", loanInfo.getApplyName().toString());
		bundleInfo.putString("IdNo", loanInfo.getIdNo().toString());
		bundleInfo.putString("Birthday", loanInfo.getBirthday().toString());
		bundleInfo.putString("MobilePhone", loanInfo.getMobilePhone().toString());

		bundleInfo.putString("SexType", spinnerSex.getSelectedItem().toString());
		bundleInfo.putString("FamilyAdd", etFamilyAddr.getText().toString());
		bundleInfo.putString("SchoolAdd", etSchoolAddr.getText().toString());
		bundleInfo.putString("BirthAdd", etBirthAddr.getText().toString());
		bundleInfo.putString("OtherAdd", etOtherAddr.getText().toString());
		bundleInfo.putString("Email", etEmail.getText().toString());
		bundleInfo.putString("ProvinceName", spinnerProvince.getSelectedItem().toString());
		bundleInfo.putString("CityName", spinnerCity.getSelectedItem().toString());
		bundleInfo.putString("SchoolName", spinnerSchool.getSelectedItem().toString());
		intentRelationActivity.putExtra("bundle", bundleInfo);
		// Request code 101; a child result of 100 is handled in onActivityResult by passing 100 up
		// and finishing.
		startActivityForResult(intentRelationActivity, 101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}

	private void loadProvinces() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		String gloanUrl = "https://loanportal.example/portal/ProvinceQry.do";
		this.activity.requestPost(gloanUrl, params, new LoanSpinnerFirstCallback(this));
	}

	/**
	 * Builds the multipart form synchronously and only then shows the dialog and posts; any
	 * failure while building, including an IllegalStateException from getDrawable, shows a toast
	 * and returns without a request.
	 */
	private void uploadIdCard() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Any exception thrown in this block is printed and the upload is not sent.
		try {
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept", "text/xml,application/json,*/*,text/plain");
			client.addHeader("Connection", "Keep-Alive");
			// Sends the session cookie held by HttpClient as this client's Cookie header,
			// so the upload uses the same session as the requestPost queries. With no cookie name,
			// only the value is sent.
			if (HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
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
			params.put("Amount", loanInfo.getAmount().toString());
			params.put("LoanDate", loanInfo.getLoanDate().toString());
			params.put("LoanName", loanInfo.getLoanName().toString());
			params.put("LoanBackType", loanInfo.getLoanBackType().toString());
			params.put("SexType", spinnerSex.getSelectedItem().toString());
			params.put("FamilyAdd", etFamilyAddr.getText().toString());
			params.put("SchoolAdd", etSchoolAddr.getText().toString());
			params.put("BirthAdd", etBirthAddr.getText().toString());
			// 按选择参数传值
			if (otherAddrType.equals("0")) {
				// For the preset choices the matching address is copied into etOtherAddr first, so
				// the field shown and the value sent agree.
				etOtherAddr.setText(etFamilyAddr.getText().toString());
				params.put("OtherAdd", etOtherAddr.getText().toString());
			} else if (otherAddrType.equals("1")) {
				etOtherAddr.setText(etSchoolAddr.getText().toString());
				params.put("OtherAdd", etOtherAddr.getText().toString());
			} else if (otherAddrType.equals("2")) {
				etOtherAddr.setText(etBirthAddr.getText().toString());
				params.put("OtherAdd", etOtherAddr.getText().toString());
			} else {
				// Position 3 (and any other value) sends what the user typed into the visible
				// free-text field.
				params.put("OtherAdd", etOtherAddr.getText().toString());
			}
			params.put("Email", etEmail.getText().toString());
			params.put("ProvinceName", spinnerProvince.getSelectedItem().toString());
			params.put("CityName", spinnerCity.getSelectedItem().toString());
			params.put("SchoolName", spinnerSchool.getSelectedItem().toString());

			params.put("ApplyName", loanInfo.getApplyName().toString());
			params.put("IdNo", loanInfo.getIdNo().toString());
			params.put("Birthday", loanInfo.getBirthday().toString());
			params.put("MobilePhone", loanInfo.getMobilePhone().toString());

			// 添加图片
			params.put("IdentityFront",
					ImageUtils.drawableToStream(this.getDrawable(frontPath)));
			// Each photo is decoded again from its stored path, so a file deleted after picking
			// makes this throw and aborts the upload.
			params.put("IdentityBack", ImageUtils.drawableToStream(this.getDrawable(backPath)));

			// Names from the last path segment, set in onActivityResult.
			params.put("FileName1", this.frontFileName);
			params.put("FileName2", this.backFileName);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
			return;
		}
		String postUrl = "https://loanportal.example/portal/UploadIdCard.do";
		activity.showDialog();
		client.post(postUrl, params, new LoanSignInfoResponseHandler(this));
	}

	/**
	 * Builds a new popup on each call, with the camera and album buttons wired to their listeners,
	 * and dims the window to half opacity while it shows.
	 */
	private void showPhotoPopup() {
		final View loanSignPopupCameraView = LayoutInflater.from(activity.getApplicationContext()).inflate(
				R.layout.loan_sign_popup_menu, null);
		btnPopupCamera = (Button) loanSignPopupCameraView.findViewById(R.id.btn_popup_camera);
		btnPopupAlbum = (Button) loanSignPopupCameraView.findViewById(R.id.btn_popup_album);
		btnPopupCamera.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(
				btnPopupCamera.getBackground()));
		btnPopupAlbum.setBackgroundDrawable(SelectorDrawableFactory.getInstance().createSelector(
				btnPopupAlbum.getBackground()));
		btnPopupCamera.setOnClickListener(new CameraCaptureClickListener(this));
		btnPopupAlbum.setOnClickListener(new PopupCameraClickListener(this));
		// Full screen width, content height, focusable so it takes key and touch events.
		photoPopup = new PopupWindow(loanSignPopupCameraView, DeviceInfo.getScreenWidth(context),
				LayoutParams.WRAP_CONTENT, true);
		// A background drawable together with setOutsideTouchable lets a touch outside the popup
		// dismiss it, which then fires WindowDismissListener.
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setOutsideTouchable(true);
		photoPopup.setAnimationStyle(R.style.loan_sign_popup_menu_style);
		photoPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
		photoPopup.setOnDismissListener(new WindowDismissListener(this));
		// alpha 0.5 fades the whole activity window behind the popup.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		lp.dimAmount = 0.7f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so only one toast is shown per
	 * attempt.
	 */
	final boolean validateInput() {
		boolean vali = true;
		String etMobileCode = etMobile.getText().toString();
		String email = etEmail.getText().toString();
		Pattern pattern = Pattern
				.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
		// The pattern allows surrounding whitespace, a word-character local part with optional
		// dot-separated pieces, then @, domain labels joined by "-" or ".", and a final dot with
		// letters; "a.b@x-y.com" matches, "a@b" does not.
		Matcher matcher = pattern.matcher(email);
		if (etMobileCode.trim().equals("")) {
			vali = false;
			ToastUtils.showToast(this, "手机号码不能为空", Toast.LENGTH_LONG);
		}else if (etMobileCode.length()!= 11) {
			vali = false;
			ToastUtils.showToast(this, "手机号码须为11位", Toast.LENGTH_SHORT);
		}else if (etSchoolAddr.getText().toString().trim().equals("")) {
			vali = false;
			ToastUtils.showToast(this, "学校地址不能为空", Toast.LENGTH_LONG);
		} else if (etBirthAddr.getText().toString().trim().equals("")) {
			vali = false;
			ToastUtils.showToast(this, "户籍地址不能为空", Toast.LENGTH_LONG);
		} else if (frontPath.length() <= 0) {
			vali = false;
			ToastUtils.showToast(this, "请重新上传身份证正面照", Toast.LENGTH_SHORT);
		} else if (backPath.length() <= 0) {
			vali = false;
			ToastUtils.showToast(this, "请重新上传身份证背面照", Toast.LENGTH_SHORT);
		} else if (frontFileName.equals(backFileName)) {
			vali = false;
			ToastUtils.showToast(this, "上传照片不能重复", Toast.LENGTH_SHORT);
		} else if (!matcher.matches()) {
			vali = false;
			ToastUtils.showToast(this, "邮箱格式不正确", Toast.LENGTH_SHORT);
		}
		return vali;
	}
   // 读取图片，文件超过500时缩放
	public Drawable getDrawable(String imagePath) {
		// The size is formatted by DeviceInfo.formatKb and parsed back as a double; a value over
		// 500 gets scaled and anything else is wrapped as decoded. The result is also stored in
		// previewDrawable.
		File file = new File(imagePath);
		String fileSize = DeviceInfo.formatKb(file.length());
		Bitmap bitmap = null;
		// A missing or undecodable file leaves bitmap null, and that is reported as an
		// exception.
		try {
			bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
		} catch (FileNotFoundException e) {
		}
		if (bitmap == null) {
			throw new IllegalStateException("Cannot decode image: " + imagePath);
		}
		if (Double.parseDouble(fileSize) > 500) {
			previewDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
		} else {
			previewDrawable = new BitmapDrawable(bitmap);
		}
		return previewDrawable;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK loads an image; result code 100 from a child activity is passed on to
		// this activity's caller instead.
		if (resultCode == RESULT_OK) {
			// Album results must carry a data Uri; for any other request code the Uri already in
			// imageUri is used.
			if (requestCode == REQUEST_ALBUM) {
				if (data == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					return;
				}
				imageUri = data.getData();
				if (imageUri == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					return;
				}
			}
			String[] proj = { MediaStore.Images.Media.DATA };
			// Resolves the Uri to a file path through the media store DATA column; a null cursor
			// or empty result leaves imagePath unchanged.
			Cursor actualimagecursor = managedQuery(imageUri, proj, null, null, null);
			if (actualimagecursor != null) {
				int actual_image_column_index = actualimagecursor
						.getColumnIndexOrThrow(proj[0]);
				if (actualimagecursor.moveToFirst()) {
					imagePath = actualimagecursor.getString(actual_image_column_index);
				}
			}
			// Only png, jpg, jpeg and bmp in all-lower or all-upper case pass; "photo.Jpg" would
			// be refused with the format notice.
			if (imagePath != null && (imagePath.endsWith(".png") || imagePath.endsWith(".PNG")
					|| imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG")
					|| imagePath.endsWith(".jpeg") || imagePath.endsWith(".JPEG")
					|| imagePath.endsWith(".bmp") || imagePath.endsWith(".BMP"))) {
				File file = new File(imagePath);
				String fileSize = DeviceInfo.formatKb(file.length());
				Bitmap bitmap = null;
				try {
					bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
				} catch (FileNotFoundException e) {
				}
				if (bitmap == null) {
					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					return;
				}
				// Same rule as getDrawable: a formatted size of 812 takes the scaled branch, 300
				// keeps the bitmap as decoded.
				if (Double.parseDouble(fileSize) > 500) {
					previewDrawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720,
							1280, 2));
				} else {
					previewDrawable = new BitmapDrawable(bitmap);
				}
			} else {
				DialogUtils.showNoticeDialog(this, "格式不支持，请更换图片", null);
				return;
			}
			// The preview drawable is built before the target is checked, so with photoTarget 0 it
			// is made but not shown or stored.
			switch (photoTarget) {
			case 1:
				frontPath = imagePath;
				// For "/sdcard/DCIM/a.jpg", lastIndexOf gives the final slash and the file name
				// becomes "a.jpg".
				frontFileName = frontPath.substring(frontPath.trim().lastIndexOf("/") + 1);
				ToastUtils.showToast(this, frontPath, Toast.LENGTH_LONG);
				ivIdentityFront.setImageDrawable(previewDrawable);
				break;
			case 2:
				backPath = imagePath;
				backFileName = backPath.substring(backPath.trim().lastIndexOf("/") + 1);
				ToastUtils.showToast(this, backPath, Toast.LENGTH_LONG);
				ivIdentityBack.setImageDrawable(previewDrawable);
				break;
			}
			// Requests collection after each decode, since every pick creates a new full bitmap.
			System.gc();
		} else if (resultCode == 100) {
			this.setResult(100);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// When checked, the birth address mirrors the family address and is locked; unchecking
		// only unlocks it and keeps the copied text.
		if (isChecked) {
			etBirthAddr.setText("");
			etBirthAddr.setText(etFamilyAddr.getText().toString());
			etBirthAddr.setEnabled(false);
		} else {
			etBirthAddr.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Each card side has two entry points with the same target value, so the popup result
		// always lands in photoTarget's slot.
		switch (v.getId()) {
		case R.id.layout_idcard_front:
			photoTarget = 1;
			showPhotoPopup();
			break;
		case R.id.ivIdentityFront:
			if (frontPath.length() <= 0) {
				photoTarget = 1;
				showPhotoPopup();
			}
			break;
		case R.id.layout_idcard_back:
			photoTarget = 2;
			showPhotoPopup();
			break;
		case R.id.ivIdentityBack:
			if (backPath.length() <= 0) {
				photoTarget = 2;
				showPhotoPopup();
			}
			break;
		case R.id.loan_info_back_btn:
			this.finish();
			break;
		case R.id.loan_info_submit_btn:
			// Upload runs only when every check passes; validateInput has already shown the reason
			// for a failure.
			if (!validateInput()) {
				break;
			}
			uploadIdCard();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_sign_per_info);
		initHeader(this);
		showTitle("个人基本信息");
		// Header and title are set before initViews, which binds the form and starts the province
		// query.
		initViews();
	}

	@Override
	public void onItemSelected(AdapterView adapterView, View v, int position, long id) {
		switch (adapterView.getId()) {
		case R.id.spinnerProvince:
			// The province spinner holds ProvinceInfo items, so the cast depends on the adapter
			// supplied after the province query.
			selectedProvince = (ProvinceInfo) this.spinnerProvince.getSelectedItem();
			provinceCode = selectedProvince.getProvinceCode();
			loadCities(provinceCode);
			break;
		case R.id.spinnerCity:
			// Choosing a city clears nothing here; the school query is sent again for the new city
			// code.
			selectedCity = (CityInfo) this.spinnerCity.getSelectedItem();
			cityCode = selectedCity.getCityCode();
			loadSchools(cityCode);
			break;
		case R.id.spinnerOtherAddrType:
			// Position 3 shows a cleared free-text field; positions 0 to 2 hide it because
			// uploadIdCard fills OtherAdd from the matching address.
			if (spinnerOtherAddrType.getSelectedItemPosition() == 3) {
				otherAddrType = spinnerOtherAddrType.getSelectedItemPosition() + "";
				etOtherAddr.setText("");
				layoutOtherAddr.setVisibility(View.VISIBLE);
			} else if (spinnerOtherAddrType.getSelectedItemPosition() == 0) {
				otherAddrType = spinnerOtherAddrType.getSelectedItemPosition() + "";
				layoutOtherAddr.setVisibility(View.GONE);
			} else if (spinnerOtherAddrType.getSelectedItemPosition() == 1) {
				otherAddrType = spinnerOtherAddrType.getSelectedItemPosition() + "";
				layoutOtherAddr.setVisibility(View.GONE);
			} else if (spinnerOtherAddrType.getSelectedItemPosition() == 2) {
				otherAddrType = spinnerOtherAddrType.getSelectedItemPosition() + "";
				layoutOtherAddr.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * Nothing is reset when a spinner loses its selection; the previous codes and otherAddrType
	 * stay as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView adapterView) {
	}
}
