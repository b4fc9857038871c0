/*
 * Clears the footer view's loading flag, then, if the footer has a layout, animates that layout
 * back to offset zero.
 */
package com.melvitix.pullrefreshview.layout;

/**
 * 加载完成后结束加载状态并收起上拉加载控件
 */
class FooterResetTask implements Runnable {
    final BaseFooterView footerView;

    FooterResetTask(BaseFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public void run() {
        footerView.loading = false;
        if (footerView.refreshLayout != null) {
            footerView.refreshLayout.scrollBack();
        }
    }
}
