package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get

/** The child at [index]; throws IndexOutOfBoundsException when there is none (androidx.core's get). */
fun ViewGroup.getChildOrThrow(index: Int): View = this[index]
