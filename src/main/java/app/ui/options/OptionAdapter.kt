/*
 * Drives two option lists with one adapter class: job-metadata checkboxes whose checked entries
 * are kept in a hash set, and NPS reason rows supplied through a list differ, with a set of
 * selected reasons. Each constructor fixes kind and fills the generic fields with that kind's
 * objects, and every override casts them back according to kind, so the fields must stay
 * consistent with kind. Row state is read from the sets on each bind. A selection change made
 * elsewhere therefore shows only after a rebind, such as the one notifyChanges triggers.
 */
package app.ui.options

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.companysearch.ChoiceCheckBoxViewHolder
import app.dashboard3.ComposeCallback
import app.dashboard3.NpsOptionViewHolder
import app.ui.clicks.ItemClickListener
import app.ui.text.setThrottledClickListener
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.nps.NpsOption
import com.lanletra.recruiter.data.entitiesv2.JdMetaData
import dashboard.jobs.MultiItemDiffCallback
import recycler.ItemListDiffer
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import recycler.ResponseManagerAdapter
import support.SizedContainer

// kind selects what this adapter shows: 0 player settings, 1 job metadata choices, 2 NPS options
class OptionAdapter : ResponseManagerAdapter {
    val kind: Int
    /**
     * Kind 2 sets this to the differ that holds its rows. getItemCount and onBindViewHolder read
     * it for every kind other than 1.
     */
    var host: Any? = null
    /**
     * Both constructors store the Context here, and onCreateViewHolder casts it back to inflate
     * rows.
     */
    val unlockViewModel: Any?
    val events: Any?
    var items: Any?

    constructor(context: Context, list: List<JdMetaData>) : super() {
        kind = 1
        this.unlockViewModel = context
        this.events = list
        // Starts with nothing checked. The list in events is only read by this class.
        this.items = HashSet<Any?>()
    }

    constructor(context: Context) : super() {
        kind = 2
        this.unlockViewModel = context
        // Kind 2 starts with no reasons selected.
        this.events = HashSet<Any?>()
        this.items = SizedContainer(20)
        this.host = ItemListDiffer(this, MultiItemDiffCallback(8))
    }

    /** Kind 1's checked entries (the job-metadata rows shown ticked); the set kept in items. */
    var selected: HashSet<*>
        get() = items as HashSet<*>
        set(value) {
            items = value
        }

    /** Kind 2's selected NPS reasons: the set kept in events. */
    @Suppress("UNCHECKED_CAST")
    val selectedOptions: HashSet<NpsOption>
        get() = events as HashSet<NpsOption>

    /** Kind 2: told the selected set after each tap on a reason (the NPS dialog sets it). */
    var onSelectionChanged: (HashSet<NpsOption>) -> Unit = {}

    /** Kind 2's list of NPS options (the differ kept in host). */
    val differ: ItemListDiffer
        get() = host as ItemListDiffer

    /** Rebinds every row, after the screen replaced the checked set. */
    fun notifyChanges() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        when (kind) {
            1 -> return (events as List<*>).size
            else -> return (host as ItemListDiffer).currentList.size
        }
    }

    /**
     * Every kind falls through to the default id, so no id is derived from the items.
     */
    override fun getItemId(position: Int): Long {
        when (kind) {
            else -> return super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (kind) {
            1 -> {
                val choiceHolder = holder as ChoiceCheckBoxViewHolder
                val data = (events as List<*>)[position] as JdMetaData
                val binding = choiceHolder.binding
                val adapter = choiceHolder.adapter
                // The checked state comes from the holder's adapter set. For example, an entry in
                // the set binds as ticked and any other entry binds as unticked.
                binding.mainView.setChecked((adapter.items as HashSet<*>).contains(data))
                val label = data.label
                val checkBox = binding.mainView
                checkBox.setText(label)
                // The listener is set again on every bind, so a recycled row acts on the item now
                // at its position, not the one it showed before.
                checkBox.setOnClickListener(ItemClickListener(6, adapter, data))
            }
            else -> {
                val npsHolder = holder as NpsOptionViewHolder
                val option = (host as ItemListDiffer).currentList[position] as NpsOption
                val binding = npsHolder.binding
                binding.mainView.setText(option.optionLabel)
                val textView = binding.mainView
                val adapter = npsHolder.adapter
                // Each bind replaces the listener with one that wraps a ComposeCallback for the
                // option now shown, passing 500 ms as the throttle interval.
                textView.setThrottledClickListener(500L) { ComposeCallback(adapter, option, npsHolder, 0)(it) }
                // The icon follows membership in the selected set and changes only when the row is
                // bound again.
                val selected = (adapter.events as HashSet<*>).contains(option)
                if (selected) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nps_option_selected, 0, 0, 0)
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nps_option_unselected, 0, 0, 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // viewType is ignored: every row in one adapter uses the same layout, chosen by kind.
        when (kind) {
            1 -> return ChoiceCheckBoxViewHolder(
                this,
                LayoutInflater.from(unlockViewModel as Context).inflate(R.layout.item_choice_checkbox, parent, false)
            )
            else -> return NpsOptionViewHolder(
                this,
                LayoutInflater.from(unlockViewModel as Context).inflate(R.layout.item_nps_option, parent, false)
            )
        }
    }
}
