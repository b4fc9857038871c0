/*
 * Runnable posted once per animation frame to advance FlingLayout's settle animation by one step.
 */
package com.melvitix.pullrefreshview.layout;

/**
 * FlingLayout回弹动画的逐帧任务
 */
class FlingSettleTask implements Runnable {
    final FlingLayout layout;

    FlingSettleTask(FlingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.settleStep();
    }
}
