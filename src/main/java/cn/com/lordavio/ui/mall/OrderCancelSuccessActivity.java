/*
 * Shows the result page after a refund, return or revocation request, choosing texts from the
 * "State" and "Flag" strings in the intent's "Bundle" extra. onCreate sets the layout and header,
 * hides the header back button and shows a default title that setupViews may replace. Pressing
 * back sets result code 100 and closes the page.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class OrderCancelSuccessActivity extends BaseActivity {
	private TextView statusText;
	private Button confirmButton;
	private LinearLayout refundTipLayout;//辅助说明
	private TextView refundTipText;//辅助说明
	private String state;
	private String flag;
	
	private void setupViews(){
		Intent intent = getIntent();
		// The launching intent must carry a Bundle extra named "Bundle"; State "2" marks a refund
		// and "3" a return with refund.
		Bundle bundle = intent.getBundleExtra("Bundle");
		state = bundle.getString("State");
		flag = bundle.getString("Flag");
		statusText = (TextView)findViewById(R.id.status); 
		confirmButton = (Button)findViewById(R.id.next);
		refundTipLayout = (LinearLayout)findViewById(R.id.refundTipLayout);
		refundTipText = (TextView)findViewById(R.id.refundTipText);
		// Both Flag branches set the same title, status and tip for State "2" and "3". Any other
		// State keeps the default title and leaves the tip layout as the layout file has it.
		if("0".equals(flag)){
			if("2".equals(state)){
				showTitle("退款申请");
				statusText.setText(" 申请退款成功，等待卖家回复");
				refundTipLayout.setVisibility(View.VISIBLE);
				refundTipText.setText("您也可以在“我的订单”页面，查看退款的相关进度");
			}else if ("3".equals(state)){
				showTitle("退货/退款申请");
				statusText.setText("申请退货/退款成功，等待卖家回复");
				refundTipText.setText("您也可以在“我的订单”页面，查看退货/退款的相关进度");
				refundTipLayout.setVisibility(View.VISIBLE);
			}
		}else{
			if("2".equals(state)){//退款
				showTitle("退款申请");
				statusText.setText(" 申请退款成功，等待卖家回复");
				refundTipLayout.setVisibility(View.VISIBLE);
				refundTipText.setText("您也可以在“我的订单”页面，查看退款的相关进度");
			}else if ("3".equals(state)){//退货
				showTitle("退货/退款申请");
				statusText.setText("申请退货/退款成功，等待卖家回复");
				refundTipLayout.setVisibility(View.VISIBLE);
				refundTipText.setText("您也可以在“我的订单”页面，查看退货/退款的相关进度");
			}
		}
		
		// This runs after the State texts, so Flag "1" with State "2" ends with the revocation
		// title and status while the refund tip stays visible.
		if("1".equals(flag)){
			showTitle("撤销申请");
			statusText.setText("撤销成功");
		}
		
		confirmButton.setOnClickListener(new OrderCancelSuccessClickListener(this));
	}
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_cancel_success);
        initHeader(this);
        showTitle("退款/退货申请");
        setBtnBackVisibility(false);
        setupViews();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// MallShoppingCartActivity's onActivityResult closes that screen when it receives
			// result 100.
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(this, 0, 1);
			return true;
		}else{				
			return super.onKeyDown(keyCode, event);
		}
	}
}
