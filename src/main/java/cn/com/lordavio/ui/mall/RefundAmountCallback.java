/*
 * Fetches the refund limit for the cancel-goods screen. Once checkResponseDialog passes,
 * OrderJsonParser builds refundInfo, and its maximum amount becomes the amount field's hint with a
 * yuan-sign prefix. The same amount is shown, formatted, in statusText.
 */
package cn.com.lordavio.ui.mall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.OrderJsonParser;
import cn.com.braretro.util.StringFormatUtils;

class RefundAmountCallback implements ResultCallback {
	final CancelGoodsActivity activity;
	RefundAmountCallback(CancelGoodsActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onFailure(Object arg0)
	{
		activity.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object arg0)
	{
    	activity.activity.dismissDialog();
		final JSONObject jobj = JSON.parseObject(arg0.toString());
		// This callback uses checkResponseDialog rather than the checkResponse used by the other
		// callbacks.
		if(activity.activity.checkResponseDialog(jobj)){
			activity.refundInfo = new OrderJsonParser().parseApplyRefund(jobj);
			activity.amountEdit.setHint("最大退款金额:￥" + activity.refundInfo.getMaxAmt());
			activity.statusText.setText(StringFormatUtils.formatMoneyWithCurrency(activity.refundInfo.getMaxAmt()));
		}

	}
}
