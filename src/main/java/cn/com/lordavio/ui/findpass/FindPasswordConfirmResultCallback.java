/*
 * Routes the reply to the reset confirmation request back to its screen. An accepted JSON reply
 * calls onConfirmSuccess and a rejected one calls onConfirmFailure. The progress dialog is closed
 * after either branch, and closing it is the only thing a transport failure does.
 */
package cn.com.lordavio.ui.findpass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FindPasswordConfirmResultCallback implements ResultCallback {
   FindPasswordConfirmResultCallback( FindPasswordConfirmActivity activity ){
      this.activity = activity;
   }
   final FindPasswordConfirmActivity activity;
   @Override
   public void onFailure( Object result ) {
      activity.activity.dismissDialog(); 
   }

   @Override
   public void onSuccess( Object result ) {
      final JSONObject o = JSON.parseObject( result.toString() );
      if( activity.activity.checkResponse( o ) ) {
         activity.onConfirmSuccess();
      } else {
         activity.onConfirmFailure();
      }
      activity.activity.dismissDialog();
   }
}
