/*
 * Shows one product's detail page, built from a GoodsDetailInfo and a selection list passed in the
 * fragment arguments. onCreate reads the arguments. onCreateView inflates the layout, and
 * initViews finds the views, builds the image pager, starts the SKU and member-address requests,
 * and fills the text fields. bindListeners then routes clicks to onClick. The SKU dialog calls
 * back onValueSelected (add to cart) or onValueChanged (buy now) with a SKU index and a quantity.
 * The address popup calls back onItemSelected or onItemRemoved, which show whether the chosen area
 * can be delivered to. skuList and deliverAddressList are package-visible and are read by the
 * dialog and popup, but none of these methods assigns them.
 */
package cn.com.lordavio.market.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.entity.FreightAddressInfo;
import cn.com.braretro.entity.GoodsDetailInfo;
import cn.com.braretro.entity.GoodsImageInfo;
import cn.com.braretro.entity.SkuInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ClickDebounce;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.MyScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.market.activity.FilterPopupWindow;
import cn.com.lordavio.market.activity.ItemActionListener;
import cn.com.lordavio.market.activity.SkuSelectDialog;
import cn.com.lordavio.market.activity.StoreMainActivity;
import cn.com.lordavio.market.activity.ValueChangeListener;
import cn.com.lordavio.market.activity.ValueSelectListener;
import cn.com.lordavio.ui.base.BaseFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailFragment extends BaseFragment implements OnClickListener, ValueSelectListener, ValueChangeListener,
		ItemActionListener {
	ImageView backView;
	private View rootView;
	private MyScrollView scrollView;// 滚动布局
	private TextView nameView;// 商品名称
	private TextView codeView;// 商品编号
	private TextView marketPriceView;// 商品市场价
	private TextView priceView;// 商品售价
	private TextView locationView;
	private TextView shopNameViewValue;
	private TextView brandView;
	private ImageView logoView;// 店铺图--标
	private TextView salesView;// 销量
	private ImageView shareIcon;
	private RelativeLayout imageContainer;

	private LinearLayout storeLayout;
	LinearLayout favoriteLayout;
	TextView storeLabelView;
	TextView sellerView;
	TextView serviceView;
	private TextView addressView;
	private TextView noteView;
	TextView pageIndexView;
	private ViewPager viewPager;
	private LinearLayout addressLayout;
	/**
	 * One ImageView per product image, in image order; it becomes the page list of the image
	 * pager.
	 */
	private ArrayList imageViews;
	private TextView cartCountView;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions;
	private GoodsDetailInfo detailInfo;
	/**
	 * Taken from the arguments unchanged and handed to each new SkuSelectDialog.
	 */
	private ArrayList selectList;
	// 商品图片
	ArrayList imgList;
	// 快递范围
	private ArrayList freightList;
	/**
	 * Read by onItemSelected and by the delivery popup; an empty list makes onItemSelected do
	 * nothing.
	 */
	ArrayList deliverAddressList;
	// sku列表
	ArrayList skuList;
	/**
	 * Rebuilt on each add-to-cart click; both dialog callbacks dismiss it before sending their
	 * request.
	 */
	private SkuSelectDialog skuSelectDialog;
	private FilterPopupWindow filterPopup;
	private TextView titleView;

	/**
	 * Copies the product fields into the views; it runs last in initViews, after every view has
	 * been found.
	 */
	private void bindGoodsInfo() {
		nameView.setText(detailInfo.getCMNAME());
		codeView.setText(detailInfo.getCMID());
		marketPriceView.setText("¥" + detailInfo.getMARKETPRICE());
		// Replaces the paint's flag set with strike-through alone, so the market price shows
		// crossed out next to the selling price.
		marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		priceView.setText("¥" + detailInfo.getPRICE());
		locationView.setText(detailInfo.getLOCATION());
		shopNameViewValue.setText(detailInfo.getSHOPNAME());
		// A missing sales count is shown as zero sales rather than the text "null".
		if (detailInfo.getSALENUM() == null) {
			salesView.setText("0笔");
		} else {
			salesView.setText(detailInfo.getSALENUM() + "笔");
		}
		// The logo field holds only a path, so the fixed site prefix is put in front of it before
		// the image loader fetches it.
		imageLoader.displayImage("https://mall.example/" + detailInfo.getLOGO(), logoView, displayOptions);
	}

	/**
	 * Needs rootView, imageContainer and imgList set first, which initViews does before calling
	 * it.
	 */
	private void initImageViewPager() {
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_goods_image);
		// Sets the container height to the screen width so that the image area is square, for
		// example 1080 by 1080 pixels on a 1080-wide screen.
		ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
		params.height = DeviceInfo.getScreenWidth(getActivity());
		imageContainer.setLayoutParams(params);
		imageViews = new ArrayList();
		// Each page shows the large image of one GoodsImageInfo, scaled to fit inside without
		// cropping.
		for (int i = 0; i < imgList.size(); i++) {
			ImageView imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageLoader.displayImage("https://mall.example/" + ((GoodsImageInfo) imgList.get(i)).getImgBig(), imageView,
					displayOptions);
			imageViews.add(imageView);
		}
		// The counter starts on page one; with 3 images it reads "1/3". With an empty list it
		// reads "1/0" and the pager has no pages.
		pageIndexView.setText("1/" + imgList.size());
		viewPager.setAdapter(new GoodsImagePagerAdapter(this, imageViews));
		viewPager.setOnPageChangeListener(new GoodsDetailPageChangeListener(this));
	}

	private void bindListeners() {
		rootView.findViewById(R.id.ll_goods_store_info).setOnClickListener(this);// 商品所在店铺
		rootView.findViewById(R.id.iv_back).setOnClickListener(this);// 返回键
		rootView.findViewById(R.id.iv_addtocart).setOnClickListener(this);// 加入购物车按钮
		storeLayout.setOnClickListener(this);// 店铺收藏按钮
		addressLayout.setOnClickListener(this);// 配送区域
		favoriteLayout.setOnClickListener(this);// 商品收藏按钮
	}

	/**
	 * Sends no parameters. It runs from initViews and again on every onResume, so the address list
	 * is fetched once more each time the page comes back into view.
	 */
	private void loadAddressList() {
		HashMap params = new HashMap();
		activity.showDialog();
		activity.requestPost("https://mall.example/portal/QueryMemberAddress.do", params, new GoodsRelatedCallback(this));
	}

	/**
	 * Integer.parseInt throws on a stock value that is not a number; only a stock of exactly 0 is
	 * stopped with the out-of-stock toast.
	 */
	private void addToOrder(int position, String cmNum) {
		if (Integer.parseInt(((SkuInfo) skuList.get(position)).getStock()) == 0) {
			ToastUtils.showToast(getActivity(), "库存不足", Toast.LENGTH_SHORT);
		} else {
			StringBuilder sb = new StringBuilder();
			String skuId = ((SkuInfo) skuList.get(position)).getSkuId();
			// The server expects "skuId_count" pairs separated by commas. One pair is built with a
			// trailing comma, which the substring below removes; SKU "12" with quantity "2" is
			// sent as "12_2".
			sb.append(skuId + "_").append(cmNum).append(",");
			String SkuNum = sb.toString();
			// 1_1,2_2,
			HashMap params = new HashMap();
			params.put("SkuIdCmNum", SkuNum.substring(0, SkuNum.length() - 1));
			activity.requestPost("https://mall.example/portal/OrderInsertPre.do", params, new GoodsBuyCallback(this));

		}

	}

	/**
	 * Returns false and shows the off-shelf toast when the product state is "3", "5" or "6", or
	 * when it is "4" and the auth state is not "3". So state "4" with auth "3" stays available,
	 * while state "4" with auth "1" does not.
	 */
	public boolean isAvailable() {
		boolean available = true;
		String productstate = detailInfo.getPRODUCTSTATE();
		String authstate = detailInfo.getAUTHSTATE();
		if ("5".equals(productstate) || "6".equals(productstate) || "3".equals(productstate)
				|| ("4".equals(productstate) && !("3".equals(authstate)))) {
			available = false;
			ToastUtils.showToast(this.getActivity(), "该商品已下架", Toast.LENGTH_SHORT);
		}
		return available;
	}

	/**
	 * 点击收藏
	 */
	private void favoriteGoods() {
		// Uses the same endpoint as favoriteStore; only the "type" value ("product" here, "shop"
		// there), the id sent and the callback differ.
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("Id", detailInfo.getCMID());
		params.put("type", "product");
		activity.requestPost("https://mall.example/portal/MystoreAdd.do", params, new GoodsFavoriteCallback(this));
	}

	/**
	 * 点击收藏店铺
	 */
	private void favoriteStore() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("Id", detailInfo.getSHOPID());
		params.put("type", "shop");
		activity.requestPost("https://mall.example/portal/MystoreAdd.do", params, new GoodsStoreFavoriteCallback(this));
	}

	/**
	 * Uses the same stock check as addToOrder. The request carries the SKU id, the quantity
	 * string, that SKU's own price, and the shop id and name.
	 */
	private void addToCart(int position, String cmNum) {
		if (Integer.parseInt(((SkuInfo) skuList.get(position)).getStock()) == 0) {
			ToastUtils.showToast(getActivity(), "库存不足", Toast.LENGTH_SHORT);
		} else {
			activity.showDialog();
			HashMap params = new HashMap();
			params.put("skuid", ((SkuInfo) skuList.get(position)).getSkuId());
			params.put("count", cmNum);
			params.put("price", ((SkuInfo) skuList.get(position)).getPrice());
			params.put("shopid", detailInfo.getSHOPID());
			params.put("shopname", detailInfo.getSHOPNAME());
			activity.requestPost("https://mall.example/portal/AddShopCar.do", params, new AddToCartCallback(this));
		}
	}

	/** 获取sku列表 */
	private void getSkuList() {
		// Asks for the product's SKUs by product id and shop id; the callback receives this
		// fragment so it can work with the result.
		HashMap params = new HashMap();
		activity.showDialog();
		params.put("prdId", detailInfo.getCMID());
		params.put("ShopId", detailInfo.getSHOPID());
		activity.requestPost("https://mall.example/portal/SKUMsg.do", params, new GoodsDetailInfoCallback(this));
	}

	@Override
	public void onAttach(Activity actvt) {
		super.onAttach(actvt);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here; a fragment created without an arguments bundle fails
		// on the first getSerializable call.
		Bundle bundle = getArguments();
		detailInfo = ((GoodsDetailInfo) bundle.getSerializable("DetailInfo"));
		selectList = ((ArrayList) bundle.getSerializable("SelectList"));
	}

	public ArrayList getSelectList() {
		return selectList;
	}

	public ArrayList getSkuInfoList() {
		return skuList;
	}

	/**
	 * 立即购买
	 */
	@Override
	public void onValueChanged(int position, String num) {
		// Buy-now path: the dialog is closed first, then the order pre-insert request is sent for
		// the chosen SKU index and quantity.
		skuSelectDialog.dismiss();
		addToOrder(position, num);
	}

	/**
	 * 加入购物车
	 */
	@Override
	public void onValueSelected(int position, String num) {
		// Add-to-cart path: the dialog is closed first, then addToCart checks stock and posts the
		// request.
		skuSelectDialog.dismiss();
		addToCart(position, num);
	}

	/** 选择收货地址 */
	@Override
	public void onItemSelected(int position) {
		// Builds "province city district detail" from the chosen address and marks it deliverable
		// only if the province matches the name of some freight area.
		if (!StringFormatUtils.isEmpty(deliverAddressList)) {

			DeliverAddressInfo info = (DeliverAddressInfo) deliverAddressList.get(position);
			String address = info.getProv() + " " + info.getCity() + " " + info.getDist() + " " + info.getDetailAddr();
			ArrayList allArea = new ArrayList();
			for (int i = 0; i < freightList.size(); i++) {
				allArea.add(((FreightAddressInfo) freightList.get(i)).getNAME());
			}
			if (allArea.contains(info.getProv())) {
				address = address + "      " + "可配送";
				SpannableString style = new SpannableString(address);
				// The deliverable label "可配送" has 3 characters, so only those last 3 characters
				// are colored red.
				style.setSpan(new ForegroundColorSpan(Color.RED), address.length() - 3, address.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				addressView.setText(style);
			} else {

				address = address + "      " + "不可配送";
				SpannableString style = new SpannableString(address);
				// The undeliverable label "不可配送" has 4 characters, hence the offset of 4 from the
				// end.
				style.setSpan(new ForegroundColorSpan(Color.RED), address.length() - 4, address.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				addressView.setText(style);
			}
		}
	}

	/** 选择配送区域 */
	@Override
	public void onItemRemoved(int position) {
		// Shows the freight area at the given index with the deliverable label, coloring the last
		// 3 characters red as onItemSelected does.
		FreightAddressInfo fai = (FreightAddressInfo) freightList.get(position);
		if (!StringFormatUtils.isEmpty(freightList)) {
			String NAME = fai.getNAME();
			NAME = NAME + "      " + "可配送";
			SpannableString style = new SpannableString(NAME);
			style.setSpan(new ForegroundColorSpan(Color.RED), NAME.length() - 3, NAME.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			addressView.setText(style);
		} else {
			String NAME = fai.getNAME();
			NAME = NAME + "      " + "不可配送";
			SpannableString style = new SpannableString(NAME);
			style.setSpan(new ForegroundColorSpan(Color.RED), NAME.length() - 4, NAME.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			addressView.setText(style);

		}

	}

	@Override
	public void onClick(View v) {
		// The back, cart, favorite, store and delivery views all share this listener and are told
		// apart here by view id.
		switch (v.getId()) {
		case R.id.iv_back:// 返回键
			getActivity().finish();
			// The transition is applied just after finish, so the closing activity uses the given
			// animation pair.
			ActivityTransitionUtils.applyTransition(getActivity(), 0, 1);
			break;
		case R.id.iv_addtocart: // 加购物车
			// The SKU dialog opens only when the click is not too fast after the previous one and
			// the product passes isAvailable, which shows its own toast on failure.
			if (!ClickDebounce.isFastClick() && isAvailable()) {
				skuSelectDialog = new SkuSelectDialog(getActivity(), selectList, skuList, detailInfo.getIMGURL(), "3");
				skuSelectDialog.setCartListener(this);
				skuSelectDialog.setBuyListener(this);
				skuSelectDialog.show();
			}
			break;
		// Unlike the product favorite button, the store favorite skips the availability check.
		case R.id.ll_store_favorite:// 店铺收藏按钮
			favoriteStore();
			break;
		case R.id.ll_favorite:// 商品收藏按钮
			if (isAvailable()) {
				favoriteGoods();
			}
			break;
		case R.id.ll_goods_store_info:// 商品所在店铺
			if (!ClickDebounce.isFastClick()) {
				Bundle bundle = new Bundle();
				bundle.putString("ShopId", detailInfo.getSHOPID());
				startForwardIntent(StoreMainActivity.class, bundle);
			}
			break;
		case R.id.ll_delivery:// 配送区域
			if (!ClickDebounce.isFastClick()) {
				// The popup gets both the member addresses and the freight areas. Its item
				// callbacks come back to onItemSelected and onItemRemoved on this fragment.
				filterPopup = new FilterPopupWindow(getActivity(), deliverAddressList, freightList);
				filterPopup.showAt(v);
				filterPopup.setItemActionListener(this);
			}

			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to the container. initViews must run before bindListeners,
		// because bindListeners uses storeLayout, addressLayout and favoriteLayout.
		rootView = inflater.inflate(R.layout.activity_market_goods_detail_layout, container, false);
		initViews();
		bindListeners();
		return rootView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		displayOptions = ImageOptions.defaultOptions();
		scrollView = (MyScrollView) rootView.findViewById(R.id.msv_sc);
		nameView = (TextView) rootView.findViewById(R.id.tv_goods_name);
		codeView = (TextView) rootView.findViewById(R.id.tv_goods_code);
		marketPriceView = (TextView) rootView.findViewById(R.id.tv_goods_market_price);
		priceView = (TextView) rootView.findViewById(R.id.tv_goods_price);
		locationView = (TextView) rootView.findViewById(R.id.tv_goods_location);
		shopNameViewValue = (TextView) rootView.findViewById(R.id.tv_store_name);
		brandView = (TextView) rootView.findViewById(R.id.tv_goods_brand);
		logoView = (ImageView) rootView.findViewById(R.id.iv_shop_logo);
		salesView = (TextView) rootView.findViewById(R.id.tv_total_sales);
		storeLayout = (LinearLayout) rootView.findViewById(R.id.ll_store_favorite);
		favoriteLayout = (LinearLayout) rootView.findViewById(R.id.ll_favorite);
		shareIcon = (ImageView) rootView.findViewById(R.id.iv_share);
		backView = (ImageView) rootView.findViewById(R.id.iv_goods_back);
		pageIndexView = (TextView) rootView.findViewById(R.id.tv_goods_page_no);
		storeLabelView = (TextView) rootView.findViewById(R.id.tv_report);
		sellerView = (TextView) rootView.findViewById(R.id.tv_report_top);
		serviceView = (TextView) rootView.findViewById(R.id.tv_service_phone);
		addressView = (TextView) rootView.findViewById(R.id.tv_delivery_number);
		noteView = (TextView) rootView.findViewById(R.id.tv_delivery_note);
		addressLayout = (LinearLayout) rootView.findViewById(R.id.ll_delivery);
		imageContainer = (RelativeLayout) rootView.findViewById(R.id.rl_goods_image_container);
		cartCountView = (TextView) rootView.findViewById(R.id.tv_cart_number);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		titleView.setText("商品详情");
		backView.setBackgroundResource(R.drawable.icon_back);

		// imgList and freightList must be read from detailInfo before initImageViewPager and the
		// delivery popup use them.
		imgList = detailInfo.getImgList();
		freightList = detailInfo.getFreightList();
		initImageViewPager();
		getSkuList();
		loadAddressList();
		bindGoodsInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the page resumes it scrolls back to the top and fetches the address list
		// again.
		scrollView.smoothScrollTo(0, 0);
		loadAddressList();
	}

	/**
	 * Also removes the kept rootView from its parent container when the view is torn down.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}
}
