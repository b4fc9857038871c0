/*
 * Passes the tapped row's position to the activity's requestDetail. This listener reads no row
 * data itself and leaves all detail handling to that method.
 */
package cn.com.lordavio.ui.financial.my;

import android.view.View;
import android.widget.AdapterView;

class MyQryItemClickListener implements AdapterView.OnItemClickListener {
  final FinancialMyQryActivity activity;

  MyQryItemClickListener(FinancialMyQryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.requestDetail(position);
  }
}
