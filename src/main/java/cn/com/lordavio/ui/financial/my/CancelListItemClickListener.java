/*
 * Opens the cancellation detail screen for the tapped row. The FinancialInfo at that position goes
 * into a bundle under "FinancialInfo", wrapped in the "bundle" extra, and the screen starts with
 * request code 101.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

class CancelListItemClickListener implements AdapterView.OnItemClickListener {
  final FinancialCancel_ListActivity activity;

  CancelListItemClickListener(FinancialCancel_ListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position indexes financialInfos directly, which matches because the adapter is built
    // over that same list.
    FinancialInfo info = this.activity.financialInfos.get(position);
    Intent intent = new Intent(this.activity, FinancialCancel_DetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("FinancialInfo", info);
    intent.putExtra("bundle", bundle);
    this.activity.startActivityForResult(intent, 101);
    ActivityTransitionUtils.applyTransition(this.activity, 0, 0);
  }
}
