/*
 * Holds a notice row's TextView so NoticeAdapter.getView can rebind a recycled row without looking
 * the view up again.
 */
package cn.com.lordavio.ui.setting;

import android.widget.TextView;

class NoticeViewHolder
{
    TextView textView;
    final NoticeAdapter adapter;

    NoticeViewHolder( NoticeAdapter noticeAdapter )
    {
        this.adapter = noticeAdapter;
    }
}
