/*
 * Lists crowdfunding products a page at a time in a pull-to-load list. initViews binds the two
 * buttons, list item clicks and the help button to listeners built with this activity, then
 * toPageOne requests page 1. onLoadMoring requests further pages while totalPages exceeds
 * pageIndex, and the response callbacks receive this activity. Result code 100 from a child screen
 * is passed up and closes this screen.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import cn.com.braretro.adapter.CrowdFinancialAdapter;
import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class CrowdFund_QryListActivity extends BaseActivity implements LoadMoreListener {
	private Button firstButton, secondButton;
	RefreshListView listView;
    ArrayList items;
    CrowdFinancialAdapter adapter;
    /**
     * Both start at 0, and toPageOne leaves them unchanged, so no further page is requested until
     * totalPages is set above pageIndex.
     */
    int totalPages, pageIndex;
    CrowdFinancialInfo selectedInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_financial_product_list);
		
		//添加头部
		initHeader(this);
		showTitle("众筹产品列表");
		
		initViews();
	}
	
	private void initViews() {
		firstButton = (Button) findViewById(R.id.part_crowd_btn1);
		secondButton = (Button) findViewById(R.id.else_crowd_btn2);
		
		listView = (RefreshListView) findViewById(R.id.financial_listview);
		listView.setOnRefreshListener(this);
		secondButton.setOnClickListener(new MyCrowdFundClickListener(this));
		firstButton.setOnClickListener(new PartCrowdFundClickListener(this));
		listView.setOnItemClickListener(new ItemDetailClickListener(this));
		
		toPageOne();
		findViewById(R.id.product_question_btn).setOnClickListener(new ProblemClickListener(this));
	}
	
	/**
     * 请求众筹产品列表第一页
     */
    private void toPageOne() {
    	activity.showDialog();
    	HashMap params = new HashMap();
    	params.put("PageNum", "1");
    	// The first page filters by status "2" and type codes "0". Later pages send the same filters,
    	// to CrowdFundListQry.do.
    	params.put("PrdStatus", "2");
    	params.put("InComeType", "0");
    	params.put("PrdDayType", "0");
        activity.requestPost("https://bank.example/portal/CrowdFundListQry.do", params, new ProductListResponseCallback(this));
    }
	
    private void toNextPage() {
    	activity.showDialog();
    	HashMap params = new HashMap();
        // The page number is sent as a string, so pageIndex 2 gives "2".
        params.put("PageNum", pageIndex+"");
        params.put("PrdStatus", "2");
        params.put("InComeType", "0");
        params.put("PrdDayType", "0");
        activity.requestPost("https://bank.example/portal/CrowdFundListQry.do", params, new ProductListMoreResponseCallback(this));
    }

    @Override
    public void onLoadMoring() {
        // With totalPages 3 and pageIndex 1, pageIndex becomes 2 and page 2 is requested; once
        // pageIndex reaches 3 the list stops and shows the no-more-records toast.
        if (totalPages > pageIndex) { //表示可以继续加载更多
            pageIndex++;
            toNextPage();
        } else {
            //刷新完毕（重置上下滑动的View状态）
            listView.onRefreshComplete();
            ToastUtils.showToast(CrowdFund_QryListActivity.this, "没有记录了", Toast.LENGTH_SHORT);
        }
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 is forwarded with setResult and this screen finishes; other codes are
		// ignored.
		switch (resultCode) {
		case 100:
			//设置返回码
			setResult(100);
			//结束当前Activity
			finish();
			break;

		default:
			break;
		}
	}
}
