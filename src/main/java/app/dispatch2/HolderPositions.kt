package app.dispatch2

import androidx.recyclerview.widget.RecyclerView

// RecyclerView.ViewHolder's position getter under the short names R8 gave it, as the merged
// callbacks of this package call it on their row holders.

/** The holder's position in the adapter that bound it. */
internal fun RecyclerView.ViewHolder.b(): Int = bindingAdapterPosition

/** The holder's position in the adapter that bound it (the same getter under its other name). */
internal fun RecyclerView.ViewHolder.c(): Int = bindingAdapterPosition
