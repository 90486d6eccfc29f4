package com.vcom.lib_widget.expandabletextview;

import android.content.Context;

/**
 * Unit conversion helpers.
 */
public class DisplayUtil {

    /** Converts dp to whole pixels for the context's screen density, rounding to nearest. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
