package cn.com.brametra.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.com.lordavio.ui.qrpay.QrPayHelper;

import com.google.zxing.Result;

/**
 * 解析图片的线程
 * 
 *
 */
class DecodeImageTask implements Runnable {
	final CaptureActivity activity;
	DecodeImageTask(CaptureActivity act){
		activity = act;
	}

	@Override
	public void run() {
		Result result = activity.decodeFromFile(activity.photoPath);
		if (result == null) {
			Log.i("123path", "result is null");
		}
		if (result == null) {
			// Showing a Toast from a non-UI thread needs a Looper, so it is posted to the main one.
			showToast("图片格式有误或无法解析");
		} else {
	        // The decoded text may be re-read as GB2312 before it is sent to the order query.
	        String resultStr = activity.toGb2312(result.toString());
	        try {
	        	// 获得结果后，处理二维码
	        	QrPayHelper.queryQrOrder(activity, activity.activity, resultStr);
	        } catch (Exception e) {
	        	// Query failures are logged and reported to the user.
	        	e.printStackTrace();
	        	showToast("二维码处理失败");
	        }
		}

	}

	private void showToast(final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
