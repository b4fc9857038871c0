/*
 * Handles the server reply to the refund-application query made for CancelGoodsActivity. Both
 * outcomes close the progress dialog. A reply that passes checkResponseDialog is parsed into the
 * activity's refundInfo, and its maximum amount fills the amount hint and the status text.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.parser.OrderJsonParser;
import cn.com.braretro.util.StringFormatUtils;
import com.melvitix.http.client.ResultCallback;

class CancelGoodsCallback implements ResultCallback {
	
	final CancelGoodsActivity activity;
	CancelGoodsCallback(CancelGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object errmsg) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object content) {
		this.activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(content.toString());
		// Only a reply accepted by checkResponseDialog updates refundInfo and the two views;
		// otherwise the screen keeps its previous values.
		if (this.activity.activity.checkResponseDialog(json)) {
			// 解析数据
			
			this.activity.refundInfo = new OrderJsonParser().parseApplyRefund(json);
			this.activity.amountEdit.setHint("最大退款金额:￥" + this.activity.refundInfo.getMaxAmt());
			
			// The same maximum amount goes out twice: raw after a currency prefix in the hint, and
			// through formatMoneyWithCurrency in the status text.
			this.activity.statusText.setText(StringFormatUtils.formatMoneyWithCurrency(this.activity.refundInfo.getMaxAmt()));
		
		}
	
	}

}
