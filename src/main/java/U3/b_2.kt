package U3

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil.ItemCallback as the compiled-form code subclasses it: b is areContentsTheSame and d is
 * areItemsTheSame.
 */
@Suppress("ClassName")
abstract class b_2<T : Any> : DiffUtil.ItemCallback<T>() {
    abstract fun b(oldItem: T, newItem: T): Boolean

    abstract fun d(oldItem: T, newItem: T): Boolean

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = d(oldItem, newItem)
}
