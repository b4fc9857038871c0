package com.melvitix.pullrefreshview.layout;

/**
 * FlingLayout拖动状态回调
 */
public interface FlingCallback {

    /**
     * 拖动中
     *
     * @param offset 当前偏移，下拉为负，上拉为正
     */
    public void onFling(FlingLayout flingLayout, int offset);

    /**
     * 拖动或回弹停止
     *
     * @param refreshType 2：松手后停在头部/底部控件的高度处；1：回到原位
     */
    public void onFlingStopped(FlingLayout flingLayout, int refreshType, int offset);
}
