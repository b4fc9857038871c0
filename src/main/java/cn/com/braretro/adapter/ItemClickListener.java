/*
 * On a click, sends a Message with what set to 4 and arg1 set to the row position to
 * BonusListAdapter2's handler, which decides what happens next.
 */
package cn.com.braretro.adapter;

import android.os.Message;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final BonusListAdapter2 host;

	private final int position;

	ItemClickListener(BonusListAdapter2 host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Message m = new Message();
		m.what = 4;
		m.arg1 = position;
		host.handler.sendMessage(m);
	}
}
