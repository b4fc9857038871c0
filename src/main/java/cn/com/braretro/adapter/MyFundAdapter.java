/*
 * Lists the user's fund holdings with name, code, held volume and income, the last two formatted
 * by MoneyFormatter. Each row's chart button and detail area get listeners that call
 * showIncomeChart. That method opens the activity's progress dialog and posts the product code and
 * TaNo. MyFundChartCallback then closes the dialog and, on an accepted response, opens the detail
 * screen. The hosting BaseActivity supplies inflation, dialogs and networking.
 */
package cn.com.braretro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.MyFundInfo;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 宝宝理财我的基金列表
 */
public class MyFundAdapter extends BaseAdapter {
    private ArrayList items = null;
    /**
     * This is package-visible so the callback and click listeners can reach the hosting activity's
     * dialog, request and navigation methods.
     */
    BaseActivity activity;

    public MyFundAdapter(ArrayList items, BaseActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * 显示收益图表
     *
     * @param info
     */
    final void showIncomeChart(final MyFundInfo info) {
        // MyFundChartCallback dismisses this dialog on both success and failure.
        activity.showDialog();
        // The request carries just ProdCode and TaNo from the tapped record; the record itself
        // goes to the callback for the next screen.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ProdCode", info.getProdCode());
        params.put("TaNo", info.getTaNo());

        activity.requestPost("https://bank.example/portal/ShowIncomeChart.do", params, new MyFundChartCallback(this, info));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyFundViewHolder viewHolder = null;

        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.baobaofund_myfund_list_item, parent, false);
            viewHolder = new MyFundViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.myfuns_fund_name);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.myfuns_fund_code);
            viewHolder.volumeView = (TextView) convertView.findViewById(R.id.myfuns_fund_volum);
            viewHolder.incomeView = (TextView) convertView.findViewById(R.id.myfuns_fund_income);
            viewHolder.chartButton = (LinearLayout) convertView.findViewById(R.id.myfund_item_chart_btn);
            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.holding_myfund_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyFundViewHolder) convertView.getTag();
        }

        MyFundInfo info = (MyFundInfo) items.get(position);

        viewHolder.nameView.setText(info.getProdName());
        viewHolder.codeView.setText(info.getProdCode());
        // The (Object) cast makes the call resolve to a formatMoney overload that accepts Object.
        viewHolder.volumeView.setText(MoneyFormatter.formatMoney((Object) info.getFundvol()));
        viewHolder.incomeView.setText(MoneyFormatter.formatMoney((Object) info.getIncomeAmount()));

        // New listeners are attached on every bind, so a recycled row always acts on the record it
        // now shows, not the one it was created for.
        viewHolder.chartButton.setOnClickListener(new MyFundChartClickListener(this, info));
        // The detail area also calls showIncomeChart, so tapping either part of the row sends the
        // same request.
        viewHolder.detailLayout.setOnClickListener(new MyFundDetailClickListener(this, info));

        return convertView;
    }
}
