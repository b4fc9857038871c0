/*
 * Opens MessageWebActivity for a tapped row of NewListActivity's market list, passing the item's
 * web URL and a fixed title in a nested Bundle.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.MessageInfo;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final NewListActivity owner;

    MessageItemClickListener(NewListActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes marketList directly, so the list must stay in step with the rows the
        // adapter shows.
        MessageInfo messageInfo = (MessageInfo) owner.marketList
                .get(position);
        String url = messageInfo.getWebUrl();
        Intent intent = new Intent(owner, MessageWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "消息详情");
        // The Bundle is stored under the extra key "Bundle", so the receiver must read that extra
        // instead of using getExtras directly.
        intent.putExtra("Bundle", bundle);
        owner.startActivity(intent);
    }
}
