/*
 * Handles the server reply to the approval step of password recovery. The reply is parsed as JSON
 * and checked by the owning screen's activity helper. An accepted reply copies the user fields
 * into a bundle and opens the confirmation screen with request code 101. A rejected reply only
 * notifies the optional rejectListener. A success of either kind, and a transport failure, ends by
 * closing the progress dialog.
 */
package cn.com.lordavio.ui.findpass;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FindPasswordApproveNextStepCallback implements ResultCallback {
   FindPasswordApproveNextStepCallback( FindPasswordApproveActivity activity ){
      this.activity = activity;
   }
   final FindPasswordApproveActivity activity;
   @Override
   public void onFailure( Object result ) {
      activity.activity.dismissDialog();
   }

   @Override
   public void onSuccess( Object result ) {
      final JSONObject o = JSON.parseObject( result.toString() );
      if( activity.activity.checkResponse( o ) ) {
         final Intent intent = new Intent( activity ,
                                     FindPasswordConfirmActivity.class );
         final Bundle bundle = new Bundle();
         bundle.putString( "UserId" ,
                           o.getString( "UserId" ) );
         bundle.putString( "MobilePhone" ,
                           o.getString( "MobilePhone" ) );
         bundle.putString( "Do" ,
                           o.getString( "no" ) );
         bundle.putString( "IdNo" ,
                           o.getString( "IdNo" ) );
         bundle.putString( "Seq" ,
                           o.getString( "Seq" ) );
         intent.putExtras( bundle );
         // REORDER_TO_FRONT brings a confirmation screen that is already in the task to the front,
         // instead of stacking a second copy.
         intent.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
         activity.startActivityForResult( intent ,
                                          101 );
      } else {
         // On a rejected reply nothing is launched and only rejectListener is told.
         if( activity.rejectListener != null ) {
            activity.rejectListener.onResult();
         }
      }
      activity.activity.dismissDialog();
   }
}
