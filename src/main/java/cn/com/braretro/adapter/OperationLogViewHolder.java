package cn.com.braretro.adapter;

import android.widget.TextView;

/**
 * 操作日志查看ViewHolder
 */
class OperationLogViewHolder {
    /**
     * 日志时间
     */
    TextView timeView;
    /**
     * 日志名称
     */
    TextView nameView;
    /**
     * 日志状态
     */
    TextView stateView;
}
