/*
 * Shows the loan menu. A banner a fifth of the screen tall sits above a list built from
 * MenuData.loanItems through MapListAdapter, and tapping a row opens a screen chosen by the row's
 * position.
 */
package cn.com.lordavio.ui.salaryloan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.loan.LoanApplyRecordActivity;

import java.util.ArrayList;

public class SchoolMenuListActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    private ImageView bannerImage;
    
    private int screenHeight;
    
    private ListView menuList; // 菜单组件
    
    private ArrayList menuItems; // 菜单数据
    
    private MapListAdapter menuAdapter; // 菜单适配器
    
    /**
     * 初始化页面及变量
     */
    private void initViews()
    {
        // 初始化菜单数据及适配器
        menuItems = (new MenuData()).loanItems();
        // The order of loanItems must match the positions handled in onItemClick, since rows are
        // matched by index, not by content.
        menuAdapter = new MapListAdapter(this, menuItems);
        
        // 设置菜单适配器数据
        menuList = (ListView) findViewById(R.id.list_left_menu);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(this);
        
        bannerImage = (ImageView) findViewById(R.id.banner_image);
        screenHeight = DeviceInfo.getScreenHeight(this);
        ViewGroup.LayoutParams lp = bannerImage.getLayoutParams();
        // Integer division: a 1280-pixel screen gives a 256-pixel banner.
        lp.height = screenHeight / 5;
        bannerImage.setLayoutParams(lp);
        bannerImage.setImageResource(R.drawable.fxdk);
    }
    
    /**
     * 页面初始化函数<br>
     * 创建页面布局<br>
     * 设置标题并初始化页面内容<br>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_menu);
        initHeader(this);
        showTitle("风行贷");
        
        // initViews runs after setContentView because it looks up list_left_menu and banner_image
        // in that layout.
        initViews();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Rows past position 2 are ignored, so a longer menu list needs a new case here.
        switch (position) {
            case 0:
                startForwardIntent(SalaryLoanMainActivity.class);
                break;
            case 1:
                startForwardIntent(LoanApplyRecordActivity.class);
                break;
            case 2:
                startForwardIntent(CreditApply_MainActivity.class);
                break;
            default:
                break;
        }
    }
    
}
