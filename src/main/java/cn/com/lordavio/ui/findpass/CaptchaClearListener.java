package cn.com.lordavio.ui.findpass;

/**
 * A rejected step used up the captcha, so its input is cleared for the next one.
 */
class CaptchaClearListener implements ApproveResultListener {
   CaptchaClearListener( FindPasswordApproveActivity activity ){
      this.activity = activity;
   }
   final FindPasswordApproveActivity activity;
   @Override
   public void onResult() {
      activity.captchaEdit.setText( "" );
   }
}
