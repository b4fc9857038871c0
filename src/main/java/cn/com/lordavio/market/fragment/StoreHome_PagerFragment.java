/*
 * Store home tab: a banner sized to the screen width above a paged grid of the store's goods.
 * onCreateView only inflates and requests page one, and StoreFirstPageCallback then fills
 * goodsList and the page counters and calls initViews. Pulling the footer runs
 * StoreLoadMoreListener, which advances currentPage and calls loadNextPage. StoreNextPageCallback
 * appends that reply.
 */
package cn.com.lordavio.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import cn.com.braretro.adapter.GoodsDetailAdapter;
import cn.com.braretro.entity.ShopPreInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.braretro.view.NoScrollGridView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreHome_PagerFragment extends BaseFragment {

    private View rootView;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    protected DisplayImageOptions displayOptions;

    private ImageView bannerImage;

    private NoScrollGridView gridView;

    private ScrollView scrollView;

    /**
     * Shared with the callbacks and the click listener. The first-page reply replaces it, each
     * next page extends it, and grid positions index it.
     */
    ArrayList goodsList;

    GoodsDetailAdapter goodsAdapter;

    private ShopPreInfo shopInfo;

    private String shopId;

    BaseFooterView footerView;

    /**
     * Page last requested. It comes from the server's "PageNum", is raised before a next-page
     * request, and is lowered again if that request fails.
     */
    int currentPage;

    /**
     * Total pages from the first reply; load-more stops once currentPage reaches it.
     */
    int pageCount;

    /**
     * Runs from StoreFirstPageCallback, not onCreateView, so goodsList exists before the adapter
     * wraps it.
     */
    final void initViews() {
        displayOptions = ImageOptions.defaultOptions();
        bannerImage = (ImageView) rootView.findViewById(R.id.iv_store_home_ad);
        int width = DeviceInfo.getScreenWidth(getActivity());
        ViewGroup.LayoutParams lp = bannerImage.getLayoutParams();
        // Keeps the banner at a 1.78 width-to-height ratio; a 1080-pixel screen gives 1080 / 1.78
        // ≈ 606.7, cast to 606.
        lp.height = (int) (width / 1.78);
        bannerImage.setLayoutParams(lp);
        imageLoader.displayImage("https://mall.example/" + shopInfo.getBoutiQuead(), bannerImage, displayOptions);
        gridView = (NoScrollGridView) rootView.findViewById(R.id.gv_store_content);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_store_home);
        footerView = (BaseFooterView) rootView.findViewById(R.id.footview);
        goodsAdapter = new GoodsDetailAdapter(getActivity(), goodsList);
        gridView.setAdapter(goodsAdapter);
        gridView.setOnItemClickListener(new StoreProductClickListener(this));
        footerView.setOnLoadListener(new StoreLoadMoreListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        shopInfo = (ShopPreInfo) bundle.getSerializable("shopPreInfo");
        shopId = bundle.getString("ShopId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_home_pager, container, false);
        loadFirstPage();
        return rootView;
    }

    private void loadFirstPage() {
        activity.showDialog();
        HashMap map = new HashMap();
        map.put("ShopId", shopId);
        activity.requestPost("https://mall.example/portal/ShopPrdQryList.do", map, new StoreFirstPageCallback(this));
    }

    final void loadNextPage() {
        activity.showDialog();
        HashMap map = new HashMap();
        map.put("ShopId", shopId);
        // Sends currentPage, which the load listener has already incremented, so this asks for the
        // page after the last one shown.
        map.put("PageNum", currentPage + "");
        activity.requestPost("https://mall.example/portal/ShopPrdQryList.do", map, new StoreNextPageCallback(this));
    }

}
