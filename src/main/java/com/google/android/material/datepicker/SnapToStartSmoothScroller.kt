package com.google.android.material.datepicker

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The smooth scroller the applicants list scrolls a row into view with, under the scrambled name
 * it calls: kind 1 brings the row to the top of the list (SNAP_TO_START); other kinds scroll as
 * LinearSmoothScroller does.
 */
class SnapToStartSmoothScroller(context: Context, private val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int =
        if (kind == 1) SNAP_TO_START else super.getVerticalSnapPreference()
}
