/*
 * Receives the HTTP result of the approval submission through the async HTTP library's handler,
 * rather than the ResultCallback interface. An accepted JSON reply opens the confirmation screen
 * with the user id, phone, id number and a fixed Do value of yes. A rejected reply only notifies
 * rejectListener. The progress dialog is closed on both success and failure before the base
 * handler runs.
 */
package cn.com.lordavio.ui.findpass;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

class FindPasswordApproveSuccessHandler extends AsyncHttpResponseHandler {
   FindPasswordApproveSuccessHandler( FindPasswordApproveActivity activity ) {
      super();
      this.activity = activity;
   }
   
   final FindPasswordApproveActivity activity;

   @Override
   public void onSuccess( final int statusCode, final String content ) {
      final JSONObject result = JSON.parseObject( content );

      // On a rejected reply the screen stays put and only rejectListener is told. The dialog is
      // closed on both paths further down.
      if( activity.activity.checkResponse( result ) ) {
         Intent intent = new Intent( activity ,
                                     FindPasswordConfirmActivity.class );
         Bundle bundle = new Bundle();
         bundle.putString( "UserId" ,
                           result.getString( "UserId" ) );
         bundle.putString( "MobilePhone" ,
                           result.getString( "MobilePhone" ) );
         bundle.putString( "Do" ,
                           "yes" );
         bundle.putString( "IdNo" ,
                           result.getString( "IdNo" ) );
         intent.putExtras( bundle );
         intent.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
         activity.startActivityForResult( intent ,
                                          101 );
         // Called right after startActivityForResult so that it applies to this launch, with both
         // animation ids set to 0.
         ActivityTransitionUtils.applyTransition( activity ,
                                                  0 ,
                                                  0 );
      } else {
         if( activity.rejectListener != null ) {
            activity.rejectListener.onResult();
         }
      }

      activity.activity.dismissDialog();

      // The base handler runs last, after the screen has been updated and the dialog dismissed.
      super.onSuccess( statusCode ,
                       content );
   }

   @Override
   public void onFailure( final Throwable error, final String content ) {
      activity.activity.dismissDialog();
      super.onFailure( error ,
                       content );
   }

}
