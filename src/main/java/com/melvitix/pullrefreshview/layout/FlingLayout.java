/*
 * Lets content be dragged past its top or bottom edge by scrolling this layout itself, which
 * reveals the header above or the footer below. Touch handling decides when a drag starts and
 * moves the layout by half the finger's distance. On release, a Scroller animates to the header or
 * footer height or back to zero, one frame per FlingSettleTask run. The side being shown gets each
 * offset, and both sides are told when the motion stops. scrollBack collapses the layout from
 * elsewhere in the package.
 */
package com.melvitix.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.melvitix.pullrefreshview.contract.PullFooter;
import com.melvitix.pullrefreshview.contract.PullHeader;

/**
 * 可拖动的布局：内容滚到顶部时可下拉（露出PullHeader），滚到底部时可上拉（露出PullFooter）。
 * 拖动中回调onFling，松手后回弹到头部/底部控件的高度处（refreshType 2）或原位（refreshType 1），
 * 停止时回调onFlingStopped。偏移即本布局的scrollY，下拉为负，上拉为正。
 */
public class FlingLayout extends FrameLayout {

    /**
     * The first child that is neither header nor footer; it decides whether there is more content
     * to scroll before a pull may start.
     */
    protected View contentView;
    protected PullHeader header;
    protected PullFooter footer;
    private Scroller scroller;
    private int touchSlop;
    private float downY, lastY;
    private boolean dragging;
    /**
     * The type saved by startScrollTo and reported to onFlingStopped when the animation ends.
     */
    private int stopType;
    /**
     * A single shared task, so removeCallbacks can cancel a pending frame before a new animation
     * posts its own.
     */
    private Runnable settleTask = new FlingSettleTask(this);

    public FlingLayout(Context context) {
        this(context, null);
    }

    public FlingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are matched by type, so their order does not matter; only the first plain
            // child becomes the content.
            if (child instanceof PullHeader) {
                header = (PullHeader) child;
            } else if (child instanceof PullFooter) {
                footer = (PullFooter) child;
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        // 头部放在内容上方，底部放在内容下方
        if (header != null) {
            View view = (View) header;
            // The header occupies y from minus its height up to 0, so it shows only while scrollY
            // is negative. The footer starts at the bottom edge and shows when scrollY is
            // positive. Example: a 120 px header spans -120 to 0.
            view.layout(0, -view.getMeasuredHeight(), right - left, 0);
        }
        if (footer != null) {
            View view = (View) footer;
            view.layout(0, height, right - left, height + view.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        // Pulling down needs a header, plus content that cannot scroll further up, or no content
        // at all.
        return header != null && (contentView == null || !contentView.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return footer != null && (contentView == null || !contentView.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(y);
                break;
            default:
                break;
        }
        // Returning true once dragging starts takes the gesture from the child, and later moves
        // arrive in onTouchEvent.
        return dragging;
    }

    /**
     * 移动超过touchSlop且方向上可拖动时开始拖动
     */
    private void startDragIfNeeded(float y) {
        float dy = y - downY;
        // The getScrollY() != 0 check lets a drag start in either direction while the layout is
        // already pulled out, for example pushing a visible header back up.
        if (!dragging && Math.abs(dy) > touchSlop
                && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()) || getScrollY() != 0)) {
            dragging = true;
            lastY = y;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(y);
                if (dragging) {
                    // 拖动阻尼：位移为手指移动的一半
                    int offset = getScrollY() - (int) ((y - lastY) / 2);
                    if (header == null) {
                        offset = Math.max(0, offset);
                    }
                    if (footer == null) {
                        offset = Math.min(0, offset);
                    }
                    scrollTo(0, offset);
                    notifyFling(offset);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        // Returning true every time keeps the rest of a gesture that this view began handling.
        return true;
    }

    /**
     * 松手：超过头部/底部控件高度时停在其高度处，否则回到原位
     */
    private void release() {
        int offset = getScrollY();
        int target = 0;
        int type = 1;
        // Example: with a 100 px footer, releasing at 130 settles at 100 with type 2, and
        // releasing at 60 returns to 0 with type 1.
        if (offset > 0 && footer != null && offset >= footer.getFooterHeight()) {
            target = footer.getFooterHeight();
            type = 2;
        } else if (offset < 0 && header != null && -offset >= header.getHeaderHeight()) {
            target = -header.getHeaderHeight();
            type = 2;
        }
        startScrollTo(target, type);
    }

    /**
     * 回到原位
     */
    void scrollBack() {
        startScrollTo(0, 1);
    }

    private void startScrollTo(int target, int type) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        stopType = type;
        // Animates from the current scrollY to the target over 300 ms; the abort above drops any
        // animation still running.
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 300);
        removeCallbacks(settleTask);
        postOnAnimation(settleTask);
    }

    /**
     * 回弹动画的一帧，结束时回调onFlingStopped
     */
    void settleStep() {
        // Each step applies one frame and posts the next until the scroller finishes, then reports
        // the saved stopType once.
        if (scroller.computeScrollOffset()) {
            int offset = scroller.getCurrY();
            scrollTo(0, offset);
            notifyFling(offset);
            if (scroller.isFinished()) {
                notifyStopped(stopType, offset);
            } else {
                postOnAnimation(settleTask);
            }
        }
    }

    private void notifyFling(int offset) {
        // Only the side being shown receives onFling, and an offset of 0 notifies neither side.
        if (offset < 0 && header != null) {
            header.onFling(this, offset);
        } else if (offset > 0 && footer != null) {
            footer.onFling(this, offset);
        }
    }

    private void notifyStopped(int type, int offset) {
        // Both views receive onFlingStopped, whichever side moved.
        if (header != null) {
            header.onFlingStopped(this, type, offset);
        }
        if (footer != null) {
            footer.onFlingStopped(this, type, offset);
        }
    }
}
