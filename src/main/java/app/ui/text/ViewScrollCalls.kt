package app.ui.text

import android.view.View
import androidx.core.widget.NestedScrollView

/** Scrolls the given scroll view so this view shows (NestedScrollView.scrollToView, receiver first). */
fun View?.scrollToView(scrollView: NestedScrollView) = scrollView.scrollToView(this)
