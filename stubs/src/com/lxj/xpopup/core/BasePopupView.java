// Stand-in for XPopup (not served by the registry): a full-screen layer added to the activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Where the content sits; subclasses change it. */
    int gravity = Gravity.CENTER;
    private int maxWidth;
    private FrameLayout content;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout inflated into the content container on first show; 0 = none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Hook run once, right after the impl layout is inflated. */
    protected void b() {
    }

    public BasePopupView h() {
        return this;
    }

    /** Inflates the content on first call and adds this view on top of the activity's content. */
    public void show(boolean shadow, boolean dismissOutside, int maxWidth) {
        this.maxWidth = maxWidth;
        if (content == null) {
            content = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    int max = BasePopupView.this.maxWidth;
                    if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                        widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthSpec));
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            // Taps on the content must not reach the dismissing background.
            content.setClickable(true);
            int width = gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            addView(content, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            }
            b();
        }
        setBackgroundColor(shadow ? 0x80000000 : 0);
        setOnClickListener(dismissOutside ? v -> s() : null);
        setClickable(true);
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (getParent() == null && c instanceof Activity) {
            ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
            root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Dismisses the popup. */
    public void s() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
