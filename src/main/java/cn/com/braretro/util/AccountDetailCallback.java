/*
 * Turns the JSON reply of the account detail request into one ListInfo and hands control back to
 * the caller's callback. onSuccess parses the raw result and lets the activity's checkResponse
 * decide whether it is usable. It then copies the top-level fields, the Account object's bank
 * account list and the List array of StatusInfo rows into the ListInfo. It stores that ListInfo on
 * the activity's constant holder and only then forwards the untouched raw result. Transport
 * failures and rejected replies both end in the wrapped callback's onFailure.
 */
package cn.com.braretro.util;

import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.StatusInfo;
import cn.com.braretro.parser.BankAccountParser;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class AccountDetailCallback implements ResultCallback {
	final AccountDetailQuery owner;
	private final BaseActivity activity;
	private final ResultCallback callback;
	
	AccountDetailCallback(AccountDetailQuery owner, BaseActivity activity, ResultCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void onFailure(Object result) {
		this.callback.onFailure(result);
	}
	
	@Override
	public void onSuccess(Object result) {
		// result must be non-null, because its toString is parsed as a single JSON object.
		JSONObject response = JSON.parseObject(result.toString());
		if (this.activity.checkResponse(response)) {
			ListInfo info = new ListInfo();
			info.setTitle(response.getString("EacctNo"));
			info.setName(response.getString("TotalAmt"));
			info.setPrice(response.getString("MediAmt"));
			info.setImage(response.getString("Medistatcd"));
			info.setStatus(response.getString("AcState"));
			info.setRemark(response.getString("UserSeq"));
			info.setLabel(response.getString("AcctHoldMethCd"));
			// The reply must contain an Account object, because its fields are read with no null
			// check.
			JSONObject account = response.getJSONObject("Account");
			info.setUrl(account.getString("deptName"));
			JSONArray bankAccounts = account.getJSONArray("bandAcList");
			// Entries are set only when bandAcList is non-empty; otherwise they keep ListInfo's
			// default.
			if (bankAccounts != null && bankAccounts.size() > 0) {
				info.setEntries((new BankAccountParser()).parseBankAccounts(bankAccounts));
			}
			
			JSONArray itemArray = response.getJSONArray("List");
			// items stays null, not an empty list, when List is missing or empty.
			List items = null;
			if (itemArray != null && itemArray.size() > 0) {
				items = new ArrayList();
				
				for (int i = 0; i < itemArray.size(); ++i) {
					StatusInfo item = new StatusInfo();
					item.setCode(itemArray.getJSONObject(i).getString("type"));
					item.setRate(itemArray.getJSONObject(i).getString("availBalance"));
					item.setType(itemArray.getJSONObject(i).getString("balance"));
					item.setAmount(itemArray.getJSONObject(i).getString("freezeAmt"));
					item.setName(itemArray.getJSONObject(i).getString("rate"));
					item.setRemark(itemArray.getJSONObject(i).getString("expectedIntAmt"));
					item.setStatus(itemArray.getJSONObject(i).getString("totalInteRest"));
					items.add(item);
				}
			}
			
			info.setItems(items);
			// The data is stored before the callback fires, so the caller's onSuccess can already
			// read the parsed data from the activity.
			this.activity.constant.setAccountInfo(info);
			this.callback.onSuccess(result);
		} else {
			// A rejected reply is reported with an empty string rather than with the reply itself.
			this.callback.onFailure("");
		}
		
	}
}
