/*
 * Base for the app's screens. onCreate wires the shared pieces: self references, the application
 * object cast to Constant, preferences, an HTTP client with fixed headers, and a loading dialog.
 * showDialog and dismissDialog act only between onCreate and onDestroy. The request helpers add
 * the same four fixed parameters to every call and wrap the caller's callback; replies are then
 * judged by the checkResponse family, which shows the server's error and logs out when the session
 * has ended. A screen opened with request code 100, or one returning result code 101, has its
 * result passed to the stored IntentResultListener.
 */
package cn.com.lordavio.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.AppPreferences;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.SelectorDrawableFactory;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.LoadingDialog;
import cn.com.braretro.web.WebActivity;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.MainActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.params.RequestParams;
import com.melvitix.http.client.HttpClient;
import com.melvitix.http.client.ResultCallback;
import com.android.volley.toolbox.NetworkImageView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends FragmentActivity {
	private RelativeLayout headLayout;
	/**
	 * Set by initHeader and used by forBack, so forBack needs initHeader to have run first.
	 */
	private Activity hostActivity;
	private ImageView backButton;
	private ImageView shareButton;
	private ImageView closeButton;
	private ImageView helpButton;
	private TextView titleView;
	public TextView qrOptionView;
	/**
	 * This activity itself, set in onCreate and cleared to null in onDestroy.
	 */
	public BaseActivity activity;
	public Context context;
	/**
	 * The application object, shared by every activity, so logout clears session state for all of
	 * them.
	 */
	public Constant constant;
	public View contentView;
	public LoadingDialog loadingDialog;
	public AppPreferences preferences;
	public HttpClient httpClient;
	/**
	 * True only between onCreate and onDestroy; showDialog and dismissDialog do nothing outside
	 * that window.
	 */
	public boolean created = false;
	/**
	 * Set by startAcForResult and not cleared after use here, so a later qualifying result in
	 * onActivityResult reaches the last listener stored.
	 */
	public IntentResultListener resultCallback;

	/**
	 * finishActForResult finishes through this method after setting the result.
	 */
	public void FinishActivity() {
		finish();
	}

	/**
	 * Uses its own client rather than httpClient, so onDestroy's destroy() does not reach uploads.
	 * A null params gets a new instance; a given one is changed in place.
	 */
	public void ImageUpLoad(String url, RequestParams params,
			ResultCallback callback) {
		HttpClient client = new HttpClient(this.activity);
		if (params == null) {
			params = new RequestParams();
		}

		// These are the same four fixed parameters every request helper adds; they overwrite any
		// caller entries with these keys.
		params.put("BankId", "9999");
		params.put("_ChannelId", "PMBS");
		params.put("_locale", "zh_CN");
		params.put("LoginType", "P");

		client.upload(url, params, new ErrorForwardCallback(this, callback));
	}

	/**
	 * Puts the bundle's entries straight onto the intent, unlike startForwardIntent, which nests
	 * the bundle under the "Bundle" key, so receivers must read them accordingly.
	 */
	public void StartActivity(Class target, Bundle bundle) {
		Intent intent = new Intent(this.context, target);
		if (bundle != null) {
			intent.putExtras(bundle);
		}

		startActivity(intent);
	}

	public void initHeader(BaseActivity activity) {
		this.hostActivity = activity;
		// The header views are looked up by id, so the current layout must already contain them;
		// showTitle, setHeadBackgroundColor and the setBtn methods rely on these fields.
		this.headLayout = ((RelativeLayout) findViewById(R.id.head_layout));
		this.backButton = ((ImageView) findViewById(R.id.top_ivLeft));
		this.shareButton = ((ImageView) findViewById(R.id.top_btnShare));
		this.closeButton = ((ImageView) findViewById(R.id.top_btnClose));
		this.helpButton = ((ImageView) findViewById(R.id.top_btnHelp));
		this.titleView = ((TextView) findViewById(R.id.top_tvTitle));
		this.qrOptionView = ((TextView) findViewById(R.id.top_tbl_qroption));
		this.headLayout.setBackgroundColor(getResources().getColor(
				R.color.main_top_transBG));
		this.closeButton.setVisibility(View.GONE);
		this.backButton.setOnClickListener(new BackClickListener(this));
		// The share button is hidden while Constant is not ready, a state logout also causes. It
		// is null-checked here because findViewById returns null when the layout lacks it.
		if ((this.shareButton != null) && (!this.constant.isReady())) {
			this.shareButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Leaves only the title visible in the header, hiding the share, close, help and QR option
	 * controls.
	 */
	public void showTitle(String title) {
		this.titleView.setText(title);
		this.shareButton.setVisibility(View.GONE);
		this.closeButton.setVisibility(View.GONE);
		this.helpButton.setVisibility(View.GONE);
		this.qrOptionView.setVisibility(View.GONE);
		this.titleView.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns true only when the response is non-null, has no non-empty jsonError and its
	 * logoutFlag is not "true". For example, {"jsonError":[{"_exceptionMessage":"X"}]} toasts X
	 * and returns false. A jsonError array that is empty, or whose first entry has no message,
	 * toasts the default failure text instead.
	 */
	public boolean checkResponse(JSONObject response) {
		if (response == null) {
			return false;
		}
		String errorString = response.getString("jsonError");
		if ((errorString != null) && (!"".equals(errorString))) {
			String exceptionMessage = "交易失败！";
			JSONArray errMsgArray = response.getJSONArray("jsonError");
			if ((errMsgArray != null) && (errMsgArray.size() > 0)) {
				JSONObject msgObject = errMsgArray.getJSONObject(0);
				if ((msgObject != null)
						&& (msgObject.getString("_exceptionMessage") != null)
						&& (!"".equals(msgObject.getString("_exceptionMessage")))) {
					exceptionMessage = msgObject.getString("_exceptionMessage");
				}

			}

			// For the session-timeout message, the user is logged out and sent to MainActivity
			// only if Constant still reports ready; the toast below is shown either way.
			if (("会话已超时".equals(exceptionMessage)) && (this.activity.constant.isReady())) {
				logout();
				StartActivity(MainActivity.class, null);
			}

			// A server message made only of spaces passes the checks above but shows no toast
			// here.
			if (!"".equals(exceptionMessage.trim())) {
				if ("会话已超时".equals(exceptionMessage))
					ToastUtils.showToast(this.activity,
							exceptionMessage = "会话已超时,请重新登录！", Toast.LENGTH_SHORT);
				else {
					ToastUtils.showToast(this.activity, exceptionMessage, Toast.LENGTH_SHORT);
				}

			}

			return false;
		}
		// This is reached only when jsonError is absent or empty; logoutFlag is compared as the
		// string "true".
		String isLogout = response.getString("logoutFlag");
		if ((isLogout != null) && ("true".equals(isLogout))) {
			ToastUtils.showToast(this.activity, "会话已超时,请重新登录！", Toast.LENGTH_LONG);
			logout();
			StartActivity(MainActivity.class, null);
			return false;
		}

		return true;
	}

	/**
	 * Makes the same checks as checkResponse, but shows the error in a notice dialog given a
	 * FinishActivityCallback for this activity, not a toast.
	 */
	public boolean checkResponseDialog(JSONObject response) {
		if (response == null) {
			return false;
		}
		String errorString = response.getString("jsonError");
		if ((errorString != null) && (!"".equals(errorString))) {
			String exceptionMessage = "交易失败！";
			JSONArray errMsgArray = response.getJSONArray("jsonError");
			if ((errMsgArray != null) && (errMsgArray.size() > 0)) {
				JSONObject msgObject = errMsgArray.getJSONObject(0);
				if ((msgObject != null)
						&& (!"".equals(msgObject.getString("_exceptionMessage")))) {
					exceptionMessage = msgObject.getString("_exceptionMessage");
				}

			}

			if (("会话已超时".equals(exceptionMessage)) && (this.activity.constant.isReady())) {
				logout();
				StartActivity(MainActivity.class, null);
			}

			if ("会话已超时".equals(exceptionMessage)) {
				exceptionMessage = "会话已超时,请重新登录！";
			}
			DialogUtils.showNoticeDialog(this.activity, exceptionMessage,
					new FinishActivityCallback(this));
			return false;
		}
		String isLogout = response.getString("logoutFlag");
		if ((isLogout != null) && ("true".equals(isLogout))) {
			ToastUtils.showToast(this.activity, "会话已超时,请重新登录！", Toast.LENGTH_SHORT);
			logout();
			StartActivity(MainActivity.class, null);
			return false;
		}

		return true;
	}

	/**
	 * Same as checkResponseDialog, except that the notice dialog is given a null callback.
	 */
	public boolean checkResponseNoFinish(JSONObject response) {
		if (response == null) {
			return false;
		}
		String errorString = response.getString("jsonError");
		if ((errorString != null) && (!"".equals(errorString))) {
			String exceptionMessage = "交易失败！";
			JSONArray errMsgArray = response.getJSONArray("jsonError");
			if ((errMsgArray != null) && (errMsgArray.size() > 0)) {
				JSONObject msgObject = errMsgArray.getJSONObject(0);
				if ((msgObject != null)
						&& (!"".equals(msgObject.getString("_exceptionMessage")))) {
					exceptionMessage = msgObject.getString("_exceptionMessage");
				}

			}

			if (("会话已超时".equals(exceptionMessage)) && (this.activity.constant.isReady())) {
				logout();
				StartActivity(MainActivity.class, null);
			}

			if ("会话已超时".equals(exceptionMessage)) {
				exceptionMessage = "会话已超时,请重新登录！";
			}
			DialogUtils.showNoticeDialog(this.activity, exceptionMessage, null);
			return false;
		}
		String isLogout = response.getString("logoutFlag");
		if ((isLogout != null) && ("true".equals(isLogout))) {
			ToastUtils.showToast(this.activity, "会话已超时,请重新登录！", Toast.LENGTH_SHORT);
			logout();
			StartActivity(MainActivity.class, null);
			return false;
		}

		return true;
	}

	/**
	 * Checks only logoutFlag; any jsonError in the response is ignored, and the method can still
	 * return true.
	 */
	public boolean checkResponseLogout(JSONObject response) {
		if (response == null) {
			return false;
		}
		String isLogout = response.getString("logoutFlag");
		if ((isLogout != null) && ("true".equals(isLogout))) {
			ToastUtils.showToast(this.activity, "会话已超时,请重新登录！", Toast.LENGTH_SHORT);
			logout();
			StartActivity(MainActivity.class, null);
			return false;
		}

		return true;
	}

	/**
	 * The created check means a reply arriving after onDestroy leaves the dialog alone.
	 */
	public void dismissDialog() {
		if ((this.created) && (this.loadingDialog != null))
			this.loadingDialog.dismiss();
	}

	/**
	 * Result code 101 is the one that onActivityResult in a BaseActivity opener forwards to its
	 * listener, whatever the request code.
	 */
	public void finishActForResult(Intent data) {
		if (data == null)
			setResult(101);
		else {
			setResult(101, data);
		}
		FinishActivity();
	}

	public void forBack() {
		this.hostActivity.finish();
		ActivityTransitionUtils.applyTransition(this.hostActivity, 0, 1);
	}

	public Constant getConstant() {
		return this.constant;
	}

	/**
	 * Clears the session data held on the shared Constant, plus static flags and cookies on
	 * HttpClient; those static fields are class-wide, so the change reaches every client.
	 */
	public void logout() {
		this.constant.setReady(false);
		this.constant.setAccountInfo((ListInfo) null);
		this.constant.setSessionInfo((RecordInfo) null);
		this.constant.setCookie((String) null);
		Constant.isFlagE = false;
		Constant.isFlagD = false;
		HttpClient.cookie = "";
		HttpClient.sessionCookie = "";
	}

	/**
	 * Trace: startAcForResult uses request 100, so any result code reaches the listener;
	 * startForwardIntent uses request 101, so only result code 101 does. super still runs
	 * afterwards, so fragments get their results.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((101 == resultCode) && (this.resultCallback != null))
			this.resultCallback.onResult(data);
		else if ((100 == requestCode) && (this.resultCallback != null)) {
			this.resultCallback.onResult(data);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.activity = this;
		// Requires the application class to be Constant; any other application class makes this
		// cast throw.
		this.constant = ((Constant) this.context.getApplicationContext());
		this.preferences = new AppPreferences(this.activity);
		this.httpClient = new HttpClient(this);
		// A static timeout of 120000 ms, or two minutes. It is reset each time an activity is
		// created and applies class-wide.
		HttpClient.timeoutMs = 120000;

		Map headers = new HashMap();
		headers.put("Accept-Language", "zh-CN,zh;q=0.8");
		headers.put("Accept", "text/xml,application/json,*/*,text/plain");
		headers.put("Connection", "Keep-Alive");
		this.httpClient.setExtraHeaders(headers);

		this.loadingDialog = LoadingDialog.create(this.activity, "正在玩命加载...",
				35000L, new DataLoadErrorCallback(this));
		// The decor view's content container, which is the parent of whatever layout the subclass
		// sets.
		this.contentView = getWindow().getDecorView().findViewById(
				android.R.id.content);
		// Set last, so showDialog and dismissDialog stay inert until setup is done.
		this.created = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.httpClient.destroy();
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
		this.created = false;
		this.activity = null;
	}

	/**
	 * When offline, shows a toast and calls onFailure with an empty string without sending. The
	 * caller's map is changed in place, and any entries with the same fixed keys are overwritten.
	 */
	public void requestGet(String url, Map params,
			ResultCallback callback) {
		if (!DeviceInfo.isAnyNetworkConnected(this.activity)) {
			ToastUtils.showToast(this.activity, "网络异常", Toast.LENGTH_SHORT);
			callback.onFailure("");
			return;
		}

		if (params == null) {
			params = new HashMap();
		}

		params.put("BankId", "9999");
		params.put("_ChannelId", "PMBS");
		params.put("_locale", "zh_CN");
		params.put("LoginType", "P");

		// Each kind of request has its own wrapper around the caller's callback: GET uses
		// ResponseErrorCallback, POST uses ConnectionErrorCallback and bitmaps use
		// ErrorFilterCallback.
		this.httpClient.requestString(url, HttpClient.methodGet, params,
				new ResponseErrorCallback(this, callback));
	}

	public void requestImage(String url, ImageView imageView, int maxWidth,
			int maxHeight) {
		// Delegates to the client; no network check or fixed parameters apply to these image
		// loads.
		this.httpClient.displayImage(url, imageView, maxWidth, maxHeight);
	}

	public void requestImage(String url, NetworkImageView imageView,
			int maxWidth, int maxHeight) {
		this.httpClient.displayNetworkImage(url, imageView, maxWidth, maxHeight);
	}

	/**
	 * When offline, passes the message to onFailure and shows no toast, unlike requestGet and
	 * requestPost.
	 */
	public void requestImage(String url, Map params,
			ResultCallback callback) {
		if (!DeviceInfo.isAnyNetworkConnected(this.activity)) {
			callback.onFailure("网络异常");
			return;
		}

		if (params == null) {
			params = new HashMap();
		}

		params.put("BankId", "9999");
		params.put("_ChannelId", "PMBS");
		params.put("_locale", "zh_CN");
		params.put("LoginType", "P");

		this.httpClient.requestBitmap(url, params, new ErrorFilterCallback(this,
				callback));
	}

	/**
	 * Like requestGet, but sent as POST. When offline it toasts, calls onFailure with an empty
	 * string and sends nothing; the caller's map is changed in place.
	 */
	public void requestPost(String url, Map params,
			ResultCallback callback) {
		if (!DeviceInfo.isAnyNetworkConnected(this.activity)) {
			ToastUtils.showToast(this.activity, "网络异常", Toast.LENGTH_SHORT);
			callback.onFailure("");
			return;
		}

		if (params == null) {
			params = new HashMap();
		}

		params.put("BankId", "9999");
		params.put("_ChannelId", "PMBS");
		params.put("_locale", "zh_CN");
		params.put("LoginType", "P");

		this.httpClient.requestString(url, HttpClient.methodPost, params,
				new ConnectionErrorCallback(this, callback));
	}

	/**
	 * There is no network check here, and the fresh client used is outside onDestroy's destroy().
	 */
	public void requestStream(String url, Map params,
			ResultCallback callback) {
		HttpClient httpClient = new HttpClient(this.activity);
		if (params == null) {
			params = new HashMap();
		}

		params.put("BankId", "9999");
		params.put("_ChannelId", "PMBS");
		params.put("_locale", "zh_CN");
		params.put("LoginType", "P");

		// Sent with the GET method on the fresh client.
		httpClient.requestStream(url, HttpClient.methodGet, params,
				new ErrorMessageCallback(this, callback));
	}

	public void setBtnBackVisibility(boolean visibility) {
		if (visibility)
			this.backButton.setVisibility(View.VISIBLE);
		else
			this.backButton.setVisibility(View.GONE);
	}

	public void setBtnQrOptionVisibility(boolean visibility) {
		if (visibility)
			this.qrOptionView.setVisibility(View.VISIBLE);
		else
			this.qrOptionView.setVisibility(View.GONE);
	}

	/**
	 * Views without a background are left as they are; otherwise the current background becomes
	 * the base of a new selector from SelectorDrawableFactory.
	 */
	public void setControlBg(View view) {
		if (view.getBackground() != null)
			view.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
					.createSelector(view.getBackground()));
	}

	public void setHeadBackgroundColor(int bgColor) {
		this.headLayout.setBackgroundColor(bgColor);
	}

	public void showDialog() {
		if ((this.created) && (this.loadingDialog != null))
			this.loadingDialog.show();
	}

	/**
	 * Request code 100 makes onActivityResult forward any result to this callback; a second call
	 * before the first result arrives replaces the stored listener.
	 */
	public void startAcForResult(Intent intent, IntentResultListener callback) {
		this.resultCallback = callback;
		startActivityForResult(intent, 100);
	}

	public void startAcForResult(Class target, Bundle bundle,
			IntentResultListener callback) {
		Intent intent = new Intent(this.context, target);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startAcForResult(intent, callback);
	}

	/**
	 * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target to the front
	 * instead of creating another. Request code 101 means only result code 101 reaches
	 * resultCallback.
	 */
	public void startForwardIntent(Class forWardClass) {
		Intent intent = new Intent(this.activity, forWardClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
	}

	public void startForwardIntent(Class forWardClass, Bundle bundle) {
		Intent intent = new Intent(this.activity, forWardClass);
		if (bundle != null) {
			// The bundle is nested under the "Bundle" key, unlike StartActivity's flat extras;
			// FundBuyClickListener and RedeemSubmitResponseHandler use this same key.
			intent.putExtra("Bundle", bundle);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
	}

	public void startWebActivity(String actionId, String actionName) {
		// Passes actionId and actionName to WebActivity as its ActionId and ActionName extras.
		Intent intent = new Intent(this.context, WebActivity.class);
		intent.putExtra("ActionId", actionId);
		intent.putExtra("ActionName", actionName);
		startActivity(intent);
	}
}
