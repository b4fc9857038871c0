/*
 * Handles the reply to a refresh request on the approval screen, and closes the progress dialog on
 * every path, including transport failure. A reply that parses to null is shown raw in a toast. An
 * accepted reply shows its Content field. A rejected reply notifies the optional rejectListener
 * and then asks the screen to refresh its verification through refrushVerify.
 */
package cn.com.lordavio.ui.findpass;

import android.widget.Toast;

import cn.com.braretro.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class FindPasswordApproveRefreshCallback implements ResultCallback {
   FindPasswordApproveRefreshCallback( FindPasswordApproveActivity activity ){
      this.activity = activity;
   }
   final FindPasswordApproveActivity activity;
   @Override
   public void onFailure( Object result ) {
      activity.activity.dismissDialog();
   }

   @Override
   public void onSuccess( Object result ) {
      final JSONObject jb = JSON.parseObject( result.toString() );
      if( jb == null ) {
         ToastUtils.showToast( activity ,
                               result.toString() ,
                               Toast.LENGTH_SHORT );
      } else if( activity.activity.checkResponse( jb ) ) {
         ToastUtils.showToast( activity ,
                               jb.getString( "Content" ) ,
                               Toast.LENGTH_SHORT );
      } else {
         if( activity.rejectListener != null ) {
            activity.rejectListener.onResult();
         }
         activity.refrushVerify();
      }
      
      activity.activity.dismissDialog();
   }
}
