/*
 * Shows a water or electricity bill before payment, using a PaymentInfo from the launching intent,
 * and checks the amount the user enters. onCreate sets the layout and then runs initViews.
 * initViews binds the views, attaches the next and finish listeners and fills in the details,
 * which also caches availBal and arrearageNum for validateAmount. A result from a started screen
 * either fills in payer details (code 10) or passes result 100 back and closes this page.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class PaymentCheckActivity extends BaseActivity {
	private TextView feeTypeView;//缴费类型
	private TextView localizedView;//缴费站点
	private TextView clientNoView;//客户号
	private TextView arrearageView;//欠费金额
	private TextView payNoView;//卡虚拟号
	private TextView availBalView;//可用余额
	EditText amountEdit;//缴费金额 
	EditText remarkEdit;//摘要
    CheckBox agreeCheckBox;
	private Button nextButton;//下一步
	private Button finishButton;//完成

	String mode;
	PaymentInfo waterInfo;//水费信息
	PaymentInfo electricityInfo;
	
	/**
	 * availBal and arrearageNum stay as raw strings and are parsed into numbers each time
	 * validateAmount runs.
	 */
	private String availBal;//可用余额
	private String feeTypeCode;
	private String arrearageNum;//欠费金额
	private String localizedCode;
	String accountNo;
	String addFlag;
	//获取控件实例
	private void initViews(){
			 
		 feeTypeView = (TextView) findViewById(R.id.fee_type_text);//缴费类型  
		 localizedView = (TextView) findViewById(R.id.local_text);//缴费站点   
		 clientNoView = (TextView) findViewById(R.id.client_no_text);//客户号   
		 arrearageView = (TextView) findViewById(R.id.arrearage_text);//欠费金额   
		 payNoView = (TextView) findViewById(R.id.pay_no_text);//卡虚拟号   
		 availBalView= (TextView) findViewById(R.id.avail_balc_text);//可用余额  
		 amountEdit = (EditText) findViewById(R.id.amount_edit);//缴费金额  
		 remarkEdit = (EditText) findViewById(R.id.remark_edit);//摘要   
		 agreeCheckBox = (CheckBox) findViewById(R.id.agree_check);//是否同意  
						
		 nextButton = (Button) findViewById(R.id.next_button);//下一步  
         finishButton = (Button) findViewById(R.id.finish_button);//完成   
		
		//设置背景色
        this.setControlBg(nextButton);
        this.setControlBg(finishButton);
        
        // The FeeType extra decides which bill is shown: only the water-fee label reads the water
        // bundle, and any other value reads the electricity bundle.
        mode = this.getIntent().getStringExtra("FeeType");
		
		finishButton.setOnClickListener(new PaymentCheckFinishListener(this));
		nextButton.setOnClickListener(new PaymentCheckNextClickListener(this));
		//根据缴费类型显示详情
		if(mode.equals("水费")){
		showWaterInfo();	
		}else{
		showElectricityInfo();	
		}
	}
	

	/**
	 * 验证输入金额
	 */
	final boolean validateAmount(){
		// Checks run in order, and the first failure shows its toast and returns false. An empty
		// amount is caught before any parsing, then an amount above availBal, then one below
		// arrearageNum. With availBal 100 and arrearage 30, amounts of 50, 30 and 100 pass, while
		// 120 and 20 fail.
		boolean valid = false;
		
		if("".equals(amountEdit.getText().toString().trim())){
			ToastUtils.showToast(this, "缴费金额不能为空", Toast.LENGTH_LONG);
		}else if(Double.parseDouble(amountEdit.getText().toString().trim())>Double.parseDouble(availBal)){
			ToastUtils.showToast(this, "账户余额不足", Toast.LENGTH_LONG);
		}else if(Double.parseDouble(arrearageNum)>Double.parseDouble(amountEdit.getText().toString().trim())){
			ToastUtils.showToast(this, "", Toast.LENGTH_LONG);
		}else{
			valid = true;
		}
		return valid;
	}
	
	
	/**
	 * 显示水费详情
	 */
	private void showWaterInfo(){
		// The intent must carry water_bundle holding a PaymentInfo under water_info; its balance
		// and arrearage are cached for validateAmount.
		Bundle bundle = this.getIntent().getBundleExtra("water_bundle");
		waterInfo = (PaymentInfo) bundle.getSerializable("water_info");
		availBal = waterInfo.getAvailBal();
		arrearageNum = waterInfo.getArrearageNum();
		
		//缴费类别
		feeTypeCode = waterInfo.getFeeType();
		// Fee type codes 0, 1 and 2 each set a label; any other code leaves the view's text
		// unchanged.
		if(feeTypeCode.equals("0")){
			feeTypeView.setText("");
		}else if(feeTypeCode.equals("1")){
			feeTypeView.setText("");
		}else if(feeTypeCode.equals("2")){
			feeTypeView.setText("");
		}
		
		//缴费站点
		localizedCode = waterInfo.getLocalized();
		// In the same way, only station codes 0000, 0001 and 0002 set the station label.
		if(localizedCode.equals("0000")){
			localizedView.setText("");
		}else if(localizedCode.equals("0001")){
			localizedView.setText("");
		}else if(localizedCode.equals("0002")){
			localizedView.setText("");
		}
		
		//客户号
		clientNoView.setText(waterInfo.getClientNo());
		
		//欠费金额
		arrearageView.setText(StringFormatUtils.formatMoneyWithCurrency(waterInfo.getArrearageNum()));
		
		//卡虚拟号		
		payNoView.setText(waterInfo.getPayNo());
		
		//可用余额
		availBalView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(waterInfo.getAvailBal())));
	}
	
	
	/**
	 * 显示电费详情
	 */
	private void showElectricityInfo(){
		// Electricity details come from elect_bundle and elect_info. Unlike water, they set fixed
		// type and station labels without reading any codes.
		Bundle bundle = this.getIntent().getBundleExtra("elect_bundle");
		electricityInfo = (PaymentInfo) bundle.getSerializable("elect_info");
		availBal = electricityInfo.getAvailBal();
		arrearageNum = electricityInfo.getArrearageNum();//欠费金额
		//缴费类别
		feeTypeView.setText("");
		localizedView.setText("");
		//客户号
		clientNoView.setText(electricityInfo.getClientNo());
		//欠费金额
		arrearageView.setText(StringFormatUtils.formatMoneyWithCurrency(electricityInfo.getArrearageNum()));
		//卡虚拟号
		payNoView.setText(electricityInfo.getPayNo());
		//可用余额
		availBalView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(electricityInfo.getAvailBal())));
	}
	
	
	/**
	 * The switch is on resultCode, not requestCode, so any child screen returning 10 or 100
	 * reaches these branches.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		 switch (resultCode) {
			
		   case  10:
			   if(null != data){
				 // Code 10 returns payer details in the bundle extra, under Info. They overwrite
				 // the station, client number, card number, remark and, for types 1 and 2, the
				 // type label. availBal and arrearageNum are not touched, so validateAmount keeps
				 // using the first values.
				 Bundle bundle = data.getBundleExtra("bundle");//获得付款人信息
				 PaymentInfo findInfo = (PaymentInfo) bundle.getSerializable("Info");
				 
				 if("1".equals(findInfo.getFeeType())){
						feeTypeView.setText(""); 
				 }else if("2".equals(findInfo.getFeeType())){
					    feeTypeView.setText(""); 
				 }
				 localizedView.setText(findInfo.getLocalIZed()); 
				 clientNoView.setText(findInfo.getCifNo()); 
				 payNoView.setText(findInfo.getPayerAcNo()); 
				 remarkEdit.setText(findInfo.getRemark()); 
				 break;
			   }
		   case 100:
		        // Code 100 passes the same result up to this page's caller and closes the page, so
		        // a 100 from a later screen closes this one too.
		        setResult(100);
				finish();
			   break;
		 }

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById returns null until a
		// content view exists.
		this.setContentView(R.layout.page_payment_check);
		
		//标题栏
		this.initHeader(this);
		this.showTitle("");
		//加载资源信息
		this.initViews();
	}
}
