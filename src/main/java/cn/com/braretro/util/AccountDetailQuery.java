/*
 * Lazily created shared entry point that starts the account detail request. It posts with no
 * parameters through the activity and leaves parsing and the stored result to
 * AccountDetailCallback, which wraps the caller's callback.
 */
package cn.com.braretro.util;

import cn.com.lordavio.ui.base.BaseActivity;
import com.melvitix.http.client.ResultCallback;

public class AccountDetailQuery {
	private static AccountDetailQuery instance = null;
	
	public static AccountDetailQuery getInstance() {
		if (instance == null) {
			instance = new AccountDetailQuery();
		}
		
		return instance;
	}
	
	public void queryAccountDetail(BaseActivity activity, ResultCallback callback) {
		String url = "https://mobile.bank.example/portal/EacctDetailQueryPre.do";
		activity.requestPost(url, null, new AccountDetailCallback(this, activity, callback));
	}
}
