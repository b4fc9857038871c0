package cn.com.braretro.view;

/**
 * 标签点击监听（同OnTagClickListener）
 */
public interface TagClickListener extends OnTagClickListener {
}
