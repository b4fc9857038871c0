/*
 * Shows the credit card application screen. onCreate sets the layout, header and title, then sizes
 * the banner to a fifth of the screen height and sets its image.
 */
package cn.com.lordavio.ui.salaryloan;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class CreditApply_MainActivity extends BaseActivity
{
    private ImageView bannerImage;
    
    private int screenHeight;
    
    private void initBanner()
    {
        bannerImage = (ImageView) findViewById(R.id.banner_image);
        screenHeight = DeviceInfo.getScreenHeight(this);
        ViewGroup.LayoutParams lp = bannerImage.getLayoutParams();
        // Integer division, so a 1920-pixel screen gives a 384-pixel banner and any remainder is
        // dropped.
        lp.height = screenHeight / 5;
        bannerImage.setLayoutParams(lp);
        bannerImage.setImageResource(R.drawable.gwt);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_lo);
        initHeader(this);
        showTitle("信用卡申请");
        initBanner();
    }
}
