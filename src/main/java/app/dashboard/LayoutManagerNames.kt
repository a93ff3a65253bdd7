package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager

// LinearLayoutManager's members under the compiled names the dashboard lists call them by.

/** getItemCount(). */
internal fun LinearLayoutManager.Q(): Int = itemCount

/** findFirstVisibleItemPosition(). */
internal fun LinearLayoutManager.X0(): Int = findFirstVisibleItemPosition()

/** findLastVisibleItemPosition(). */
internal fun LinearLayoutManager.b1(): Int = findLastVisibleItemPosition()
