/*
 * Resets a forgotten login password. On open it shows the MobilePhone extra, reads Seq from the
 * extras and requests a token. The SMS button starts a 60-second countdown and requests a code.
 * Submit posts the identity extras, Seq, both passwords, the SMS code and the token. Every request
 * opens the progress dialog first and passes a callback object that holds this activity.
 * tokenName, seq and countDownTimer are shared by the requests and the success and failure
 * handlers, and initViews must run after setContentView because it looks up the views.
 */
package cn.com.lordavio.ui.findpass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回登录密码第二步：设置新登录密码。身份信息来自附加项 UserId、MobilePhone、Do、IdNo 和 Seq；没有 Seq 时
 * 由获取短信验证码的回复（FindPasswordConfirmSeqCallback）给出。
 */
public class FindPasswordConfirmActivity extends BaseActivity implements View.OnClickListener {
   private PEEditText newPasswordEdit;
   private PEEditText confirmPasswordEdit;
   private EditText smsCodeEdit;
   private TextView phoneText;
   private Button getCodeButton;
   private Button submitButton;
   /**
    * Sent as _tokenName by both requestSmsCode and submitConfirm; this class never assigns it, so
    * it stays null until it is set from outside the class.
    */
   String tokenName;
   /**
    * Taken from the Seq extra and sent unchanged on submit; null when the intent has no such
    * extra.
    */
   String seq;
   /**
    * Null until the SMS button is first pressed, which is why onConfirmFailure and onDestroy check
    * it before use.
    */
   SmsCodeCountDownTimer countDownTimer;

   private void initViews() {
      phoneText = (TextView) findViewById( R.id.find_pwd_confirm_phone );
      smsCodeEdit = (EditText) findViewById( R.id.find_pwd_confirm_sms_input );
      getCodeButton = (Button) findViewById( R.id.find_pwd_confirm_sms_button );
      submitButton = (Button) findViewById( R.id.find_pwd_confirm_submit );
      newPasswordEdit = (PEEditText) findViewById( R.id.find_pwd_confirm_new );
      confirmPasswordEdit = (PEEditText) findViewById( R.id.find_pwd_confirm_again );
      // The two fields get different attribute sets but the same public key below, and each is
      // tied to this activity.
      newPasswordEdit.initialize( PasswordAttrs.passwordLogin1Attrs() , this );
      confirmPasswordEdit.initialize( PasswordAttrs.passwordLogin2Attrs() , this );
      newPasswordEdit.setPublicKey( "B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7" );
      confirmPasswordEdit.setPublicKey( "B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7" );
      phoneText.setText( getIntent().getStringExtra( "MobilePhone" ) );
      seq = getIntent().getStringExtra( "Seq" );
      setControlBg( submitButton );
      getCodeButton.setOnClickListener( this );
      submitButton.setOnClickListener( this );
      // The SMS request and the submit both send tokenName.
      requestToken();
   }

   /**
    * Posts with no parameters; it runs once on open and again after each failed submit, so every
    * submit can carry a new token.
    */
   final void requestToken() {
      activity.showDialog();
      activity.requestPost( "https://ebank.example/portal/GenToken.do" ,
                            null ,
                            new FindPasswordConfirmTokenCallback( this ) );
   }

   /** 短信验证码, 回复带 Seq */
   private void requestSmsCode() {
      activity.showDialog();
      Map<String, String> params = new HashMap<String, String>();
      params.put( "_tokenName" , tokenName );
      params.put( "TokenIndex" , "1" );
      params.put( "TokenMessage" , "sms.FindPassword.P" );
      params.put( "UserId" , getIntent().getStringExtra( "UserId" ) );
      params.put( "MobilePhone" , getIntent().getStringExtra( "MobilePhone" ) );
      activity.requestPost( "https://ebank.example/portal/FindPasswordSms.do" ,
                            params ,
                            new FindPasswordConfirmSeqCallback( this ) );
   }

   private void submitConfirm() {
      activity.showDialog();
      Map<String, String> params = new HashMap<String, String>();
      params.put( "UserId" , getIntent().getStringExtra( "UserId" ) );
      params.put( "IdNo" , getIntent().getStringExtra( "IdNo" ) );
      params.put( "MobilePhone" , getIntent().getStringExtra( "MobilePhone" ) );
      params.put( "Do" , getIntent().getStringExtra( "Do" ) );
      params.put( "Seq" , seq );
      // Each password is read through getValue with the server time turned into a string; the two
      // calls read getServerTime separately.
      params.put( "NewPassword" , newPasswordEdit.getValue( activity.constant.getServerTime() + "" ) );
      params.put( "ConfirmPassword" ,
                  confirmPasswordEdit.getValue( activity.constant.getServerTime() + "" ) );
      // The trimmed SMS code travels under _pTokenName, next to the token under _tokenName.
      params.put( "_pTokenName" , smsCodeEdit.getText().toString().trim() );
      params.put( "_tokenName" , tokenName );
      activity.requestPost( "https://ebank.example/portal/FindPasswordConfirm.do" ,
                            params ,
                            new FindPasswordConfirmResultCallback( this ) );
   }

   /**
    * The checks run in a fixed order and only the first failure shows a toast. validity_check may
    * run up to three times on the new password, once for each code from -1 to -3.
    */
   private boolean validateInput() {
      if( newPasswordEdit.validity_check() == -1 ) {
         ToastUtils.showToast( this , "新密码不能为空" , Toast.LENGTH_SHORT );
      } else if( newPasswordEdit.validity_check() == -2 ) {
         ToastUtils.showToast( this , "新密码输入长度须为8-20位" , Toast.LENGTH_SHORT );
      } else if( newPasswordEdit.validity_check() == -3 ) {
         ToastUtils.showToast( this , "登录密码为8-20位数字和字母组合，区分大小写" , Toast.LENGTH_SHORT );
      } else if( confirmPasswordEdit.validity_check() == -1 ) {
         ToastUtils.showToast( this , "确认新密码不能为空" , Toast.LENGTH_SHORT );
      } else if( smsCodeEdit.getText().toString().trim().length() != 6 ) {
         ToastUtils.showToast( this , "动态密码须为6位" , Toast.LENGTH_SHORT );
      } else {
         return true;
      }
      return false;
   }

   /** 重置成功: 回到登录 */
   final void onConfirmSuccess() {
      ToastUtils.showToast( this , "登录密码重置成功，请重新登录" , Toast.LENGTH_SHORT );
      // The caller gets result code 100 instead of the default cancel.
      setResult( 100 );
      finish();
   }

   /** 重置失败: 清空密码并重新取令牌 */
   final void onConfirmFailure() {
      newPasswordEdit.clear();
      confirmPasswordEdit.clear();
      if( countDownTimer != null ) {
         countDownTimer.reset();
      }
      requestToken();
   }

   @Override
   public void onClick( View v ) {
      switch( v.getId() ) {
         case R.id.find_pwd_confirm_sms_button:
            // A new timer is built on every press: 60000 ms in total with a tick every 1000 ms,
            // which is 60 ticks, bound to getCodeButton. It starts before the code request is
            // sent.
            countDownTimer = new SmsCodeCountDownTimer( 60000L , 1000L , getCodeButton );
            countDownTimer.start();
            requestSmsCode();
            break;
         case R.id.find_pwd_confirm_submit:
            if( validateInput() ) {
               submitConfirm();
            }
            break;
         default:
            break;
      }
   }

   @Override
   protected void onCreate( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );
      // The layout must be set before initViews, since initViews looks up every view and sends the
      // first token request.
      setContentView( R.layout.activity_find_password_confirm );
      initHeader( this );
      showTitle( "重置登录密码" );
      initViews();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Both password inputs get their own onDestroy call before the countdown, if any, is
      // cancelled.
      newPasswordEdit.onDestroy();
      confirmPasswordEdit.onDestroy();
      if( countDownTimer != null ) {
         countDownTimer.cancel();
      }
   }
}
