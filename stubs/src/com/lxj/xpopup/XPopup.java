// Stand-in for XPopup (not served by the registry): a builder that shows a popup view over the current activity.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    /** Collects the popup options; a(popup) applies them and shows the popup. */
    public static class Builder {
        private boolean shadow = true;
        private boolean dismissOutside = true;
        private int maxWidth;

        public Builder(Context context) {
        }

        /** Dark translucent background behind the content. */
        public Builder e(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        /** Tapping outside the content dismisses the popup. */
        public Builder c(boolean dismissOutside) {
            this.dismissOutside = dismissOutside;
            return this;
        }

        /** Maximum width of the content in px (0 = no limit). */
        public Builder b(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public BasePopupView a(BasePopupView popup) {
            popup.show(shadow, dismissOutside, maxWidth);
            return popup;
        }
    }
}
