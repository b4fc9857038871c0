/*
 * Drives the scan loop on the thread that builds it: construction starts DecodeThread and the
 * preview and requests a first frame; each DECODE_FAILED reply requests another, while
 * DECODE_SUCCEEDED passes the Result and message data to CaptureActivity.handleDecode and requests
 * none. quit stops the preview and the thread and drops replies still queued.
 */
package cn.com.brametra.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.brametra.activity.CaptureActivity;
import cn.com.brametra.camera.CameraManager;
import cn.com.lordavio.R;

import com.google.zxing.Result;

/**
 * 扫描界面的消息处理：开始预览后逐帧交给解码线程，解码成功时回调CaptureActivity.handleDecode，
 * 失败时请求下一帧
 */
public final class CaptureHandler extends Handler {

	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;

	final CaptureActivity activity;
	private final CameraManager cameraManager;
	private final DecodeThread decodeThread;

	/**
	 * @param decodeMode 0x100一维码，0x200二维码，0x300全部
	 */
	public CaptureHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
		this.activity = activity;
		this.cameraManager = cameraManager;
		decodeThread = new DecodeThread(this, decodeMode);
		// The thread must be running before restartPreviewAndDecode, because getHandler needs its
		// Looper.
		decodeThread.start();
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.restart_preview) {
			restartPreviewAndDecode();
		} else if (message.what == DECODE_SUCCEEDED) {
			Bundle bundle = message.getData();
			activity.handleDecode((Result) message.obj, bundle);
		} else if (message.what == DECODE_FAILED) {
			// 解码失败，继续取下一帧
				cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
		}
	}

	public void quit() {
		cameraManager.stopPreview();
		decodeThread.quit();
		try {
			// Waits at most 500 ms for a decode in progress to finish.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Replies already queued are dropped so handleDecode is not called after quit.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
	}
}
