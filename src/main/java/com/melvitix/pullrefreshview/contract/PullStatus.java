/*
 * Reports whether the control is fully hidden and whether its gesture fired.
 */
package com.melvitix.pullrefreshview.contract;

public interface PullStatus {

    /**
     * 控件是否完全隐藏
     */
    boolean isFinished();

    /**
     * 手势动作是否被触发
     */
    boolean isTriggered();

}
