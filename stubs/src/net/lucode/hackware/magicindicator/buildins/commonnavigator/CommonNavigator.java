// Stand-in for MagicIndicator (not served by the registry): a scrollable row of titles with an indicator under the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scroll;
    private final FrameLayout strip;
    private final LinearLayout titles;
    private IPagerIndicator indicator;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
        scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        strip = new FrameLayout(context);
        scroll.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titles = new LinearLayout(context);
    }

    /** Builds the title row and the indicator from the adapter. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unlike MagicIndicator, which watches the adapter for data changes, this stub builds the
        // title row once per call and never rebuilds it on its own.
        strip.removeAllViews();
        titles.removeAllViews();
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        strip.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        a(selected);
    }

    /** Selects a position: updates every title and moves the indicator there. */
    public void a(int position) {
        int count = titles.getChildCount();
        selected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        placeIndicator(position, 0);
        if (position >= 0 && position < count) {
            View title = titles.getChildAt(position);
            scroll.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scroll.getWidth() / 2, 0);
        }
    }

    private void placeIndicator(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        int count = titles.getChildCount();
        if (indicator == null || position < 0 || position >= count || titles.getWidth() == 0) return;
        View from = titles.getChildAt(position);
        View to = titles.getChildAt(Math.min(position + 1, count - 1));
        indicator.onPositionChanged(from.getLeft(), from.getRight(), to.getLeft(), to.getRight(), offset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeIndicator(scrollPosition, scrollOffset);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.getChildCount();
        // Always passes leftToRight as true, while MagicIndicator works out the real scroll
        // direction.
        if (position + 1 < count) {
            ((IPagerTitleView) titles.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titles.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
        placeIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    /**
     * Unlike MagicIndicator's CommonNavigator, which passes the state on to its titles and
     * indicator, this stub drops it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // Selection and scrolling already drive everything; the state itself changes nothing here.
    }
}
