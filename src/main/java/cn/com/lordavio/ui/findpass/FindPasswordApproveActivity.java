/*
 * The captcha image is fetched on creation and again each time it is tapped. The SMS request needs
 * an 11-character phone and carries the typed captcha. The next button checks inputs locally, then
 * posts through the shared request helper, or, once a camera result has set photoPath, builds a
 * multipart upload with its own AsyncHttpClient that copies the shared session cookies. A rejected
 * step clears the captcha input. Result 100 from the next screen closes this one too.
 */
package cn.com.lordavio.ui.findpass;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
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
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.melvitix.http.client.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回登录密码第一步：身份验证。用户名、证件号、手机号、图形验证码和短信验证码；拍了证件照时随照片上传，
 * 否则直接提交。通过后进入 FindPasswordConfirmActivity。
 */
public class FindPasswordApproveActivity extends BaseActivity implements View.OnClickListener {
   /**
    * The request code that onActivityResult matches the camera result against.
    */
   static int REQUEST_IMAGE_CAPTURE = 2;

   private EditText userIdEdit;
   private EditText idNoEdit;
   private EditText phoneEdit;
   EditText captchaEdit;
   ImageView captchaImage;
   private EditText smsCodeEdit;
   private Button sendCodeButton;
   private Button photoButton;
   private Button nextButton;

   // Told when the server rejects a step.
   ApproveResultListener rejectListener;
   PopupWindow popupWindow;
   /**
    * onActivityResult reads this to find the photo's file path. This class never sets it, so it
    * must point at the captured image before the camera returns.
    */
   Uri captureUri;
   // 证件照路径, 未拍照时为空
   private String photoPath = "";

   private void initViews() {
      userIdEdit = (EditText) findViewById( R.id.find_pwd_userid );
      idNoEdit = (EditText) findViewById( R.id.find_pwd_idno );
      phoneEdit = (EditText) findViewById( R.id.find_pwd_phone );
      captchaEdit = (EditText) findViewById( R.id.find_pwd_captcha_input );
      captchaImage = (ImageView) findViewById( R.id.find_pwd_captcha_image );
      smsCodeEdit = (EditText) findViewById( R.id.find_pwd_sms_input );
      sendCodeButton = (Button) findViewById( R.id.find_pwd_sms_button );
      photoButton = (Button) findViewById( R.id.find_pwd_photo_button );
      nextButton = (Button) findViewById( R.id.find_pwd_next );
      setControlBg( nextButton );
      sendCodeButton.setOnClickListener( this );
      photoButton.setOnClickListener( this );
      nextButton.setOnClickListener( this );
      captchaImage.setOnClickListener( this );
      // Through CaptchaClearListener, a rejected step empties captchaEdit.
      rejectListener = new CaptchaClearListener( this );
   }

   /** 刷新图形验证码 */
   public void refrushVerify() {
      // No parameters are sent. On success the callback puts the bitmap on captchaImage as its
      // background; on failure the old image stays.
      activity.requestImage( "https://ebank.example/portal/GenTokenImg.do" ,
                             null ,
                             new FindPasswordCaptchaCallback( this ) );
   }

   /** 发送短信验证码 */
   private void sendSmsCode() {
      // The captcha is sent as typed, untrimmed, under _vTokenName. The phone is trimmed, and
      // onClick has already checked that it is 11 characters.
      activity.showDialog();
      Map<String, String> params = new HashMap<String, String>();
      params.put( "MobilePhone" , phoneEdit.getText().toString().trim() );
      params.put( "TokenIndex" , "1" );
      params.put( "_vTokenName" , captchaEdit.getText().toString() );
      params.put( "TokenMessage" , "sms.FindPassword.P" );
      activity.requestPost( "https://ebank.example/portal/GenPhoneTokenForPublicForHB.do" ,
                            params ,
                            new FindPasswordApproveRefreshCallback( this ) );
   }

   /** 提交身份信息 */
   private void submitApprove() {
      // Posts the same user fields as uploadApprove, without the photo and fixed channel fields.
      // The SMS code is trimmed but the captcha is not.
      activity.showDialog();
      Map<String, String> params = new HashMap<String, String>();
      params.put( "UserId" , userIdEdit.getText().toString().trim() );
      params.put( "IdNo" , idNoEdit.getText().toString().trim() );
      params.put( "MobilePhone" , phoneEdit.getText().toString().trim() );
      params.put( "_vTokenName" , captchaEdit.getText().toString() );
      params.put( "_pTokenName" , smsCodeEdit.getText().toString().trim() );
      activity.requestPost( "https://ebank.example/portal/FindPasswordApprove.do" ,
                            params ,
                            new FindPasswordApproveNextStepCallback( this ) );
   }

   /** 随证件照一起提交身份信息 */
   private void uploadApprove() {
      // This path does not use the shared request helper, so headers and cookies are set by hand.
      // The Cookie header is added only when HttpClient.sessionCookie is non-empty. When
      // HttpClient.cookie is not null, the session cookie is joined after it with a semicolon.
      // Fixed BankId, channel, locale and login type values go with the form fields.
      AsyncHttpClient client = new AsyncHttpClient();
      RequestParams params = new RequestParams();
      try {
         client.addHeader( "Accept-Language" , "zh-CN,zh;q=0.8" );
         client.addHeader( "Accept" , "text/xml,application/json,*/*,text/plain" );
         client.addHeader( "Connection" , "Keep-Alive" );
         if( HttpClient.sessionCookie != null && HttpClient.sessionCookie.length() > 0 ) {
            if( HttpClient.cookie != null ) {
               client.addHeader( "Cookie" , HttpClient.cookie + ";" + HttpClient.sessionCookie );
            } else {
               client.addHeader( "Cookie" , HttpClient.sessionCookie );
            }
         }
         params.put( "BankId" , "9999" );
         params.put( "_ChannelId" , "PMBS" );
         params.put( "_locale" , "zh_CN" );
         params.put( "LoginType" , "P" );
         params.put( "UserId" , userIdEdit.getText().toString().trim() );
         params.put( "IdNo" , idNoEdit.getText().toString().trim() );
         params.put( "MobilePhone" , phoneEdit.getText().toString().trim() );
         params.put( "_vTokenName" , captchaEdit.getText().toString() );
         params.put( "_pTokenName" , smsCodeEdit.getText().toString().trim() );
         // The photo at photoPath is decoded and scaled with ImageUtils.scaleBitmap to 720 by
         // 1280, with a further argument of 2. It is then sent as a stream under Photo. Any
         // exception while building the request shows a retake toast and returns, so nothing is
         // posted.
         Drawable photo = new BitmapDrawable( getResources() , ImageUtils.scaleBitmap(
               android.graphics.BitmapFactory.decodeFile( photoPath ) , 720 , 1280 , 2 ) );
         params.put( "Photo" , ImageUtils.drawableToStream( photo ) );
      } catch( Exception ex ) {
         ex.printStackTrace();
         ToastUtils.showToast( this , "证件照读取失败，请重新拍摄" , Toast.LENGTH_SHORT );
         return;
      }
      // The loading dialog appears only once the request is fully built.
      activity.showDialog();
      client.post( "https://ebank.example/portal/FindPasswordApproveUpload.do" ,
                   params ,
                   new FindPasswordApproveSuccessHandler( this ) );
   }

   /**
    * Checks stop at the first failure. The phone and SMS code are judged only by their trimmed
    * lengths, 11 and 6 characters, not by content, and the captcha is not checked here. A phone
    * typed with 10 digits is rejected even if the other fields are filled.
    */
   private boolean validateInputs() {
      if( userIdEdit.getText().toString().trim().equals( "" ) ) {
         ToastUtils.showToast( this , "用户名不能为空" , Toast.LENGTH_SHORT );
      } else if( idNoEdit.getText().toString().trim().equals( "" ) ) {
         ToastUtils.showToast( this , "证件号码不能为空" , Toast.LENGTH_SHORT );
      } else if( phoneEdit.getText().toString().trim().length() != 11 ) {
         ToastUtils.showToast( this , "手机号码须为11位" , Toast.LENGTH_SHORT );
      } else if( smsCodeEdit.getText().toString().trim().length() != 6 ) {
         ToastUtils.showToast( this , "短信验证码须为6位" , Toast.LENGTH_SHORT );
      } else {
         return true;
      }
      return false;
   }

   /** 拍摄证件照 */
   private void showPhotoPopup() {
      // Only the camera is offered, since the gallery button is hidden. The popup spans the screen
      // width at the bottom of contentView and takes focus.
      View popupView = LayoutInflater.from( getApplicationContext() )
                                     .inflate( R.layout.popup_item_none , null );
      Button cameraButton = (Button) popupView.findViewById( R.id.popup_bt_photograph );
      popupView.findViewById( R.id.popup_bt_photofromGallery ).setVisibility( View.GONE );
      cameraButton.setOnClickListener( new ImageCaptureClickListener( this ) );
      popupWindow = new PopupWindow( popupView , DeviceInfo.getScreenWidth( context ) ,
                                     WindowManager.LayoutParams.WRAP_CONTENT , true );
      // An empty background drawable together with outside-touchable lets a touch outside the
      // popup dismiss it.
      popupWindow.setBackgroundDrawable( new BitmapDrawable() );
      popupWindow.setOutsideTouchable( true );
      popupWindow.showAtLocation( contentView , Gravity.BOTTOM , 0 , 0 );
      popupWindow.setOnDismissListener( new PopupDimRestoreListener( this ) );
      // While the popup is open, the window is half-transparent and dimmed;
      // PopupDimRestoreListener runs when the popup is dismissed.
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.alpha = 0.5f;
      lp.dimAmount = 0.7f;
      getWindow().setAttributes( lp );
   }

   @Override
   public void onClick( View v ) {
      switch( v.getId() ) {
         case R.id.find_pwd_sms_button:
            // The SMS button checks only the phone length before requesting.
            if( phoneEdit.getText().toString().trim().length() != 11 ) {
               ToastUtils.showToast( this , "手机号码须为11位" , Toast.LENGTH_SHORT );
            } else {
               sendSmsCode();
            }
            break;
         case R.id.find_pwd_photo_button:
            showPhotoPopup();
            break;
         case R.id.find_pwd_captcha_image:
            refrushVerify();
            break;
         case R.id.find_pwd_next:
            if( validateInputs() ) {
               // photoPath starts as an empty string and only a camera result fills it, so without
               // a photo the plain post is used.
               if( photoPath.length() > 0 ) {
                  uploadApprove();
               } else {
                  submitApprove();
               }
            }
            break;
         default:
            break;
      }
   }

   /**
    * The camera result gives the photo's path through captureUri; result 100 from the confirm
    * step closes this screen as well.
    */
   @Override
   public void onActivityResult( int requestCode , int resultCode , Intent data ) {
      // Result 100 is checked before the request code, so it closes this screen whatever request
      // it answers.
      if( resultCode == 100 ) {
         setResult( 100 );
         finish();
      } else if( requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK ) {
         String[] projection = { MediaStore.Images.Media.DATA };
         // captureUri is resolved through MediaStore to the file path in its DATA column. When the
         // query returns null, nothing changes.
         Cursor cursor = getContentResolver().query( captureUri , projection , null , null , null );
         if( cursor != null ) {
            if( cursor.moveToFirst() ) {
               photoPath = cursor.getString( cursor.getColumnIndexOrThrow( projection[0] ) );
            }
            cursor.close();
            // The button text changes whenever a cursor comes back, whether or not a row was read.
            photoButton.setText( "已拍摄" );
         }
      }
   }

   @Override
   protected void onCreate( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );
      setContentView( R.layout.activity_find_password_approve );
      initHeader( this );
      showTitle( "找回登录密码" );
      initViews();
      // The first captcha is fetched only after initViews, because the callback writes into
      // captchaImage.
      refrushVerify();
   }
}
