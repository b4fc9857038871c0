package cn.com.lordavio.ui.base;

/**
 * Marks a host activity that manages fragments for BaseFragment.
 */
public interface BaseMarker {
}
