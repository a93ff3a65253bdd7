/*
 * A RecyclerView with no item animator, so list changes appear at once without add, remove, move
 * or change animations.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class JhRecyclerView(context: Context, attributeSet: AttributeSet?): RecyclerView(context, attributeSet, 0) {
    init {
        itemAnimator = null
    }
}
