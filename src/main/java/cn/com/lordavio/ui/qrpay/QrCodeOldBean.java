/*
 * Mirrors QrCodeBean's payment fields, without CouponInfoFlag, as a separate singleton with its
 * own static account list. setNull drops the shared instance, so the next getInstance call starts
 * over with empty fields and a new empty accInfoList.
 */
package cn.com.lordavio.ui.qrpay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QrCodeOldBean implements Serializable {
	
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
	public String TdcStatus = "";
	public String TxnTime = "";
	public String VoucherNum = "";
	public String cardLastFour = "";
	
	public String OrigRespMsg = "";
	public String TermId = "";
	public String OrigTxnAmt = "";
	public String Voucher_Num = "";
	public boolean isbeiScan = true;
	public String payMoney = "";
	public String str_tokenName = "";
	
	public static QrCodeOldBean mInstance = null;
	
	/**
	 * This list is static and separate from QrCodeBean's list. setNull does not touch it; only the
	 * next getInstance call replaces it.
	 */
	public static List accInfoList;
	
	/**
	 * Not reset on later calls: fields written earlier stay until setNull runs.
	 */
	public static QrCodeOldBean getInstance() {
		if (mInstance == null) {
			mInstance = new QrCodeOldBean();
			accInfoList = new ArrayList();
		}
		return mInstance;
	}
	
	/**
	 * Although this is an instance method, it clears the static field. References already held
	 * keep working, but they are no longer the one getInstance returns.
	 */
	public void setNull(){
		mInstance = null;
	}

}
