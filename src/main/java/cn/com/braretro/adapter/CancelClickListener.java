/*
 * Posts a message with what 2 and the row position in arg1 to the adapter's handler when a bonus
 * row's edit button is tapped.
 */
package cn.com.braretro.adapter;

import android.os.Message;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BonusListAdapter2 adapter;
    private final int position;

    CancelClickListener(BonusListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
