/*
 * Bottom sheet dialog that shares a web link, with its title and description, through the WeChat
 * SDK. The constructor creates and registers the API object and stores the content. onCreate
 * stretches the window to the display width, anchors it to the bottom with a slide animation, and
 * makes this dialog the click listener of the three option views. The friend option sends to a
 * chat session and the moments option to the timeline. Cancel first calls the caller's listener,
 * if one was given, then dismisses.
 */
package cn.com.lordavio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.com.lordavio.R;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareDialog extends Dialog implements View.OnClickListener {
	/**
	 * Kept to reach the window manager in onCreate and to decode the thumbnail on each send.
	 */
	private Context context;
	private LinearLayout wechatLayout; // 微信
	private LinearLayout momentsLayout; // 朋友圈
	private LinearLayout cancelLayout; // 取消
	private IWXAPI api;

	private String title; // 标题
	private String description; // 描述
	private String url; // 链接地址
	/**
	 * Optional, and called only when the cancel option is tapped.
	 */
	private View.OnClickListener listener;

	public ShareDialog(Context context, String title, String description,
			String url, View.OnClickListener listener) {
		super(context, R.style.ShareDialogStyle);
		this.context = context;
		// The same app id is used to create and to register the API object, and every send goes
		// through this instance.
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
		this.title = title;
		this.description = description;
		this.url = url;
		this.listener = listener;

	}

	/**
	 * Appends the current time in milliseconds to the type, so "webpage" at time 1000 gives
	 * "webpage1000"; a null type gives only the time.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: (type + System.currentTimeMillis());
	}

	private void sendWebpage(int flag) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;

		// The share_logo drawable is decoded again on every send and attached as the message
		// thumbnail.
		Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.share_logo);
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;

		// A flag of 0 targets a single chat session, and any other value targets the timeline.
		if (flag == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		api.sendReq(req);
		// The dialog closes right after sendReq, whatever that call returns.
		dismiss();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_shareweichat_friend:
			sendWebpage(0);
			break;
		case R.id.common_shareweichat_circle:
			sendWebpage(1);
			break;
		case R.id.share_cancel_btn:
			// The caller's listener receives the cancel view before the dialog is dismissed.
			if (listener != null) {
				listener.onClick(v);
			}
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取窗口宽度
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// 获取对话框当前的参数值
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// 设置布局
		setContentView(R.layout.wx_share_dialog);
		// 设置宽为布满全屏
		p.width = dm.widthPixels;
		// The attributes are read before setContentView and written back after the width change,
		// which makes the dialog span the full display width.
		getWindow().setAttributes(p);
		// 设置窗口相对所在的位置
		getWindow().setGravity(Gravity.BOTTOM);
		// 设置窗口动画
		getWindow().setWindowAnimations(R.style.DialogBottomAnim);
		// 设置是否可以通过点击dialog外围关闭dialog事件
		setCanceledOnTouchOutside(false);

		// These ids must exist in wx_share_dialog and match the cases switched on in onClick, or
		// taps on an option do nothing.
		cancelLayout = (LinearLayout) findViewById(R.id.share_cancel_btn);
		cancelLayout.setOnClickListener(this);
		wechatLayout = (LinearLayout) findViewById(R.id.common_shareweichat_friend);
		momentsLayout = (LinearLayout) findViewById(R.id.common_shareweichat_circle);
		wechatLayout.setOnClickListener(this);
		momentsLayout.setOnClickListener(this);
	}

}
