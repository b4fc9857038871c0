/*
 * Holds the fields of one QR payment as public strings that start empty, plus a boolean mode flag,
 * in a single shared instance that screens read and write through getInstance. A static account
 * list is created alongside that instance and is used by the account picker.
 */
package cn.com.lordavio.ui.qrpay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QrCodeBean implements Serializable {
	
	public String QrNo = "";
	public String QrValidTime = "";
	public String ReqReserved = "";
	public String CreateTime = "";
	public String UpReserved = "";
	
	public String PayAcNo = "";
	
	public String ScanQrNo = "";
	public String TxnNo = "";
	public String TxnAmt = "";
	public String CurrencyCode = "";
	public String OrderType = "";
	public String PayeeInfo = "";
	public String PayeeComments = "";
	public String PaymentValidTime = "";
	public String AcqCode = "";
	public String InvoiceSt = "";
	public String AccNo = "";
	public String InyName = "";              			 		
	public String AcctClass = "";              			
	public String CardAttr = "";            
	public String PayAliasNo = "";
	public String TraRem = "";
	public String Name = ""; 
	public String payCardNo = ""; 
	public String Id = "";

	public String MerCatCode = "";
	public String Termeid = "";
	public String SubName = "";
	public String SubId = "";
	public String MerName = "";
	public String CouponInfo = "";
	public String Type = "";
	public String SpnsrId = "";
	public String OffstAmt = "";
	public String Desc = "";
	public String MakId = "";
	public String AddnInfo = "";
	public String CouponInfoFlag = "";
	public String TdcStatus = "";
	public String TxnTime = "";
	public String VoucherNum = "";
	public String cardLastFour = "";
	
	public String OrigRespMsg = "";
	public String TermId = "";
	public String OrigTxnAmt = "";
	public String Voucher_Num = "";
	/**
	 * Defaults to true. The pay-info screen opens the account picker only when it is false, and
	 * the success screen picks which amounts to show from it.
	 */
	public boolean isbeiScan = true;
	public String payMoney = "";
	public String str_tokenName = "";
	
	public static QrCodeBean mInstance = null;
	
	public static List accInfoList;
	
	/**
	 * Creates lazily: the first call, or the first after mInstance has been set to null, builds a
	 * fresh instance and replaces accInfoList with a new empty list.
	 */
	public static QrCodeBean getInstance() {
		if (mInstance == null) {
			mInstance = new QrCodeBean();
			accInfoList = new ArrayList();
		}
		return mInstance;
	}

}
