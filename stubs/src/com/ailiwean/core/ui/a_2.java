// Stand-in for the QR scanner library (not served by the registry): there is no camera, the "scanned" text is the system property scanner.text.
package com.ailiwean.core.ui;

import android.content.Context;

import com.ailiwean.core.d;

public class a_2 {
    private boolean flag;

    public static a_2 a(Context context) {
        return new a_2();
    }

    /** Stores the scanner flag (no effect without a camera). */
    public a_2 a(boolean flag) {
        this.flag = flag;
        return this;
    }

    /** Hands back scanner.text; when it is unset or empty nothing is handed back, like a cancelled scan. */
    public void forResult(d callback) {
        String text = System.getProperty("scanner.text");
        if (text != null && !text.isEmpty()) {
            callback.a(text);
        }
    }
}
