package cn.com.brametra.activity;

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
			// Showing a Toast from a non-UI thread needs a Looper on that thread, so one is
			// prepared and run here.
			Looper.prepare();
			Toast.makeText(activity.getApplicationContext(), "图片格式有误或无法解析", Toast.LENGTH_SHORT).show();
			Looper.loop();
		} else {
	        // The decoded text may be re-read as GB2312 before it is sent to the order query.
	        String resultStr = activity.toGb2312(result.toString());
	        try {
	        	// 获得结果后，处理二维码
	        	QrPayHelper.queryQrOrder(activity, activity.activity, resultStr);
	        } catch (Exception e) {
	        	// Query failures are only logged; the user sees nothing.
	        	e.printStackTrace();
	        }
		}

	}
}
