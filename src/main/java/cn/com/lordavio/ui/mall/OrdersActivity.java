/*
 * Hosts five order-list tabs in a pager, with a cursor image under the tab labels and a search box
 * above them. onCreate sizes the cursor, wires the tab, search, back and clear listeners, and then
 * builds the pager with one OrdersFragment per tab, in tab order. Tab clicks, page changes, the
 * search button and the editor action are handled by listener objects given this activity, and,
 * for tab clicks, the tab index. searchOrders and loadAllOrders send list requests whose replies
 * go to their own callbacks.
 */
package cn.com.lordavio.ui.mall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.view.LazyViewPager;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrdersActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView searchButton;

    // Pager and cursor
    LazyViewPager viewPager;
    public ArrayList fragments;
    ImageView cursorImage;
    int cursorOffset = 0;
    int currentTab = 0;
    int cursorWidth;

    // Tab views
    TextView tabAll;
    TextView tabPendingPay;
    TextView tabPendingShip;
    TextView tabPendingReceive;
    TextView tabPendingReview;

    // Colors
    int selectedColor = Color.parseColor("#0085d0");
    int normalColor = Color.parseColor("#666666");

    // Search
    EditText searchEdit;

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.order_list_search_edit);
        backButton = (ImageView) findViewById(R.id.header_back_button);

        findViewById(R.id.search_clear_img).setOnClickListener(this);

        tabAll = (TextView) findViewById(R.id.order_list_all);
        tabPendingPay = (TextView) findViewById(R.id.order_list_dfk);
        tabPendingShip = (TextView) findViewById(R.id.order_list_dfh);
        tabPendingReceive = (TextView) findViewById(R.id.order_list_dsh);
        tabPendingReview = (TextView) findViewById(R.id.order_list_dpj);
        searchButton = (TextView) findViewById(R.id.search_button);

        // Tab indices 0 to 4 match the order of the fragments built in initPager.
        tabAll.setOnClickListener(new OrdersTabClickListener(this, 0));
        tabPendingPay.setOnClickListener(new OrdersTabClickListener(this, 1));
        tabPendingShip.setOnClickListener(new OrdersTabClickListener(this, 2));
        tabPendingReceive.setOnClickListener(new OrdersTabClickListener(this, 3));
        tabPendingReview.setOnClickListener(new OrdersTabClickListener(this, 4));
        searchButton.setOnClickListener(new OrdersSearchButtonListener(this));
        backButton.setOnClickListener(new OrdersBackClickListener(this));
        searchEdit.setOnEditorActionListener(new OrdersSearchEditorActionListener(this));
    }

    /**
     * Serves the outer fragments list directly, so that list must be filled before setAdapter, as
     * initPager does.
     */
    public class FragPageAdapter extends FragmentPagerAdapter {

        public FragPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) fragments.get(i);
        }
    }

    private void initPager() {
        viewPager = (LazyViewPager) findViewById(R.id.order_pager);
        fragments = new ArrayList();
        fragments.add(OrdersFragment.newInstance("qb"));
        fragments.add(OrdersFragment.newInstance("dfk"));
        fragments.add(OrdersFragment.newInstance("dfh"));
        fragments.add(OrdersFragment.newInstance("dsh"));
        fragments.add(OrdersFragment.newInstance("dpj"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new FragPageAdapter(fragmentManager));
        // The launching intent must carry a "Bundle" extra, or getString fails on null. Flag "1"
        // opens index 4, the last tab; any other value, including a missing flag, opens index 0.
        Bundle args = getIntent().getBundleExtra("Bundle");
        String flag = args.getString("Flag");
        if (flag != null && "1".equals(flag)) {
            viewPager.setCurrentItem(4);
        } else {
            viewPager.setCurrentItem(0);
        }
        // The listener is attached after setCurrentItem, so it never sees the initial page
        // selection.
        viewPager.setOnPageChangeListener(new OrdersPageChangeListener(this));
    }

    /**
     * Gives each of the five tabs a fifth of the screen width and centers the cursor bitmap in
     * that slot by translating the image matrix. For example, a 1080 px screen and a 100 px bitmap
     * give a 216 px slot and an offset of (216 - 100) / 2 = 58. Both divisions are integer
     * divisions, and a bitmap wider than the slot gives a negative offset.
     */
    private void initCursor() {
        cursorImage = (ImageView) findViewById(R.id.order_cursor);

        Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.order_cursor);
        cursorWidth = cursorBitmap.getWidth();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        ViewGroup.LayoutParams cursorParams = cursorImage.getLayoutParams();
        cursorParams.width = screenWidth / 5;
        cursorImage.setLayoutParams(cursorParams);

        cursorOffset = (screenWidth / 5 - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursorImage.setImageMatrix(matrix);
    }

    /**
     * Sends delFlg "1", the same value the recycle screen sends when paging its list, but with no
     * paging fields.
     */
    final void loadAllOrders() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("delFlg", "1");
        activity.requestPost("https://shop.example/portal/MyOrderList.do", params, new OrdersToRecycleCallback(this));
    }

    /**
     * Filters only by the typed text, with empty orderStatus, appraise_flg and delFlg values. The
     * search screen sends these same keys, plus paging values, when it loads more.
     */
    final void searchOrders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderStatus", "");
        params.put("appraise_flg", "");
        params.put("delFlg", "");
        params.put("qryOrderName", searchEdit.getText().toString());
        activity.showDialog();
        activity.requestPost("https://shop.example/portal/MyOrderList.do", params, new OrdersToSearchCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_clear_img:
                // Clearing only empties the field; no request is sent.
                searchEdit.setText("");
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.order_list_layout);
        // initCursor runs first, so the cursor width and offset are set before the listeners
        // created in initViews and initPager can read them.
        initCursor();
        initViews();
        initPager();
    }

}
