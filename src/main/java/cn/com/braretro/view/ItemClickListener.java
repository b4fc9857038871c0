package cn.com.braretro.view;

/**
 * 条目点击监听（同OnFlipItemClickListener）
 */
public interface ItemClickListener extends OnFlipItemClickListener {
}
