/*
 * Scales a pager title between 0.85 and full size from its selection state and the scroll
 * progress. onEnter and onLeave interpolate linearly, so the incoming title grows while the
 * outgoing one shrinks.
 */
package com.solrino.module_main.ui.view.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title that is full size when selected and scaled down to 0.85 otherwise, growing and shrinking while the pager
 * scrolls.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example: enterPercent 0.5 gives 0.85 + 0.15 × 0.5 = 0.925. At 0 the title is MIN_SCALE,
        // and at 1 it is full size.
        setScale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.4 gives 1 − 0.15 × 0.4 = 0.94.
        setScale(1f - (1f - MIN_SCALE) * leavePercent);
    }

    /**
     * Both axes get the same factor, so the text keeps its proportions.
     */
    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
