/*
 * Shows a single-choice list in a RecyclerView, drawing most items as selectable text rows and
 * entries that match a fixed pattern as chips. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder wires text rows to
 * onItemClick and chips to onChipClick. Setting selectedValue rebinds every row, so the text row
 * equal to it shows as selected.
 */
package app.companysearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.setDefaultClickListener
import com.lanletra.recruiter.R

class ChoiceAdapter(
    private val context: Context,
    private val items: List<Any?>
) : RecyclerView.Adapter<ChoiceViewHolder>() {

    var onItemClick: ((Any?) -> Unit)? = null
    var onChipClick: ((Any?) -> Unit)? = null

    /**
     * Returns 1 when the item's toString matches the chip pattern and 0 otherwise;
     * onCreateViewHolder relies on exactly these two values.
     */
    override fun getItemViewType(position: Int): Int {
           // the "View N other cities" entry is shown as a chip
           return when (Regex("[View]{4}[ 0-9]{1,}[ other]{6}[ cities]{7}").containsMatchIn(items[position].toString())) {
            true -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return when (viewType) {
            1 -> ChipViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_choice_chip, parent, false))
            else -> {
                ChoiceTextViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_choice_text, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ChoiceTextViewHolder -> {
                with (holder) {
                    val textView = binding.root
                    textView.setText(item.toString())
                    textView.setContentDescription(item.toString())
                    textView.setOnClickListener { textView ->
                        adapter.onItemClick?.invoke(item)
                    }
                    // The comparison uses ==, so equal but distinct objects both show as selected;
                    // chip rows never show a selection.
                    textView.setSelected(adapter.selectedValue == item)
                }
            }
            is ChipViewHolder -> {
                with (holder) {
                    val chip = binding.root
                    chip.setText(item?.toString())
                    chip.setDefaultClickListener {
                        adapter.onChipClick?.invoke(item)
                    }
                }
            }
        }
    }

    var selectedValue: Any? = null
        /**
         * The JVM setter is renamed so that the explicit setSelectedValue below can exist without
         * a signature clash; both paths rebind all rows.
         */
        @JvmName("assignSelectedValue")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setSelectedValue(value: Any?) {
        selectedValue = value
    }

}
