/*
 * Handles the login reply for LoginFragment. A failed request or a rejected response refreshes the
 * captcha and clears the captcha input, so the next attempt needs a new code. An accepted response
 * does one of two things. If Holdstate is "1", it forwards to ForseModifyClientInfoActivity.
 * Otherwise it completes login: it clears MainActivity.loginPending, stores the encrypted username
 * or blanks it, saves the parsed account as session info, records the fingerprint and gesture
 * flags, and switches the parent menu to LeftAccountFragment.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.parser.AccountParser;
import cn.com.braretro.util.CipherUtils;
import cn.com.braretro.util.Constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class LoginCallback implements ResultCallback {

	final LoginFragment fragment;

	LoginCallback(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Object response) {
		this.fragment.refreshCaptcha();
		LoginFragment.captchaInput.setText("");
		this.fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		// The dialog is dismissed before parsing, so it closes whether or not the checks below
		// accept the response.
		this.fragment.activity.dismissDialog();
		JSONObject result = JSON.parseObject(response.toString());
		if (this.fragment.activity.checkResponse(result)) {
			// The comparison starts from the literal, so a missing Holdstate counts as not "1" and
			// leads to a normal login instead of an exception.
			if ("1".equals(result.getString("Holdstate"))) {
				this.fragment
						.startForwardIntent(ForseModifyClientInfoActivity.class);
			} else {
				MainActivity.loginPending = false;
				if (this.fragment.rememberCheckBox.isChecked()) {
					// Only the encrypted username goes to preferences. When remember is unchecked,
					// the stored value is overwritten, so an earlier saved name is dropped.
					String username = CipherUtils.encrypt(LoginFragment.usernameInput
							.getText().toString());
					this.fragment.activity.preferences.putString("username",
							username);
				} else {
					this.fragment.activity.preferences.putString("username", "");
				}
				AccountParser accParser = new AccountParser();
				RecordInfo recordInfo = accParser.parseAccount(result);
				this.fragment.activity.constant.setSessionInfo(recordInfo);
				this.fragment.activity.constant.setReady(true);
				// The fingerprint and gesture flags are kept both in static Constant fields and in
				// preferences storage.
				Constant.fingerPwdFlag = result.getString("FingerPwdFlag");
				Constant.gesturePwdFlag = result.getString("PwdFlag");
				this.fragment.activity.preferences.putString("fingerFlag",
						result.getString("FingerPwdFlag"));
				this.fragment.activity.preferences.putString("gestureFlag",
						result.getString("PwdFlag"));
				LeftAccountFragment fragment = new LeftAccountFragment();
				// The cast requires this fragment to be hosted inside a LeftMenuFragment, which
				// then replaces it with the new account fragment.
				LeftMenuFragment parent = (LeftMenuFragment) this.fragment
						.getParentFragment();
				parent.switchFragment(fragment);
			}
		} else {
			this.fragment.refreshCaptcha();
			LoginFragment.captchaInput.setText("");
		}
	}
}
