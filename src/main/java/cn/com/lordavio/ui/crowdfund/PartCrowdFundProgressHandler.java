/*
 * Main-thread handler for the participation detail screen: each message's what field, sent by
 * PartCrowdFundCountdownTick, becomes the progressBar's current value.
 */
package cn.com.lordavio.ui.crowdfund;

import android.os.Handler;
import android.os.Message;

/**
 * 参与众筹产品 - 详情 - 进度条 消息处理<br>
 * 
 */
class PartCrowdFundProgressHandler extends Handler {

	final PartCrowdFund_QryDetailActivity activity;

	PartCrowdFundProgressHandler(PartCrowdFund_QryDetailActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		/* 获取当前的进度 */
		int progress = msg.what;
		
		/* 设置进度条的当前进度 */
		this.activity.progressBar.setProgress(progress);
	}
}
