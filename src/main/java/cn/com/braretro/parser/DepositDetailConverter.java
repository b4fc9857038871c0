/*
 * Converts an array of deposit detail or transaction rows into a list of DepositDetailInfo
 * objects, one per element and in the same order. Each field is copied as a string, so missing
 * keys give null and numbers keep their JSON text. An empty array returns an empty list.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.DepositDetailInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class DepositDetailConverter {

	public ArrayList parseDepositDetailList(JSONArray delist){
		ArrayList list = new ArrayList();
		for (int i = 0; i < delist.size(); i++) {
			DepositDetailInfo info = new DepositDetailInfo();
			JSONObject jsonobj = delist.getJSONObject(i);
			info.setAcctBal(jsonobj.getString("AcctBal"));
			info.setLeftAmt(jsonobj.getString("LeftAmt"));
			info.setExpIncome(jsonobj.getString("ExpIncome"));
			info.setSignAcNo(jsonobj.getString("SignAcNo"));
			info.setDaysToNextTerm(jsonobj.getString("DaysToNextTerm"));
			info.setAcctStatus(jsonobj.getString("AcctStatus"));
			info.setEndIntDate(jsonobj.getString("EndIntDate"));
			info.setStartIntDate(jsonobj.getString("StartIntDate"));
			info.setNextTermRate(jsonobj.getString("NextTermRate"));
			info.setCloseAcctDate(jsonobj.getString("CloseAcctDate"));
			info.setTermRate(jsonobj.getString("TermRate"));
			info.setPayAmount(jsonobj.getString("PayAmount"));
			info.setTotalInterest(jsonobj.getString("TotalInterest"));
			// Keys are case-sensitive. The lowercase acctNbr fills AcctNbr, and the capitalised
			// AcctNbr below fills AcctNbr1, so an element that carries both keys keeps both
			// values.
			info.setAcctNbr(jsonobj.getString("acctNbr"));
			info.setTranType(jsonobj.getString("TranType"));
			info.setCorpus(jsonobj.getString("Corpus"));
			info.setTotalAmt(jsonobj.getString("TotalAmt"));
			info.setInteRest(jsonobj.getString("InteRest"));
			// The transaction fields use lowercase keys, unlike most of the row, and must keep
			// that exact spelling.
			info.setDepTxnAmt(jsonobj.getString("depTxnAmt"));
			info.setSummary(jsonobj.getString("summary"));
			info.setWithDrawTxnAmt(jsonobj.getString("withDrawTxnAmt"));
			info.setTxnAcctBalAmt(jsonobj.getString("txnAcctBalAmt"));
			info.setTxnDate(jsonobj.getString("txnDate"));
			info.setAcctNbr1(jsonobj.getString("AcctNbr"));
			info.setOpenAmt(jsonobj.getString("OpenAmt"));
			list.add(info);
		}
		
		return list;
	}
}
