/*
 * Records the server-minus-device clock offset in milliseconds; a failure leaves the stored offset
 * unchanged.
 */
package cn.com.lordavio.ui;

import com.melvitix.http.client.ResultCallback;

class MainActivityTimeCallback implements ResultCallback{
	final MainActivity activity;
	MainActivityTimeCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(Object result) {}

	@Override
	public void onSuccess(Object result) {
		long serverTime=Long.parseLong((String)result);
		long localTime=System.currentTimeMillis();
		// E.g. server 1000500 and local 1000000 give 500; a server behind the device gives a
		// negative value.
		long difference=serverTime-localTime;
		activity.constant.setTimeOffset(difference);
	}
	
}
