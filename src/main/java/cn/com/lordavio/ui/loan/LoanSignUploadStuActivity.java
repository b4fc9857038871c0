/*
 * Lets the user pick a JPG or BMP image and uploads it with the loan application fields. pickFile
 * opens a GET_CONTENT chooser. onActivityResult resolves the chosen URI to a file path through
 * MediaStore, checks the extension, and records imagePath and fileName. submitUpload then reloads
 * the image through getDrawable, scaling it if large, and posts it together with fields from
 * loanInfo and the intent's "bundle" extra, handing the reply to LoanUploadResponseHandler. A
 * result code of 100 from a child closes this screen with 100.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.LoanInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.http.client.HttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class LoanSignUploadStuActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so it is shared across instances. It is passed to startActivityForResult and
	 * compared against reqCode in onActivityResult.
	 */
	private static int requestCode = 1; // 文件选取返回码

	/**
	 * Read from the loanInfo entry of the incoming "bundle" extra in initViews. submitUpload takes
	 * the applicant, contact and payer-name fields from it.
	 */
	private LoanInfo loanInfo;

	private Button submitButton;
	private Button cancelButton;
	private Button pickButton;
	private TextView guideLink;

	private TextView fileNameView;

	/**
	 * Holds the last decoded image. Both onActivityResult and getDrawable overwrite it.
	 */
	private Drawable picture;

	private Uri fileUri;
	private String filePath;

	private String fileName;

	/**
	 * Set only after a picked file passes the extension check in onActivityResult.
	 */
	private String imagePath = "";

	private void initViews() {

		submitButton = (Button) findViewById(R.id.sign_upload_confirm);
		cancelButton = (Button) findViewById(R.id.sign_upload_cancel);
		pickButton = (Button) findViewById(R.id.sign_upload_pick);

		setControlBg(submitButton);
		setControlBg(cancelButton);

		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		pickButton.setOnClickListener(this);

		fileNameView = (TextView) findViewById(R.id.sign_upload_filename);

		guideLink = (TextView) findViewById(R.id.sign_upload_link);
		guideLink.setOnClickListener(this);
		guideLink.setText("如何下载学籍报告");

		// Throws if the activity was started without a "bundle" extra.
		loanInfo = (LoanInfo) getIntent().getBundleExtra("bundle")
				.getSerializable("loanInfo");

	}

	/**
	 * If building a parameter throws, the error is printed, a notice is shown and nothing is
	 * posted.
	 */
	private void submitUpload() {

		// A new client is created for each upload, so the headers are added every time. The Cookie
		// header reuses HttpClient's static cookie values, so this request carries the same
		// session.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams requestParams = new RequestParams();

		try {

			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept", "text/xml,application/json");
			client.addHeader("Connection", "Keep-Alive");
			// A cookie is sent only when sessionCookie is non-empty. When cookie is also set, the
			// two are joined with ';', for example "a=1;s=2".
			if (HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0) {
				if (HttpClient.cookie != null) {
					client.addHeader("Cookie", HttpClient.cookie + ";" + HttpClient.sessionCookie);
				} else {
					client.addHeader("Cookie", HttpClient.sessionCookie);
				}
			}

			requestParams.put("BankId", "9999");
			requestParams.put("_ChannelId", "PMBS");
			requestParams.put("_locale", "zh_CN");
			requestParams.put("LoginType", "P");

			requestParams.put("Amount", loanInfo.getAmount());
			requestParams.put("LoanDate", loanInfo.getLoanDate());
			requestParams.put("LoanName", loanInfo.getLoanName());
			requestParams.put("LoanBackType", loanInfo.getLoanBackType());
			requestParams.put("ApplyName", loanInfo.getApplyName());
			requestParams.put("IdNo", loanInfo.getIdNo());
			requestParams.put("Birthday", loanInfo.getBirthday());
			requestParams.put("MobilePhone", loanInfo.getMobilePhone());
			requestParams.put("SexType", loanInfo.getSexType());
			requestParams.put("FamilyAdd", loanInfo.getFamilyAdd());
			requestParams.put("SchoolAdd", loanInfo.getSchoolAdd());
			requestParams.put("BirthAdd", loanInfo.getBirthAdd());
			requestParams.put("OtherAdd", loanInfo.getOtherAdd());
			requestParams.put("Email", loanInfo.getEmail());

			// Province, city, school, account and payer bank fields come from the intent's
			// "bundle" extra rather than from loanInfo.
			requestParams.put("ProvinceName", getIntent().getBundleExtra("bundle").getString("ProvinceName"));
			requestParams.put("CityName", getIntent().getBundleExtra("bundle").getString("CityName"));
			requestParams.put("SchoolName", getIntent().getBundleExtra("bundle").getString("SchoolName"));

			requestParams.put("FirstName", loanInfo.getFirstName());
			requestParams.put("FirstRelation", loanInfo.getFirstRelation());
			requestParams.put("FirstPhone", loanInfo.getFirstPhone());
			requestParams.put("SecondName", loanInfo.getSecondName());
			requestParams.put("SecondRelation", loanInfo.getSecondRelation());
			requestParams.put("SecondPhone", loanInfo.getSecondPhone());

			requestParams.put("AcNo", getIntent().getBundleExtra("bundle").getString("AcNo"));

			requestParams.put("PayerAcName", loanInfo.getPayerAcName());
			requestParams.put("PayerBankId", getIntent().getBundleExtra("bundle").getString("PayerBankId"));
			requestParams.put("PayerBankName", getIntent().getBundleExtra("bundle").getString("PayerBankName"));

			// Turning a null drawable into an exception sends it to the catch below, so an
			// unreadable image also stops the upload.
			Drawable attachment = getDrawable(imagePath);
			if (attachment == null) {
				throw new FileNotFoundException(imagePath);
			}
			requestParams.put("uploadAttachmentFile", ImageUtils.drawableToStream(attachment));
			requestParams.put("FileName", fileName);

		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
			return;
		}

		// The dialog is shown only after every parameter has been built, so an early return leaves
		// no dialog open.
		activity.showDialog();

		client.post("https://loan.example/portal/LoanSignResult.do", requestParams,
				new LoanUploadResponseHandler(this));

	}

	private void pickFile() {

		Intent fileIntent = new Intent();
		// Any image MIME type is accepted here; the extension check happens later, in
		// onActivityResult.
		fileIntent.setType("image/*");
		fileIntent.setAction(Intent.ACTION_GET_CONTENT);

		startActivityForResult(fileIntent, requestCode);

	}

	private void openGuide() {

		Intent intent = new Intent(this, LoanProcessActivity.class);
		startActivity(intent);

	}

	/**
	 * Files over 500 KB (as formatKb reports them) are scaled with 720, 1280, 2. Smaller files are
	 * wrapped as decoded. If the file cannot be opened, null is returned.
	 */
	public Drawable getDrawable(String originName) {

		File originFile = new File(originName);
		// The size is taken before decoding. The string from formatKb is parsed with
		// Double.parseDouble, so it must be a plain number: a file reported as "812.5" exceeds 500
		// and is scaled.
		String originSize = DeviceInfo.formatKb(originFile.length());

		Bitmap originBMP = null;

		try {
			originBMP = ImageUtils.decodeFile(activity.getApplicationContext(), originFile);
		} catch (FileNotFoundException e) {
			return null;
		}
		if (Double.parseDouble(originSize) > 500) {

			picture = new BitmapDrawable(
					ImageUtils.scaleBitmap(originBMP, 720, 1280, 2));

		} else {
			picture = new BitmapDrawable(originBMP);
		}
		return picture;

	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {

		Bitmap bitmap = null;

		// Only the pick request's code validates data. The path lookup below uses fileUri as it
		// then stands.
		if (resultCode == RESULT_OK) {

			if (reqCode == requestCode) {

				if (data == null) {

					ToastUtils.showToast(this, "error file", Toast.LENGTH_SHORT);
					return;

				} else {

					fileUri = data.getData();

					if (fileUri == null) {

						ToastUtils.showToast(this, "error file",
								Toast.LENGTH_SHORT);
						return;

					}

				}

			}

			String[] proj = { MediaStore.Images.Media.DATA };

			// Resolves the content URI to a filesystem path through the DATA column. If the cursor
			// is null or has no rows, filePath keeps its previous value.
			Cursor cursor = managedQuery(fileUri, proj, null, null, null);

			if (cursor != null) {

				int columnIndex = cursor
						.getColumnIndexOrThrow(proj[0]);
				if (cursor.moveToFirst()) {
					filePath = cursor.getString(columnIndex);
				}

			}

			// Accepts only .jpg, .jpeg and .bmp written all lower case or all upper case. For
			// example, photo.Jpg or a .png file gets the unsupported-format notice.
			if (!(filePath == null || !(filePath.endsWith(".jpg")
					|| filePath.endsWith(".JPG") || filePath.endsWith(".jpeg")
					|| filePath.endsWith(".JPEG") || filePath.endsWith(".bmp") || filePath
						.endsWith(".BMP")))) {

				File imageFile = new File(filePath);
				String imageSize = DeviceInfo.formatKb(imageFile.length());

				// A decode failure is swallowed here, leaving bitmap null.
				try {
					bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), imageFile);
				} catch (FileNotFoundException e) {

				}
				// Uses the same 500 KB rule as getDrawable. submitUpload decodes the file again
				// from imagePath rather than reusing picture.
				if (Double.parseDouble(imageSize) > 500) {

					picture = new BitmapDrawable(
							ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));

				} else {
					picture = new BitmapDrawable(bitmap);
				}

				imagePath = filePath;
				// Keeps the text after the last '/': /sdcard/DCIM/a.jpg gives a.jpg, which is
				// shown in fileNameView and sent as FileName.
				fileName = imagePath.substring(imagePath.trim().lastIndexOf(
						"/") + 1);

				ToastUtils.showToast(this, imagePath, Toast.LENGTH_LONG);

				fileNameView.setText(fileName);

				System.gc();

			} else {

				DialogUtils.showNoticeDialog(this, "格式不支持，请更换图片", null);
				return;

			}

		} else if (resultCode == 100) {

			// Returns the flow's completion code 100 to the caller and closes this screen.
			setResult(100);
			finish();

		}

		// Reached by every branch except the early returns above.
		super.onActivityResult(reqCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sign_upload_pick:

			pickFile();
			break;

		case R.id.sign_upload_confirm:

			submitUpload();
			break;

		case R.id.sign_upload_cancel:

			finish();
			break;

		case R.id.sign_upload_link:

			openGuide();
			break;

		default:

			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_student);

		initHeader(this);
		showTitle("上传学籍报告");
		initViews();

	}

}
