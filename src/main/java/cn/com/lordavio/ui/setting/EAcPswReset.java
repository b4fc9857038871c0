/*
 * Runs a trade-password reset request. The user enters a new password twice, an SMS dynamic code
 * and an ID number, and supplies three ID photos, which are then posted as one form. Setup shows
 * the session name, routes every tappable view to the shared onClick and requests a token. The SMS
 * request and the final submit both send that token. Tapping a photo area stores the target slot
 * in pickType and opens a bottom popup. onActivityResult turns the returned image into a file
 * path, checks its extension, decodes it and stores it in that slot.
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
import java.util.HashMap;

public class EAcPswReset extends BaseActivity implements android.view.View.OnClickListener{
	/**
	 * Last path resolved in onActivityResult. If the cursor query returns null, the value from the
	 * previous pick is kept and checked again.
	 */
	private String imagePath;
	/**
	 * Only the PICK_REQUEST branch of onActivityResult assigns this. For other request codes the
	 * query uses whatever value the field already holds.
	 */
	Uri imageUri;

	private RecordInfo userInfo;

	private Button 
	submitButton,
	sendCodeButton,
	cameraButton,
	albumButton
	;
	private EditText
	dynamicCodeEdit,
	idNoEdit
	;

	private PEEditText 
	newPswEdit,
	confirmPswEdit
	;

	private TextView
	acNoText
	;

	private ImageView
	frontImage,
	backImage,
	handheldImage
	;

	private LinearLayout
	frontLayout,
	backLayout,
	handheldLayout
	;

	/**
	 * Shared by getDrawable and onActivityResult. Each overwrites it, and getDrawable also returns
	 * it.
	 */
	private Drawable drawable;

	/**
	 * Package-private and never assigned inside this class. sendSmsCode and submitReset read it as
	 * the _tokenName value.
	 */
	String tokenName;
	SmsCodeCountDownTimer smsTimer;

	/**
	 * Replaced by a new PopupWindow on every showPhotoPopup call.
	 */
	PopupWindow photoPopup;

	/**
	 * Slot the next picked image goes to: 1 is front, 2 is back, 3 is handheld. It stays 0 until a
	 * photo area is tapped, and any value outside 1 to 3 updates no slot.
	 */
	private int pickType=0;

	/**
	 * Request codes compared in onActivityResult. They are static but not final.
	 */
	static int 
	PICK_REQUEST=1, 
	CAPTURE_REQUEST=2
	;

	/**
	 * An empty string means no photo has been chosen for that slot. validateInputs and onClick
	 * test this with length()<=0.
	 */
	private String 
	frontPath="",
	backPath="",
	handheldPath=""
	;

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		// The session record supplies the name shown in acNoText. submitReset later sends that
		// text as AcNo.
		userInfo=activity.constant.getSessionInfo();

		frontLayout=(LinearLayout)this.findViewById(R.id.eacpsw_front_layout);
		backLayout=(LinearLayout)this.findViewById(R.id.eacpsw_back_layout);
		handheldLayout=(LinearLayout)this.findViewById(R.id.eacpsw_handheld_layout);

		frontImage=(ImageView)this.findViewById(R.id.id_front_img);
		backImage=(ImageView)this.findViewById(R.id.id_back_img);
		handheldImage=(ImageView)this.findViewById(R.id.handheld_img);

		acNoText=(TextView)this.findViewById(R.id.account_text);
		acNoText.setText(userInfo.getName());

		submitButton=(Button)this.findViewById(R.id.eacpsw_commit_btn);
		sendCodeButton=(Button)this.findViewById(R.id.eacpsw_sendcode_btn);

		dynamicCodeEdit=(EditText)this.findViewById(R.id.eacpsw_dynamic_editText);
		idNoEdit=(EditText)this.findViewById(R.id.id_editText);
		newPswEdit=(PEEditText)this.findViewById(R.id.new_tradepsw_passwordEditText);
		confirmPswEdit=(PEEditText)this.findViewById(R.id.confirm_new_tradepsw_passwordEditText);

		//新交易密码
		newPswEdit.initialize(PasswordAttrs.tradePasswordAttrs(),
				this);

		// The confirm field uses a second attribute set from PasswordAttrs. Both fields are handed
		// this activity as context.
		confirmPswEdit.initialize(PasswordAttrs.tradePassword2Attrs(),
				this);

		// Both password fields get the same public key string. The values submitted are produced
		// later by getValue.
		newPswEdit.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
		confirmPswEdit.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");

		// Layouts always reopen the photo popup, while the images only do so while their slot is
		// still empty (see onClick).
		frontLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		handheldLayout.setOnClickListener(this);

		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		handheldImage.setOnClickListener(this);

		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

		setControlBg(submitButton);

		// Runs last in setup; sendSmsCode and submitReset both send tokenName as _tokenName, so
		// the token should arrive before either is used.
		requestToken();
	}

	/**
	 * 请求token
	 */
	final void requestToken()
	{
		// The loading dialog is shown before the post. Closing it is left to the token callback.
		activity.showDialog();

		activity.requestPost(
				"https://ebank.example/portal/GenToken.do", 
				null, 
				new EAcPswResetTokenCallback(EAcPswReset.this));
	}

	/**
	 * 发送短信口令
	 */
	private void sendSmsCode()
	{
		activity.showDialog();

		HashMap<String, Object> map=new HashMap<String, Object>();
		map.clear();

		// TokenIndex "1" and the TokenMessage key are sent as fixed strings alongside the token.
		map.put("_tokenName", 
				tokenName);
		map.put("TokenIndex", 
				"1");
		map.put("TokenMessage", 
				"sms.resettrspassword.msg");

		activity.requestPost(
				"https://ebank.example/portal/GenPhoneToken.do",
				map, 
				new EAcPswResetResponseCallback(EAcPswReset.this));
	}

	/**
	 * 验证输入合法性
	 */
	private boolean validateInputs()
	{
		// Checks run in a fixed order and stop at the first failure, showing one toast and
		// returning false. For example, an empty new password plus an empty code only reports the
		// password. From the messages, validity_check returns -1 for empty and -2 for wrong
		// length.
		boolean isCorrect=false;

		if(newPswEdit.validity_check()==-1)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"新交易密码不能为空",
					Toast.LENGTH_SHORT);
		}//if
		else if(newPswEdit.validity_check()==-2)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"新交易密码输入长度须为6位",
					Toast.LENGTH_SHORT);
		}//else if
		else if(confirmPswEdit.validity_check()==-1)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"确认新交易密码不能为空",
					Toast.LENGTH_SHORT);
		}//else if
		else if(confirmPswEdit.validity_check()==-2)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"确认新交易密码输入长度须为6位",
					Toast.LENGTH_SHORT);
		}//else if
		else if (dynamicCodeEdit.getText().toString().trim().equals("")) 
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"动态密码不能为空", 
					Toast.LENGTH_SHORT);
		}//else if
		else if(dynamicCodeEdit.getText().toString().trim().length()!=6)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"动态密码须为6位",
					Toast.LENGTH_SHORT);
		}//else if
		else if(frontPath.length()<=0)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"请重新上传身份证正面照",
					Toast.LENGTH_SHORT);
		}//else if
		else if(backPath.length()<=0)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"请重新上传身份证背面照",
					Toast.LENGTH_SHORT);
		}//else if
		else if(handheldPath.length()<=0)
		{
			ToastUtils.showToast(
					EAcPswReset.this, 
					"请重新上传手持身份证照",
					Toast.LENGTH_SHORT);
		}//else if
		else
		{
			isCorrect=true;
		}//else

		return isCorrect;
	}

	/**
	 * 照片popup
	 */
	private void showPhotoPopup()
	{
		// The layout is inflated with the application context and no parent, so it only gets a
		// parent once the PopupWindow shows it.
		View photoView=LayoutInflater.from(
				activity.getApplicationContext()).inflate(
						R.layout.popup_menu_photo, 
						null
						);

		cameraButton=(Button)photoView.findViewById(R.id.camera_btn);
		albumButton=(Button)photoView.findViewById(R.id.album_btn);

			//设置按钮对触摸或点击的反应方式
			cameraButton.setBackgroundDrawable(
					SelectorDrawableFactory.getInstance().createSelector(
							cameraButton.getBackground()));
				
			albumButton.setBackgroundDrawable(
					SelectorDrawableFactory.getInstance().createSelector(
							albumButton.getBackground()));

		// Both buttons get this activity. pickType has already been set by onClick before the
		// popup opens.
		cameraButton.setOnClickListener(new PhotoCaptureClick(EAcPswReset.this));
		albumButton.setOnClickListener(new FrontPhotoClickListener(EAcPswReset.this));

		// Full screen width, height wrapping the content. The true argument makes the popup
		// focusable.
		photoPopup=new PopupWindow(
				photoView, 
				DeviceInfo.getScreenWidth(context),  
				LayoutParams.WRAP_CONTENT, 
				true
				);

		// An empty BitmapDrawable background is set so that outside touches can dismiss the popup.
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setOutsideTouchable(true);
		photoPopup.setAnimationStyle(R.style.photopopAanimation);
		photoPopup.showAtLocation(
				contentView, 
				Gravity.BOTTOM, 
				0, 
				0);
		// The dismiss listener is attached after showing. It is the only hook here that runs when
		// the popup closes.
		photoPopup.setOnDismissListener(new WindowDimRestorer(EAcPswReset.this));

		//背景变暗
		WindowManager.LayoutParams params=EAcPswReset.this.
		getWindow().getAttributes();

		// Dims this activity's whole window to half opacity while the popup is open.
		params.alpha=0.5f;
		params.dimAmount=0.7f;

		EAcPswReset.this.getWindow().setAttributes(params);
	}

	/**
	 * 跳转到成功页
	 */
	final void navigateToSuccess()
	{
		// Package-private and not called within this class. Type false and an empty MidText
		// separate this success page from the info-change one.
		Intent intent=new Intent(
				EAcPswReset.this, 
				SettingSeccess.class
				);

		Bundle bundle=new Bundle();
		bundle.putString(
				"Seccess_Text", 
				"交易密码重置申请成功！\n我行将在五个工作日内完成审核，审核结果将以短信通知您！");
		bundle.putString("Tittle", 
				"交易密码重置");
		bundle.putBoolean("Type", false);
		bundle.putString("RightText", "重置结果");
		bundle.putString("LeftText", "修改密码");
		bundle.putString("MidText","");
		intent.putExtras(bundle);

		// Request code 101. If the success page returns result code 100, onActivityResult finishes
		// this screen.
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(
				EAcPswReset.this, 
				0, 
				0);
	}

	/**
	 * 提交信息
	 */
	public void submitReset()
	{
		// A separate AsyncHttpClient is built for each submit, so the session cookies are copied
		// onto it by hand below.
		AsyncHttpClient client= new AsyncHttpClient();
		RequestParams params=new RequestParams();

		// All headers and fields are built inside the try. The passwords come from getValue with
		// the server time as a string, and each photo is reloaded from its stored path through
		// getDrawable and turned into a stream. Any exception here goes to the catch, including a
		// NumberFormatException from getDrawable.
		try {
			client.addHeader("Accept-Language", "zh-CN,zh;q=0.8");
			client.addHeader("Accept","text/xml,application/json,*/*,text/plain");
			client.addHeader("Connection", "Keep-Alive");
			// Sent as this client's Cookie header.
			// With a prefix it becomes "prefix;session", otherwise just the session cookie.
			if(HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0){
				if(HttpClient.cookie != null)
				{
					client.addHeader("Cookie", HttpClient.cookie + ";" + HttpClient.sessionCookie);
				}//if
				else
				{
					client.addHeader("Cookie", HttpClient.sessionCookie);
				}//else
			}//if

			//银行编号
			params.put(
					"BankId", 
					"9999");
			//访问渠道
			params.put(
					"_ChannelId", 
					"PMBS");
			//语言编号
			params.put(
					"_locale", 
					"zh_CN");
			//用户类型
			params.put(
					"LoginType", 
					"P");
			//账号
			params.put(
					"AcNo", 
					acNoText.getText().toString().trim());
			//身份证号
			params.put(
					"IdNo", 
					idNoEdit.getText().toString().trim());
			//新交易密码
			params.put(
					"EAccountTrsPwd", 
					newPswEdit.getValue(String.valueOf(activity.constant.getServerTime())));
			//确认新交易密码
			params.put(
					"EAccountTrsPwdConfirm", 
					confirmPswEdit.getValue(String.valueOf(activity.constant.getServerTime())));
			//证件类型
			params.put(
					"IdType", 
					"P00");
			//证件正面照片
			params.put(
					"IdentityFront", 
					ImageUtils.drawableToStream(
							getDrawable(frontPath)
							)
					);
			//证件反面照片
			params.put(
					"IdentityBack", 
					ImageUtils.drawableToStream(
							getDrawable(backPath)
							)
					);
			//客户照片
			params.put(
					"Photo", 
					ImageUtils.drawableToStream(
							getDrawable(handheldPath)
							)
					);
			//动态密码
			params.put(
					"_pTokenName", 
					dynamicCodeEdit.getText().toString().trim());
			//token
			params.put(
					"_tokenName", 
					tokenName);
		} catch (Exception e) {
			// An exception is printed and the request is not posted.
			e.printStackTrace();
			ToastUtils.showToast(
					EAcPswReset.this, 
					"提交失败，请重试",
					Toast.LENGTH_SHORT);
			return;
		}

		// The dialog is shown only after every parameter has been built, so a failed build never
		// leaves it on screen.
		activity.showDialog();

		client.post(
				"https://ebank.example/portal/EAcPswReset.do", 
				params, 
				new ResetResponseHandler(EAcPswReset.this)
				);
	}

	/**
	 * 根据路径获取位图
	 */
	public Drawable getDrawable(String imagePath)
	{
		// Reads the file size in KB via DeviceInfo.formatKb and parseDouble, then decodes the
		// file. A FileNotFoundException is swallowed and leaves the bitmap null. Files above 500
		// KB are scaled through ImageUtils.scaleBitmap with 720, 1280 and 2: an 800 KB photo is
		// scaled, a 300 KB one is wrapped as decoded.
		double memorySize;
		File file = new File(imagePath);
		Bitmap bitmap=null;
		memorySize = Double.parseDouble(DeviceInfo.formatKb(file.length()));

		try {
			bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
		} catch (FileNotFoundException e) {
		}

		if(memorySize > 500.0)
		{
			drawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 
					720, 
					1280, 
					2));
		}//if
		else	 	
		{
			drawable = new BitmapDrawable(bitmap);
		}//else

		return drawable;
	}

	/**
	 * Only RESULT_OK loads an image. Result code 100 finishes the screen, and super is called on
	 * every path that does not return early.
	 */
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		String[] projection;

		if(resultCode==RESULT_OK){

			if(requestCode==PICK_REQUEST){

				// A null Intent or a null data Uri ends the pick with a toast and no slot change.
				if(data==null){
					ToastUtils.showToast(
							EAcPswReset.this, 
							"error file", 
							Toast.LENGTH_SHORT);
					return;
				}//if
				else{
					imageUri=data.getData();

					if(imageUri==null){
						ToastUtils.showToast(
								EAcPswReset.this, 
								"error file", 
								Toast.LENGTH_SHORT);
						return;
					}//if
				}//else
			}//if

			//系统返回使用选择图片

			projection=new String[]{
					MediaStore.Images.Media.DATA};

			// Queries the MediaStore DATA column for the Uri and reads the first row as the file
			// path.
			Cursor cursor=managedQuery(
					imageUri, projection, null,null, null); 

			if(cursor!=null){

				int column_index=cursor.getColumnIndexOrThrow(projection[0]); 

				cursor.moveToFirst(); 

				//选择图片路径
				imagePath=cursor.getString(column_index);
			}//if

			// Accepts only .jpg, .jpeg and .bmp in all-lower or all-upper case. "a.png" and
			// "a.Jpg" are both rejected with a dialog.
			if((imagePath==null)||(!imagePath.endsWith(".jpg")&&!imagePath.endsWith(".JPG")&&
					!imagePath.endsWith(".jpeg")&&!imagePath.endsWith(".JPEG")&&
					!imagePath.endsWith(".bmp")&&!imagePath.endsWith(".BMP"))){

				DialogUtils.showNoticeDialog(
						EAcPswReset.this, 
						"格式不支持，请更换图片", 
						null);
				return;
			}//if
			
			File file = new File(imagePath);

			// Repeats getDrawable's size rule: above 500 KB the bitmap is scaled, otherwise it is
			// used as decoded.
			double memorySize = Double.parseDouble(DeviceInfo.formatKb(file.length()));
			Bitmap bitmap=null;
			
			try {
				bitmap = ImageUtils.decodeFile(activity.getApplicationContext(), file);
			} catch (FileNotFoundException e) {
			}
			
			if(memorySize > 500.0)
			{
				drawable = new BitmapDrawable(ImageUtils.scaleBitmap(bitmap, 720, 1280, 2));
			}
			else	 	
			{
				drawable = new BitmapDrawable(bitmap);
			}

			// The stored path is what submitReset later reloads. The drawable only serves as the
			// preview.
			switch	(pickType){

			case 1:
				frontPath=imagePath;
				ToastUtils.showToast(
						EAcPswReset.this, 
						frontPath, 
						Toast.LENGTH_LONG);
				frontImage.setImageDrawable(drawable);
				break;
			case 2:
				backPath=imagePath;
				ToastUtils.showToast(
						EAcPswReset.this, 
						backPath, 
						Toast.LENGTH_LONG);
				backImage.setImageDrawable(drawable);
				break;
			case 3:
				handheldPath=imagePath;
				handheldImage.setImageDrawable(drawable);
				ToastUtils.showToast(
						EAcPswReset.this, 
						handheldPath, 
						Toast.LENGTH_LONG);
				break;
			}//switch
			System.gc();
		}//if
		else if (resultCode==100){
			this.finish();
		}//else if
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){

		case R.id.eacpsw_front_layout:
			pickType=1;
			showPhotoPopup();
			break;

		// Tapping the image only reopens the popup while its slot is empty. Once a photo is set,
		// only the surrounding layout lets the user replace it.
		case R.id.id_front_img:
			if(frontPath.length()<=0){
				pickType=1;
				showPhotoPopup();
			}//if
			break;

		case R.id.eacpsw_back_layout:
			pickType=2;
			showPhotoPopup();
			break;

		case R.id.id_back_img:
			if(backPath.length()<=0){
				pickType=2;
				showPhotoPopup();
			}//if
			break;

		case R.id.eacpsw_handheld_layout:
			pickType=3;
			showPhotoPopup();
			break;

		case R.id.handheld_img:
			if(handheldPath.length()<=0){
				pickType=3;
				showPhotoPopup();
			}//if
			break;

		// Each tap creates a new 60-second timer ticking every second on the send button. It
		// starts before the SMS request is posted.
		case R.id.eacpsw_sendcode_btn:
			//实例化验证码倒计时类
			smsTimer=new SmsCodeCountDownTimer(
					60000L, 
					1000L,
					sendCodeButton);
			//启动短信验证码倒计时
			smsTimer.start();

			sendSmsCode();
			break;

		// Nothing is sent unless every check in validateInputs passes.
		case R.id.eacpsw_commit_btn:
			if(validateInputs()==true){
				submitReset();
			}//if
			break;
		}//switch
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, because initViews looks up views with
		// findViewById.
		this.setContentView(R.layout.activity_setting_epasword_reset);
		this.initHeader(this);
		this.showTitle("交易密码重置");
		this.initViews();
	}

	@Override
	protected void onDestroy() {
		// Both password fields get their own onDestroy, and a running countdown is cancelled
		// before the activity goes away.
		newPswEdit.onDestroy();
		confirmPswEdit.onDestroy();
		if(smsTimer!=null) smsTimer.cancel();
		
		super.onDestroy();
	}
}
