/*
 * Moves the tab cursor image and recolors tab labels when OrdersActivity's pager selects a page.
 * The constructor precomputes pixel offsets for each tab from the activity's cursorOffset and
 * cursorWidth, so those must be set before this listener is created. onPageSelected builds a
 * TranslateAnimation from the previous tab, read from currentTab, to the new one. It then writes
 * the new position back into currentTab, which the next call reads.
 */
package cn.com.lordavio.ui.mall;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.com.braretro.view.PageChangeListener;

/**
 * OrdersActivity 页面切换监听器。
 */
public class OrdersPageChangeListener implements PageChangeListener {

    /**
     * Source of layout measures, tab label views, colors and the cursor image. It also holds the
     * currentTab index, which this listener both reads and updates.
     */
    final OrdersActivity activity;

    /**
     * Offsets of tabs 1 to 5, where offsetN is N times the width of one tab step.
     */
    int offsetOne, offsetTwo, offsetThree, offsetFour, offsetFive;

    public OrdersPageChangeListener(OrdersActivity activity) {
        this.activity = activity;
        // One tab step is the cursor width plus its margin on both sides; for example,
        // cursorOffset 20 and cursorWidth 60 give 100.
        offsetOne = activity.cursorOffset * 2 + activity.cursorWidth;// 页卡1 -> 页卡2 偏移量
        offsetTwo = offsetOne * 2;// 页卡1 -> 页卡3 偏移量
        // The remaining tabs scale the same way: with a step of 100, tabs 3, 4 and 5 sit at 300,
        // 400 and 500.
        offsetThree = offsetOne * 3;
        offsetFour = offsetOne * 4;
        offsetFive = offsetOne * 5;
    }

    /**
     * Scroll state is not used; only the final selection moves the cursor.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Intermediate scroll progress is ignored, so the cursor does not follow a finger drag and
     * only moves once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Chosen by the switch from the pair of previous tab and new position. TranslateAnimation
        // takes fromX, toX, fromY and toY, so only the x axis moves.
        Animation animation = null;

        // Each case builds the move from the previous tab's offset to this tab's offset. It also
        // gives this tab's label selectedColor and sets the other labels to normalColor.
        switch (position) {
            // 页卡全部。
            case 0:

                // Moving back to tab 0 ends at x 0; for example, coming from tab 2 with a step of
                // 100, the cursor slides from 200 to 0.
                if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(offsetOne, 0, 0, 0);
                } else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(offsetTwo, 0, 0, 0);
                } else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(offsetThree, 0, 0, 0);
                } else if (activity.currentTab == 4) {
                    animation = new TranslateAnimation(offsetFour, 0, 0, 0);
                } else if (activity.currentTab == 5) {
                    animation = new TranslateAnimation(offsetFive, 0, 0, 0);
                }
                activity.tabAll.setTextColor(activity.selectedColor);
                activity.tabPendingPay.setTextColor(activity.normalColor);
                activity.tabPendingShip.setTextColor(activity.normalColor);
                activity.tabPendingReceive.setTextColor(activity.normalColor);
                activity.tabPendingReview.setTextColor(activity.normalColor);
                break;

            // 页卡待付款。
            case 1:

                // Leaving tab 0 starts from cursorOffset rather than 0; for example, going to tab
                // 1 with cursorOffset 20 and a step of 100, the cursor slides from 20 to 100.
                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.cursorOffset, offsetOne, 0, 0);
                } else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(offsetTwo, offsetOne, 0, 0);
                } else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(offsetThree, offsetOne, 0, 0);
                } else if (activity.currentTab == 4) {
                    animation = new TranslateAnimation(offsetFour, offsetOne, 0, 0);
                } else if (activity.currentTab == 5) {
                    animation = new TranslateAnimation(offsetFive, offsetOne, 0, 0);
                }
                activity.tabPendingPay.setTextColor(activity.selectedColor);
                activity.tabAll.setTextColor(activity.normalColor);
                activity.tabPendingShip.setTextColor(activity.normalColor);
                activity.tabPendingReceive.setTextColor(activity.normalColor);
                activity.tabPendingReview.setTextColor(activity.normalColor);
                break;

            // 页卡待发货。
            case 2:

                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.cursorOffset, offsetTwo, 0, 0);
                } else if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(offsetOne, offsetTwo, 0, 0);
                } else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(offsetThree, offsetTwo, 0, 0);
                } else if (activity.currentTab == 4) {
                    animation = new TranslateAnimation(offsetFour, offsetTwo, 0, 0);
                } else if (activity.currentTab == 5) {
                    animation = new TranslateAnimation(offsetFive, offsetTwo, 0, 0);
                }
                activity.tabPendingShip.setTextColor(activity.selectedColor);
                activity.tabAll.setTextColor(activity.normalColor);
                activity.tabPendingPay.setTextColor(activity.normalColor);
                activity.tabPendingReceive.setTextColor(activity.normalColor);
                activity.tabPendingReview.setTextColor(activity.normalColor);
                break;

            // 页卡待收货。
            case 3:

                // Moves toward a lower tab run backwards; for example, going from tab 4 to tab 3
                // with a step of 100 slides from 400 to 300.
                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.cursorOffset, offsetThree, 0, 0);
                } else if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(offsetOne, offsetThree, 0, 0);
                } else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(offsetTwo, offsetThree, 0, 0);
                } else if (activity.currentTab == 4) {
                    animation = new TranslateAnimation(offsetFour, offsetThree, 0, 0);
                } else if (activity.currentTab == 5) {
                    animation = new TranslateAnimation(offsetFive, offsetThree, 0, 0);
                }
                activity.tabPendingReceive.setTextColor(activity.selectedColor);
                activity.tabAll.setTextColor(activity.normalColor);
                activity.tabPendingPay.setTextColor(activity.normalColor);
                activity.tabPendingShip.setTextColor(activity.normalColor);
                activity.tabPendingReview.setTextColor(activity.normalColor);
                break;

            // 页卡待评论。
            case 4:

                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.cursorOffset, offsetFour, 0, 0);
                } else if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(offsetOne, offsetFour, 0, 0);
                } else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(offsetTwo, offsetFour, 0, 0);
                } else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(offsetThree, offsetFour, 0, 0);
                } else if (activity.currentTab == 5) {
                    animation = new TranslateAnimation(offsetFive, offsetFour, 0, 0);
                }
                activity.tabPendingReview.setTextColor(activity.selectedColor);
                activity.tabAll.setTextColor(activity.normalColor);
                activity.tabPendingPay.setTextColor(activity.normalColor);
                activity.tabPendingShip.setTextColor(activity.normalColor);
                activity.tabPendingReceive.setTextColor(activity.normalColor);
                break;

            // Tab 5 builds its move like the others but sets every listed label to normalColor; no
            // label gets selectedColor in this case.
            case 5:
                if (activity.currentTab == 0) {
                    animation = new TranslateAnimation(activity.cursorOffset, offsetFive, 0, 0);
                } else if (activity.currentTab == 1) {
                    animation = new TranslateAnimation(offsetOne, offsetFive, 0, 0);
                } else if (activity.currentTab == 2) {
                    animation = new TranslateAnimation(offsetTwo, offsetFive, 0, 0);
                } else if (activity.currentTab == 3) {
                    animation = new TranslateAnimation(offsetThree, offsetFive, 0, 0);
                } else if (activity.currentTab == 4) {
                    animation = new TranslateAnimation(offsetFour, offsetFive, 0, 0);
                }
                activity.tabAll.setTextColor(activity.normalColor);
                activity.tabPendingPay.setTextColor(activity.normalColor);
                activity.tabPendingShip.setTextColor(activity.normalColor);
                activity.tabPendingReceive.setTextColor(activity.normalColor);
                activity.tabPendingReview.setTextColor(activity.normalColor);
                break;

        }

        // currentTab is overwritten only after the switch has read the old value, so anything
        // reading it from here on sees the new tab.
        activity.currentTab = position;
        animation.setFillAfter(true);// True:图片停在动画结束位置。
        // Each move takes 300 ms, whatever the distance between the tabs.
        animation.setDuration(300);
        activity.cursorImage.startAnimation(animation);

    }

}
