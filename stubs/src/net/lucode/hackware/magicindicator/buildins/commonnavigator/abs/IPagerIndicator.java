// Stand-in for MagicIndicator (not served by the registry): a view drawn under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    /**
     * Bounds (x in navigator coordinates) of the title at the current page (left0, right0) and of the next one
     * (left1, right1); offset 0..1 is how far the pager has moved towards the next page.
     */
    void onPositionChanged(int left0, int right0, int left1, int right1, float offset);
}
