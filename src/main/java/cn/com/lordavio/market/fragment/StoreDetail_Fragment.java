/*
 * Shows one store's details and lets the user favorite the store. The details are its logo, name,
 * goods count, join time, location and contact fields, plus three scores as text and rating bars.
 * onCreate reads a ShopPreInfo and a shop id from the arguments. onCreateView inflates the layout,
 * and initViews looks up each view and then calls fillData. The favorite button posts a request
 * whose reply goes to StoreFavoriteCallback.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.braretro.entity.ShopPreInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class StoreDetail_Fragment extends BaseFragment {

    private static volatile StoreDetail_Fragment instance;

    /**
     * Lazily builds one shared fragment with double-checked locking on a volatile field. The outer
     * null test skips the lock once the instance exists, and the inner test stops two threads from
     * each creating one. Every caller gets the same object.
     */
    public static StoreDetail_Fragment getInstance() {
        if (instance == null) {
            synchronized (StoreDetail_Fragment.class) {
                if (instance == null) {
                    instance = new StoreDetail_Fragment();
                }
            }
        }
        return instance;
    }

    private View rootView;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    protected DisplayImageOptions displayOptions = ImageOptions.defaultOptions();

    private ImageView logoImage;

    private TextView shopNameText;

    private TextView countText;

    private TextView timeText;

    private TextView locationText;

    private TextView phoneText;

    private TextView qqText;

    private TextView customerScoreText;

    private TextView serviceScoreText;

    private TextView deliveryScoreText;

    private RatingBar customerRatingBar;

    private RatingBar serviceRatingBar;

    private RatingBar deliveryRatingBar;

    /**
     * Package-visible so StoreFavoriteCallback can relabel it after a favorite reply.
     */
    Button favoriteButton;

    private ShopPreInfo shopInfo;

    private String shopId;

    /**
     * Must run after rootView is inflated, since each lookup goes through it. It ends with
     * fillData, which needs every view and shopInfo to be set.
     */
    private void initViews() {
        logoImage = (ImageView) rootView.findViewById(R.id.iv_shop_detail_logo);
        shopNameText = (TextView) rootView.findViewById(R.id.tv_shop_detail_name);
        countText = (TextView) rootView.findViewById(R.id.tv_shop_detail_count);
        timeText = (TextView) rootView.findViewById(R.id.tv_shop_detail_time);
        locationText = (TextView) rootView.findViewById(R.id.tv_shop_detail_location);
        phoneText = (TextView) rootView.findViewById(R.id.tv_shop_detail_phone);
        qqText = (TextView) rootView.findViewById(R.id.tv_shop_detail_qq);
        customerScoreText = (TextView) rootView.findViewById(R.id.tv_shop_detail_satisfaction_score);
        serviceScoreText = (TextView) rootView.findViewById(R.id.tv_shop_detail_service_score);
        deliveryScoreText = (TextView) rootView.findViewById(R.id.tv_shop_detail_delivery_score);
        customerRatingBar = (RatingBar) rootView.findViewById(R.id.rb_satisfaction_start);
        serviceRatingBar = (RatingBar) rootView.findViewById(R.id.rb_shop_detail_service_score);
        deliveryRatingBar = (RatingBar) rootView.findViewById(R.id.rb_shop_detail_delivery_score);
        favoriteButton = (Button) rootView.findViewById(R.id.bt_shop_detail_add_favorite);
        fillData();
    }

    /**
     * Reads each displayed value from shopInfo, which onCreate loaded, so shopInfo must be
     * non-null here.
     */
    private void fillData() {
        imageLoader.displayImage("https://mall.example/" + shopInfo.getLogo(), logoImage, displayOptions);
        shopNameText.setText(shopInfo.getShopName());
        countText.setText("商品数量:" + shopInfo.getRecordNumber());
        // Keeps only the first ten characters of the join time. A shorter string makes substring
        // throw StringIndexOutOfBoundsException.
        timeText.setText(shopInfo.getInTheTime().substring(0, 10));
        locationText.setText(shopInfo.getLocation());
        phoneText.setText(shopInfo.getPhone());
        qqText.setText(shopInfo.getQq());
        // Score text uses one decimal place plus a unit suffix. The rating bars below take the
        // same scores through formatTwoDecimals and Float.parseFloat, so each score must format to
        // a number parseFloat accepts.
        customerScoreText.setText(FormatUtils.formatDecimal(shopInfo.getCustomerStart(), 1) + "分");
        serviceScoreText.setText(FormatUtils.formatDecimal(shopInfo.getServiceStart(), 1) + "分");
        deliveryScoreText.setText(FormatUtils.formatDecimal(shopInfo.getSendStart(), 1) + "分");
        customerRatingBar.setRating(Float.parseFloat(FormatUtils.formatTwoDecimals(shopInfo.getCustomerStart())));
        deliveryRatingBar.setRating(Float.parseFloat(FormatUtils.formatTwoDecimals(shopInfo.getSendStart())));
        serviceRatingBar.setRating(Float.parseFloat(FormatUtils.formatTwoDecimals(shopInfo.getServiceStart())));
        favoriteButton.setOnClickListener(new StoreDetailClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used with no null check, so the fragment must be created with a bundle
        // holding "shopPreInfo" and "ShopId".
        Bundle bundle = getArguments();
        shopInfo = (ShopPreInfo) bundle.getSerializable("shopPreInfo");
        shopId = bundle.getString("ShopId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the view is returned for the host to attach.
        rootView = inflater.inflate(R.layout.fragment_market_store_detail, container, false);
        initViews();
        return rootView;
    }

    /**
     * Shows the dialog, then posts the shop id with type "shop". StoreFavoriteCallback closes the
     * dialog when the reply succeeds.
     */
    final void addFavorite() {
        activity.showDialog();
        HashMap map = new HashMap();
        map.put("Id", shopId);
        map.put("type", "shop");
        activity.requestPost("https://mall.example/portal/MystoreAdd.do", map, new StoreFavoriteCallback(this));
    }

}
