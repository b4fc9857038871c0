/*
 * Callback interface with one method, onLoadMoring, which takes no arguments and returns nothing.
 */
package cn.com.braretro.util;

public interface LoadMoreListener {
    void onLoadMoring();
}
