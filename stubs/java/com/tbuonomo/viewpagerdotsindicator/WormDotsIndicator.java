/*
 * Stand-in for dotsindicator (com.tbuonomo.viewpagerdotsindicator), which the Maven registry does
 * not serve: a plain layout that is linked to its pager (draws no dots).
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends FrameLayout {
    private ViewPager2 viewPager2;

    public WormDotsIndicator(Context context) {
        super(context);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }
}
