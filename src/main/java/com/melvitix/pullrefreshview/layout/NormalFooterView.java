/*
 * Default footer that inflates refresh_footer and redraws its child views for each state reported
 * by BaseFooterView. onStateChanged first resets every child to a base look, with the tip text and
 * arrow visible and opaque and the rest invisible, then applies the state. States 1 and 2 set the
 * tip text and turn the arrow to 0 or 180 degrees. State 3 starts the progress view's fade-in.
 * State 4 animates the done mark and hint in and hides the progress view and arrow.
 * getFooterHeight returns the view's measured height, which the base class compares drag offsets
 * against.
 */
package com.melvitix.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import cn.com.braretro.util.ViewAnimationUtils;

import com.melvitix.pullrefreshview.R;
import com.nineoldandroids.view.ViewHelper;

/**
 * 上拉加载更多控件的默认实现
 */
public class NormalFooterView extends BaseFooterView {

    TextView hintText, tipText;
    View arrowView, progressView, doneView;

    public NormalFooterView(Context context) {
        this(context, null);
    }

    public NormalFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 加载布局并获取子控件
     */
    private void initViews() {
        // Passing true attaches the inflated layout as children of this RelativeLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, true);
        tipText = (TextView) findViewById(R.id.refresh_close_text);
        hintText = (TextView) findViewById(R.id.refresh_hint_text);
        arrowView = findViewById(R.id.refresh_close_arrow);
        progressView = findViewById(R.id.refresh_close_progressbar);
        doneView = findViewById(R.id.refresh_close_done);
    }

    /**
     * 当上拉加载组件的显示状态改变时回调
     *
     * @param state 当前的状态
     */
    @Override
    protected void onStateChanged(int state) {
        // The reset runs on every change, so views hidden or faded by an earlier state, such as
        // the arrow in state 4, come back before the new state is drawn.
        doneView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        tipText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(tipText, 1.f);
        ViewHelper.setAlpha(arrowView, 1.f);
        switch (state) {
            case 1:
                tipText.setText("上拉加载更多");
                ViewAnimationUtils.rotate(arrowView, 0);
                break;
            case 2:
                tipText.setText("松开加载");
                ViewAnimationUtils.rotate(arrowView, 180);
                break;
            case 3: //正在加载
                tipText.setText("正在加载中");
                ViewAnimationUtils.fadeInWithDelay(progressView, 0.1F, 400L, 200L);
                ViewAnimationUtils.fadeIn(tipText);
                ViewAnimationUtils.fadeIn(arrowView);
                break;
            case 4: //加载完成
                ViewAnimationUtils.scaleXY(doneView, 0.3F, 1F, 500L, 50L, new OvershootInterpolator());
                ViewAnimationUtils.fadeInWithDelay(doneView, 0.1F, 300L, 150L);
                ViewAnimationUtils.fadeInWithDelay(hintText, 0.1F, 150L, 150L);
                ViewAnimationUtils.fadeOut(progressView, 50L, 0L);
                // Progress and arrow are also set invisible outright, besides the fade-out call,
                // so state 4 leaves neither shown.
                progressView.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public int getFooterHeight() {
        // Before layout, getHeight is 0, so any positive offset then counts as past the footer and
        // gives state 2.
        return getHeight();
    }

}
