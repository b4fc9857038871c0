/*
 * Copies the Seq value from an accepted reply into the confirmation screen's seq field. A rejected
 * reply leaves seq as it was. The progress dialog is closed whether the request succeeded, was
 * rejected or failed.
 */
package cn.com.lordavio.ui.findpass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FindPasswordConfirmSeqCallback implements ResultCallback {
   FindPasswordConfirmSeqCallback( FindPasswordConfirmActivity activity ){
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
         activity.seq = o.getString( "Seq" );
      }
      activity.activity.dismissDialog();
   }
}
