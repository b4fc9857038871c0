/*
 * Posts a message with what 3 and the row position in arg1 to the adapter's handler when a bonus
 * row's remove button is tapped.
 */
package cn.com.braretro.adapter;

import android.os.Message;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final BonusListAdapter2 adapter;
    private final int position;

    ConfirmClickListener(BonusListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
