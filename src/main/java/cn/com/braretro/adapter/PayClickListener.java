/*
 * Posts a message with what 1 and the row position in arg1 to the adapter's handler when a bonus
 * row's add button is tapped.
 */
package cn.com.braretro.adapter;

import android.os.Message;
import android.view.View;

class PayClickListener implements View.OnClickListener {
    final BonusListAdapter2 adapter;
    private final int position;

    PayClickListener(BonusListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
