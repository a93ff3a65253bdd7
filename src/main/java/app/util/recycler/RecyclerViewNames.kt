package app.util.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// RecyclerView's list members under the scrambled names the list screens call them by; each hands
// on to the real member.

/** LinearLayoutManager.findFirstVisibleItemPosition. */
fun LinearLayoutManager.X0(): Int = findFirstVisibleItemPosition()

/** LinearLayoutManager.findFirstCompletelyVisibleItemPosition. */
fun LinearLayoutManager.a1(): Int = findFirstCompletelyVisibleItemPosition()

/** LinearLayoutManager.findLastVisibleItemPosition. */
fun LinearLayoutManager.b1(): Int = findLastVisibleItemPosition()

/** LinearLayoutManager.findLastCompletelyVisibleItemPosition. */
fun LinearLayoutManager.c1(): Int = findLastCompletelyVisibleItemPosition()

/** LayoutManager.getItemCount. */
fun RecyclerView.LayoutManager.Q(): Int = itemCount

/** RecyclerView.findViewHolderForAdapterPosition. */
fun RecyclerView.I(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

/** ViewHolder.getBindingAdapterPosition. */
fun RecyclerView.ViewHolder.c(): Int = bindingAdapterPosition
