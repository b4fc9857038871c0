/*
 * Forwards taps on the title bar's back button to the activity's web view, which decides how to go
 * back.
 */
package cn.com.braretro.web;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebActivity activity;
    
    BackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	activity.webView.handleBack();
    }
}
