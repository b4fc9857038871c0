/*
 * Drives an app update from a BatchInfo: its flag decides whether to skip, offer or force the
 * update, a prompt is shown, then a progress dialog while ApkDownloadThread downloads, and
 * installApk opens the package installer. State is kept in package-private fields, and this
 * instance is handed to ProgressHandler, NetworkCheckCallback, ApkDownloadThread and the exit and
 * error callbacks. showUpdateDialog must run first, because it sets forced and the url and appname
 * params that the later steps use. installApk looks for the file in savePath.
 */
package cn.com.braretro.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.braretro.entity.BatchInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.ui.base.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本更新: IsUpdateFalg "1" 可选更新, "2" 强制更新, 其他不更新
 */
public class ApkUpdater {
	final BaseActivity activity;
	final Context context;
	final Handler handler;
	int progress;
	ProgressBar progressBar;
	volatile boolean cancelled = false;
	String savePath;
	final Map params = new HashMap();
	ConfirmListener cancelListener;
	private boolean forced;
	private AlertDialog downloadDialog;

	public ApkUpdater(BaseActivity activity) {
		this.activity = activity;
		this.context = activity;
		this.handler = new ProgressHandler(this);
	}

	/**
	 * 不需更新时直接回调listener; 可选更新取消时也回调listener
	 */
	public void showUpdateDialog(BatchInfo info, ConfirmListener listener) {
		cancelListener = listener;
		// The flag comes from the owner name, the download URL from the owner id, the file-name
		// suffix from the owner address and the prompt text from the owner phone.
		String flag = info.getOwnerName();
		// Any other flag, null included, skips every dialog and calls the listener at once.
		if (!"1".equals(flag) && !"2".equals(flag)) {
			listener.onConfirm();
			return;
		}
		forced = "2".equals(flag);
		params.put("url", info.getOwnerId());
		// installApk adds ".apk" to this name to find the downloaded file in savePath.
		params.put("appname", context.getPackageName() + "_" + info.getOwnerAddress());
		params.put("appsize", "0");
		if (forced) {
			// 强制更新: 只有更新按钮
			DialogUtils.showOneButtonDialog(activity, "立即更新", "版本更新", info.getOwnerPhone(), new NetworkCheckCallback(this));
		} else {
			DialogUtils.showTwoButtonDialogFull(activity, "立即更新", "以后再说", "版本更新", info.getOwnerPhone(), new NetworkCheckCallback(this));
		}
	}

	/**
	 * 显示下载进度框并开始下载
	 */
	void startDownload() {
		// Both are reset so that a retry after a failure starts from zero and a cancel flag from
		// an earlier attempt does not stop the new download.
		cancelled = false;
		progress = 0;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		layout.addView(progressBar);
		downloadDialog = new AlertDialog.Builder(context).setTitle("正在下载").setView(layout).create();
		// Back and outside taps cannot close the dialog, so a forced update leaves the exit button
		// as the only way out.
		downloadDialog.setCancelable(false);
		if (forced) {
			// 强制更新取消即退出
			Button exitButton = new Button(context);
			exitButton.setText("退出");
			exitButton.setOnClickListener(new ExitOnClickListener(this, downloadDialog));
			layout.addView(exitButton);
		}
		downloadDialog.show();
		// The download runs on its own thread, which is started only after the dialog is showing.
		new ApkDownloadThread(this).start();
	}

	void showDownloadError() {
		// The dialog may never have been created or may already be closed, so it is dismissed only
		// when it is showing.
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}
		if (forced) {
			DialogUtils.showOneButtonDialog(activity, "退出", "温馨提示", "下载失败,请检查网络！", new ExitCallback(this));
		} else {
			DialogUtils.showTwoButtonDialogFull(activity, "重试", "取消", "温馨提示", "下载失败,请检查网络！", new NetworkErrorCallback(this));
		}
	}

	/**
	 * 下载完成, 安装apk
	 */
	void installApk() {
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
		}
		File apkFile = new File(savePath, (String) params.get("appname") + ".apk");
		// If the file is missing, nothing happens and no message is shown.
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The package-archive MIME type is what routes this intent to the system installer.
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
