/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * rating bar of in-app messages that the tree's copy of SDK code names; a plain RatingBar.
 */
package com.moengage.inapp.internal.widgets.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MoECustomRatingBar extends RatingBar {
    public MoECustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
