package app.ui.options

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.companysearch.ChoiceCheckBoxViewHolder
import app.dashboard3.ComposeCallback
import app.dashboard3.NpsOptionViewHolder
import app.player.PlayerBase
import app.ui.clicks.ItemClickListener
import app.ui.text.setThrottledClickListener
import com.lanletra.recruiter.data.entities.nps.NpsOption
import com.lanletra.recruiter.data.entitiesv2.JdMetaData
import com.lanletra.recruiter.utils.ChoiceCheckBox
import dashboard.jobs.MultiItemDiffCallback
import recycler.ItemLayoutParams
import recycler.ItemListDiffer
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import recycler.ResponseManagerAdapter
import support.SizedContainer

// kind selects what this adapter shows: 0 player settings, 1 job metadata choices, 2 NPS options
class OptionAdapter : ResponseManagerAdapter {
    /**
     * kind is fixed by the chosen constructor and every override switches on it, so the untyped
     * fields hold different types per kind and are cast to match.
     */
    val kind: Int
    var host: Any? = null
    val unlockViewModel: Any?
    val events: Any?
    var items: Any?

    constructor(context: Context, list: List<JdMetaData>) : super() {
        // In kind 1, unlockViewModel is the Context used for inflating, events holds the rows, and
        // items is the set of checked entries.
        kind = 1
        this.unlockViewModel = context
        this.events = list
        this.items = HashSet<Any?>()
    }

    constructor(context: Context) : super() {
        // In kind 2, events is the set of selected options, and rows come from the differ stored
        // in host, so the count and binding read its currentList.
        kind = 2
        this.unlockViewModel = context
        this.events = HashSet<Any?>()
        this.items = SizedContainer(20)
        this.host = ItemListDiffer(this, MultiItemDiffCallback(8))
    }

    constructor(controls: PlayerControls, labels: Array<String>, icons: Array<Drawable?>) : super() {
        // In kind 0, labels set the row count. Sub labels start as all null, so each one stays
        // hidden until a string is stored at its index. icons needs at least labels.size entries,
        // because binding indexes it by position.
        kind = 0
        this.host = controls
        this.unlockViewModel = labels
        this.events = arrayOfNulls<String>(labels.size)
        this.items = icons
    }

    override fun getItemCount(): Int {
        when (kind) {
            0 -> return (unlockViewModel as Array<*>).size
            1 -> return (events as List<*>).size
            else -> return (host as ItemListDiffer).currentList.size
        }
    }

    override fun getItemId(position: Int): Long {
        when (kind) {
            // Kind 0 rows form a fixed array, so the position itself serves as a stable id.
            0 -> return position.toLong()
            else -> return super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val settingHolder = holder as SettingViewHolder
                val visible = isSettingAvailable(position)
                val itemView = settingHolder.itemView
                if (visible) {
                    // Unavailable settings keep their row but get a zero-size layout, so positions
                    // still line up with the label array; -1 and -2 mean match parent width and
                    // wrap content height.
                    itemView.layoutParams = ItemLayoutParams(-1, -2)
                } else {
                    itemView.layoutParams = ItemLayoutParams(0, 0)
                }
                val label = (unlockViewModel as Array<String>)[position]
                settingHolder.label.text = label
                val subText = (events as Array<String?>)[position]
                val subLabel = settingHolder.subLabel
                if (subText == null) {
                    subLabel.visibility = View.GONE
                } else {
                    subLabel.text = subText
                }
                val drawable = (items as Array<Drawable?>)[position]
                val icon = settingHolder.icon
                if (drawable == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageDrawable(drawable)
                }
            }
            1 -> {
                val choiceHolder = holder as ChoiceCheckBoxViewHolder
                val data = (events as List<*>)[position] as JdMetaData
                val binding = choiceHolder.binding
                val adapter = choiceHolder.adapter
                (binding.mainView as ChoiceCheckBox).setChecked((adapter.items as HashSet<*>).contains(data))
                val label = data.label
                val checkBox = binding.mainView as ChoiceCheckBox
                checkBox.setText(label)
                checkBox.setOnClickListener(ItemClickListener(6, adapter, data))
            }
            else -> {
                val npsHolder = holder as NpsOptionViewHolder
                val option = (host as ItemListDiffer).currentList[position] as NpsOption
                val binding = npsHolder.binding
                (binding.mainView as TextView).setText(option.optionLabel)
                val textView = binding.mainView as TextView
                val adapter = npsHolder.adapter
                // Clicks on an option go through a 500 ms throttle before reaching the callback.
                textView.setThrottledClickListener(500L, ComposeCallback(adapter, option, npsHolder, 0))
                // The leading icon reflects whether the option is in the adapter's events set.
                val selected = (adapter.events as HashSet<*>).contains(option)
                if (selected) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(2131231281, 0, 0, 0)
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(2131231282, 0, 0, 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        when (kind) {
            0 -> {
                val controls = host as PlayerControls
                // Kind 0 inflates with the controls' context, while kinds 1 and 2 use the Context
                // kept in unlockViewModel.
                val view = LayoutInflater.from(controls.context).inflate(2131558505, parent, false)
                return SettingViewHolder(controls, view)
            }
            1 -> return ChoiceCheckBoxViewHolder(
                this,
                LayoutInflater.from(unlockViewModel as Context).inflate(2131558582, parent, false)
            )
            else -> return NpsOptionViewHolder(
                this,
                LayoutInflater.from(unlockViewModel as Context).inflate(2131558569, parent, false)
            )
        }
    }

    // the first two settings rows are shown only when the player supports their commands
    fun isSettingAvailable(position: Int): Boolean {
        // With no player attached, every row reports false, so the whole settings list collapses.
        // Rows from index 2 on are always shown once a player exists.
        val controls = host as PlayerControls
        val player = controls.player
        if (player == null) {
            return false
        }
        if (position != 0) {
            if (position != 1) {
                return true
            }
            return (player as PlayerBase).isCommandAvailable(30) &&
                (controls.player as PlayerBase).isCommandAvailable(29)
        }
        return (player as PlayerBase).isCommandAvailable(13)
    }
}
