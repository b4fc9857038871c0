/*
 * Shows the result of a completed deposit. The DepositInfo comes from the "bundle" extra sent by
 * TransInConfirmCallback, and its amount is displayed. The header back button is hidden. Both the
 * close button and the hardware back key set result code 100 and finish, so the screens that
 * started this one can close in turn.
 */
package cn.com.lordavio.ui.saveing;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class SaveTransIn_FinishActivity extends BaseActivity {
	
    private TextView amountView; // 存入金额
    private Button closeButton9; // 关闭按钮
    private DepositInfo depositInfo;
    
    
    /** 
     * Called when the activity is first created. 
     */  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.save_transin_finish);
        initHeader(this);
        setBtnBackVisibility(false);
        showTitle("日盈存存入结果");
        
        initViews(); // 初始化界面上的控件事件
    }
    
    private void initViews() {
		// 初始化界面上的控件事件

    	amountView = (TextView) findViewById(R.id.amountView);
        // getBundleExtra returns null if the starting intent carries no "bundle", and the next
        // line would then fail.
        Bundle extras = this.getIntent().getBundleExtra("bundle");
        depositInfo = (DepositInfo) extras.getSerializable("DepositInfo"); // 获取存入结果对象
        
        closeButton9 = (Button) findViewById(R.id.closeButton9);
        
        amountView.setText("" + StringFormatUtils.formatMoneyWithCurrency(depositInfo.getDepositAmount())); // 显示存入金额
		closeButton9.setOnClickListener(new FinishBackClickListener(this));
    }

	/**
	 * 监听手机返回键，设置结果码100后关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// The back key is consumed by returning true. It sets 100 and finishes with the 0, 1 exit
		// transition. Other keys fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
    
}
