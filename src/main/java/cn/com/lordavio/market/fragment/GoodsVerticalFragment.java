/*
 * Shows the lower part of a product page. A RadioGroup switches between two tabs: one holds the
 * HTML product description in a WebView, the other holds two hot-selling grids and the first
 * comment. onCreate reads the GoodsDetailInfo from the arguments. onCreateView inflates the
 * layout, and initViews finds the views, fills the grids and loads the HTML before bindListeners
 * wires the tab group and the more-comments link. loadComments posts the first page of comments
 * and gives this fragment to its callback.
 */
package cn.com.lordavio.market.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.braretro.adapter.GoodsAdapter;
import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.braretro.view.CustGridView;
import cn.com.braretro.view.CustScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.CommentListAvtivity;
import cn.com.lordavio.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 竖排界面+顶部滚动按钮
 * 
 */
public class GoodsVerticalFragment extends BaseFragment implements OnClickListener {
	/**
	 * The two tab buttons; the tab group listener reacts when the checked one changes.
	 */
	RadioButton tabFirst;
	RadioButton tabSecond;
	/**详情主体界面的布局*/
	View tabContent1;
	/**热销和评论布局*/
	View tabContent2;
	/**详情内容的滚动界面*/
	CustScrollView scrollView;
	/**热销+评论的滚动界面*/
	CustScrollView scrollView2;
	/**
	 * Comment summary views; none of the methods shown here fills them.
	 */
	TextView commentCountView;
	TextView commentTitleView;
	TextView detailHintView;
	TextView moreCommentView;
	TextView hotTitleView;
	LinearLayout commentLayout;
	/**首条评论的内容、无评论时的空白页*/
	View contentLayout;
	TextView emptyView;
	TextView userNameText;
	TextView createTimeText;
	TextView reviewText;
	private View rootView;
	private RadioGroup tabGroup;
	private WebView webView;
	private GoodsDetailInfo detailInfo;
	private CustGridView hotGrid1;
	private CustGridView hotGrid2;
	// 商品热销
	ArrayList hotList;

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(new GoodsVerticalTabCheckListener(this));
		rootView.findViewById(R.id.tv_more_comment).setOnClickListener(this);
	}

	/**
	 * The views must exist before setupHotGrids and initWebView run, and detailInfo must already
	 * be set by onCreate.
	 */
	public void initViews() {
		tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_sc_radio_group);
		tabFirst = (RadioButton) rootView.findViewById(R.id.rb_sc_detail);
		tabSecond = (RadioButton) rootView.findViewById(R.id.rb_sc_buy);
		scrollView = (CustScrollView) rootView.findViewById(R.id.sv_sc_wv_detail);
		scrollView2 = (CustScrollView) rootView.findViewById(R.id.sv_sc_gv_goods);
		tabContent1 = rootView.findViewById(R.id.ll_sc_container);
		tabContent2 = rootView.findViewById(R.id.rl_sc_content2);
		hotTitleView = (TextView) rootView.findViewById(R.id.tv_hot_title);
		commentCountView = (TextView) rootView.findViewById(R.id.tv_goods_comment_number);
		commentTitleView = (TextView) rootView.findViewById(R.id.tv_goods_comment_title);
		moreCommentView = (TextView) rootView.findViewById(R.id.tv_more_comment);
		webView = (WebView) rootView.findViewById(R.id.wv_detail);
		commentLayout = (LinearLayout) rootView.findViewById(R.id.ll_goods_comment);
		contentLayout = rootView.findViewById(R.id.ll_goods_comment_content);
		emptyView = (TextView) rootView.findViewById(R.id.tv_goods_comment_empty);
		userNameText = (TextView) rootView.findViewById(R.id.tv_goods_comment_user);
		createTimeText = (TextView) rootView.findViewById(R.id.tv_goods_comment_time);
		reviewText = (TextView) rootView.findViewById(R.id.tv_goods_comment_content);
		detailHintView = (TextView) rootView.findViewById(R.id.tv_sc_detail_hint);
		setupHotGrids();
		initWebView();
	}

	public void initWebView() {
		WebSettings settings = webView.getSettings();
		// Zoom is turned off, and the wide viewport with overview mode makes the page fit the
		// screen width; pages are never taken from the cache.
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// An empty description loads an empty page. A null description would fail on isEmpty.
		String html = "";
		if (!detailInfo.getCmDetail().isEmpty()) {
			// The base URL passed below is empty, so every "/mallweb" path in the HTML gets the
			// site address put in front of it to make its images and links load.
			html = detailInfo.getCmDetail().replaceAll("/mallweb", "https://mall.example//mallweb");
		}
		// Mixed content mode exists only from API 21, so older devices keep their default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		webView.setWebViewClient(new GoodsVerticalSslWebViewClient(this));
		// Loads the rewritten HTML as UTF-8 text with an empty base URL and an empty history URL.
		webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");

		webView.setOnLongClickListener(new GoodsVerticalLongClickListener(this));
	}

	/**
	 * Both grids share one adapter over the same hot list. The adapter is attached only when the
	 * list has items, but each grid always gets its own click listener class.
	 */
	private void setupHotGrids() {
		hotGrid1 = (CustGridView) rootView.findViewById(R.id.gv_goods_left);
		hotGrid2 = (CustGridView) rootView.findViewById(R.id.gv_goods_right);
		hotList = detailInfo.getHotList();
		GoodsAdapter adapter = new GoodsAdapter(getActivity(), hotList);
		if (hotList.size() > 0) {
			hotGrid1.setAdapter(adapter);
			hotGrid2.setAdapter(adapter);
		}
		hotGrid1.setOnItemClickListener(new GoodsVerticalItemClickListener(this));
		hotGrid2.setOnItemClickListener(new GoodsVerticalItemClickListener2(this));
	}

	/**
	 * Always asks for page 1 of the comments for this product id.
	 */
	final void loadComments() {
		HashMap params = new HashMap();
		params.put("cmId", detailInfo.getCMID());
		params.put("PageNum", "1");
		activity.requestPost("https://mall.example/portal/CommodityCommentList.do", params, new GoodsVerticalCommodityCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the full comment list for this product, passing its id under the key "CMID".
		case R.id.tv_more_comment:
			Bundle bundle = new Bundle();
			bundle.putString("CMID", detailInfo.getCMID());
			startForwardIntent(CommentListAvtivity.class, bundle);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// As in the other detail fragment, the arguments must hold "DetailInfo"; without them this
		// line fails.
		detailInfo = ((GoodsDetailInfo) bundle.getSerializable("DetailInfo"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initViews runs before bindListeners because bindListeners needs tabGroup to be found.
		rootView = inflater.inflate(R.layout.activity_market_goods_detail_viewpager_layout, container, false);
		initViews();
		bindListeners();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	@Override
	public void onResume() {
		// Both tab scroll views are reset to the top before the base class resumes.
		scrollView2.smoothScrollTo(0, 0);
		scrollView.smoothScrollTo(0, 0);
		super.onResume();
	}
}
