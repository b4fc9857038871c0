/*
 * Forwards a row tap in the type popup's list to the popup's listener, passing the row position.
 */
package cn.com.lordavio.market.fragment;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {

        final TypePopupWindow popup;

        PopupItemClickListener(TypePopupWindow popup) {
            this.popup = popup;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // listener is set only through setListener, so it must be set before any row is
            // tapped.
            popup.listener.OnItemClickListener(position);
        }
    }
