// Stand-in for MagicIndicator (hackware1993, not served): the mark under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The tab titles' bounds in the navigator, left to right. */
    void onPositionDataProvide(List<RectF> dataList);
}
