/*
 * Builds TransferInfo objects from two JSON shapes. parseTransferInfo expects the fields wrapped
 * in a nested _dataMap object. parseFlatTransferInfo reads a different, smaller set of keys from
 * the top level, including journal numbers and a description that the nested path never sets. Both
 * copy values as strings and hold no state.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.TransferInfo;

import com.alibaba.fastjson.JSONObject;

public class TransferParser {
	public TransferInfo parseTransferInfo(JSONObject object){
		TransferInfo transferInfo=new TransferInfo();
		// The wrapper must contain _dataMap: if it is absent, getJSONObject returns null and the
		// first getString below throws.
		JSONObject dataObject=object.getJSONObject("_dataMap");
		transferInfo.setPayerCardNbr(dataObject.getString("PayerCardNbr"));
		transferInfo.setPayerName(dataObject.getString("PayerName"));
		transferInfo.setCurrencyCd(dataObject.getString("CurrencyCd"));
		transferInfo.setTrsAmount(dataObject.getString("TrsAmount"));
		transferInfo.setPayeeName(dataObject.getString("PayeeName"));
		transferInfo.setPayeeCardNbr(dataObject.getString("PayeeCardNbr"));
		transferInfo.setAgrNo(dataObject.getString("AgrNo"));
		transferInfo.setPayerBankName(dataObject.getString("PayerBankName"));
		transferInfo.setPayerAccountName(dataObject.getString("PayerAccountName"));
		transferInfo.setPayeeAccountName(dataObject.getString("PayeeAccountName"));
		transferInfo.setPayeeAccountNo(dataObject.getString("PayeeAccountNo"));
		transferInfo.setPayeeAccountinnerFlag(dataObject.getString("PayeeAccountinnerFlag"));
		transferInfo.setPayerCurrencyCode(dataObject.getString("PayerCurrencyCode"));
		transferInfo.setSavePayeeFlag(dataObject.getString("SavePayeeFlag"));
		transferInfo.setPayeeDeptName(dataObject.getString("PayeeDeptName"));
		transferInfo.setPayeeDeptId(dataObject.getString("PayeeDeptId"));
		transferInfo.setTranAmt(dataObject.getString("TranAmt"));
		transferInfo.setPayerAccountNo(dataObject.getString("PayerAccountNo"));
		// This key is read with a lowercase initial, unlike its neighbours, so the payload must
		// spell it innerFlag.
		transferInfo.setInnerFlag(dataObject.getString("innerFlag"));
		transferInfo.setPpayFlag(dataObject.getString("PpayFlag"));
		return transferInfo;
	}
	/**
	 * Reads keys straight from the object passed in, with no _dataMap step, so fields such as
	 * AgrNo, the bank and dept names and PpayFlag stay unset here.
	 */
	public TransferInfo parseFlatTransferInfo(JSONObject object){
		TransferInfo transferInfo=new TransferInfo();
		transferInfo.setPayeeAccountNo(object.getString("PayeeAccountNo"));
		transferInfo.setPayerAccountNo(object.getString("PayerAccountNo"));
		transferInfo.setTrsAmount(object.getString("TrsAmount"));
		transferInfo.setTranAmt(object.getString("TranAmt"));
		transferInfo.setPayerCardNbr(object.getString("PayerCardNbr"));
		transferInfo.setRtxnDesc(object.getString("RtxnDesc"));
		transferInfo.setPayeeName(object.getString("PayeeName"));
		transferInfo.setPayerName(object.getString("PayerName"));
		transferInfo.setPayeeCardNbr(object.getString("PayeeCardNbr"));
		transferInfo.setPpayInJnlNo(object.getString("PpayInJnlNo"));
		transferInfo.setJnlNo(object.getString("JnlNo"));
		transferInfo.setPayeeAcNo(object.getString("PayeeAcNo"));
		transferInfo.setPayerAcNo(object.getString("PayerAcNo"));
		return transferInfo;
	}
}
