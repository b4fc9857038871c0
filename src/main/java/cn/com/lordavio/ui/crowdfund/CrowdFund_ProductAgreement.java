/*
 * Shows a product agreement one page image at a time, with previous and next buttons. initViews
 * reads the CrowdFinancialInfo from the intent and posts a detail query with its product code and
 * version. toGetImg takes the starting page and page count from financialInfo and requests that
 * page's image. Next-button clicks advance currentPage and request again through toGetNextImg,
 * while previous-button clicks show an image already held in bitmaps. financialInfo must be
 * assigned before either image request, because both read it.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class CrowdFund_ProductAgreement extends BaseActivity implements View.OnClickListener{
	ImageView pageImage;
	private Button prevButton, nextButton;
	private CrowdFinancialInfo crowdInfo;
	/**
	 * currentPage is zero-based, and totalPages caps the next button so that currentPage stays
	 * below it.
	 */
	private int currentPage = 0, totalPages;
	/**
	 * The previous button reads bitmaps.get(currentPage), so the entry at each index must be the
	 * image of that page once it has been visited.
	 */
	ArrayList bitmaps;// 已加载的页面图片
	private String url, detailApi, pdfApi;
	FinancialInfo financialInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_introagreement);
		
		initHeader(this);
		showTitle("理财产品说明书");
		
		initViews();
	}
	
	private void initViews() {
		pageImage = (ImageView) findViewById(R.id.page_img);
		prevButton = (Button) findViewById(R.id.prev_btn);
		nextButton = (Button) findViewById(R.id.next_btn);
		
		setControlBg(nextButton);
		setControlBg(prevButton);
		
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
        Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		crowdInfo = (CrowdFinancialInfo) bundle.getSerializable("CrowdInfo");
		
		bitmaps = new ArrayList();
		
		//获取详细信息
		loadDetail();
	}
	
	/**
	 * 请求产品详细信息
	 */
	private void loadDetail() {
		activity.showDialog();
		
		HashMap params = new HashMap();
		detailApi = "FinancialProductInfoDetailQry.do";
		params.put("PrdCode", crowdInfo.getPrdCode());
		params.put("VersionCode",crowdInfo.getVersionCode());

		// The response goes to CrowdFundAgreementProductResponseListener, built with this
		// activity.
		activity.requestPost("https://bank.example/portal/" + detailApi, params, new CrowdFundAgreementProductResponseListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev_btn://上一页
			if (currentPage == 0) {
				ToastUtils.showToast(CrowdFund_ProductAgreement.this, "已经是第一页", Toast.LENGTH_SHORT);
			} else {
				currentPage--;
				// No network request here: going back only redisplays a stored page.
				Bitmap bitmap = (Bitmap) bitmaps.get(currentPage);
				pageImage.setImageBitmap(bitmap);	
			}
			break;
		case R.id.next_btn://下一页
			// With totalPages 5, next works while currentPage is 0 to 3 and stops at 4, the last
			// page.
			if (currentPage < totalPages - 1) {
				currentPage++;
				toGetNextImg(currentPage);
			} else {
				ToastUtils.showToast(CrowdFund_ProductAgreement.this, "已经是最后一页", Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 加载说明书当前页图片
	 */
	public void toGetImg() {
		// Subtracting 1 turns the reported page into the zero-based index, so "1" becomes 0;
		// Integer.valueOf throws NumberFormatException for a non-numeric value.
		currentPage = Integer.valueOf(financialInfo.getAgrcurrentPageBottom())-1;
		totalPages = Integer.valueOf(financialInfo.getAgrtotalPagesBottom());
		pdfApi = "GetShowPDFIMG.do";
		url = "https://bank.example/portal/" + pdfApi + "?Flag=3&PrdCode="
				+ financialInfo.getPrdCode() + "&versionCode="
				+ financialInfo.getVersionCode() + "&currentPage="
				+ currentPage + "&FileStr="
				+ financialInfo.getFileStr();
		activity.showDialog();
		activity.requestStream(url, null, new CrowdFundAgreementImageResponseListener(this));
	}
	
	public void toGetNextImg(int page) {
		pdfApi = "GetShowPDFIMG.do";
		// The URL carries the currentPage field, already advanced by onClick, with the same
		// product, version and FileStr as toGetImg.
		url = "https://bank.example/portal/" + pdfApi + "?Flag=3&PrdCode="
				+ financialInfo.getPrdCode() + "&versionCode="
				+ financialInfo.getVersionCode() + "&currentPage="
				+ currentPage + "&FileStr="
				+ financialInfo.getFileStr();
		activity.showDialog();
		activity.requestStream(url, null, new CrowdFundAgreementLogoResponseListener(this));
	}

}
