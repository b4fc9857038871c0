/*
 * Caches a PhoneOptionAdapter row's TextView so recycled rows skip findViewById.
 */
package cn.com.lordavio.ui.setting;

import android.widget.TextView;

class OptionViewHolder {
    TextView textView;
    final PhoneOptionAdapter adapter;

    OptionViewHolder(PhoneOptionAdapter adapter) {
        this.adapter = adapter;
    }
}
