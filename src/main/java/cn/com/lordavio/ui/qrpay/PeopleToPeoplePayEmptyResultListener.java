/*
 * Result listener whose onResult ignores the returned intent, for launches from the pay screen
 * that need no follow-up when the started activity returns.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

class PeopleToPeoplePayEmptyResultListener implements IntentResultListener {

    final PeopleToPeoplePayActivity activity;

    PeopleToPeoplePayEmptyResultListener(PeopleToPeoplePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Intent intent) {

    }
}
