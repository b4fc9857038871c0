/*
 * Caches the four text views and two clickable layouts of one fund row, so MyFundAdapter can
 * rebind recycled rows without repeated view lookups.
 */
package cn.com.braretro.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MyFundViewHolder {
    final MyFundAdapter adapter;
    TextView nameView;
    TextView codeView;
    TextView volumeView;
    TextView incomeView;
    LinearLayout detailLayout;
    LinearLayout chartButton;

    MyFundViewHolder(MyFundAdapter adapter) {
        this.adapter = adapter;
    }
}
