/*
 * Saves the _tokenName value from an accepted reply into the confirmation screen's tokenName
 * field. Here the dialog is closed before parsing, and the check goes through the screen's own
 * checkResponse instead of its activity helper.
 */
package cn.com.lordavio.ui.findpass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FindPasswordConfirmTokenCallback implements ResultCallback {
   FindPasswordConfirmTokenCallback( FindPasswordConfirmActivity activity ){
      this.activity = activity;
   }
   final FindPasswordConfirmActivity activity;
   @Override
   public void onFailure( Object result ) {
      activity.activity.dismissDialog();
   }

   @Override
   public void onSuccess( Object result ) {
      activity.activity.dismissDialog();
      final JSONObject o = JSON.parseObject( result.toString() );
      if( activity.checkResponse( o ) ) {
         activity.tokenName = o.getString( "_tokenName" );
      }
   }
}
