/*
 * A RecyclerView adapter for a player's settings rows. Each row is built from three parallel
 * arrays indexed by position: a label, an optional sub-label and an optional icon. The constructor
 * sets kind 0 and stores the controls and the arrays in untyped fields. Every override switches on
 * kind and casts those fields back, so they must keep the types the constructor gave them.
 * onCreateViewHolder inflates a row from the controls' context, and onBindViewHolder fills it,
 * using isSettingAvailable to decide from the player's commands whether the row takes space.
 */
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

/**
 * Cases of OptionAdapter that only library internals reach (the real library does this work); kept
 * aside, out of the build. Kind 0 is media3 PlayerControlView's settings adapter (speed/audio-track
 * rows), built only by the player controls.
 */
class OptionAdapterLibraryCases : ResponseManagerAdapter {
    /**
     * Only 0 is ever set. Any other value makes getItemCount, getItemId and onCreateViewHolder
     * throw, while onBindViewHolder does nothing.
     */
    val kind: Int
    var host: Any? = null
    val unlockViewModel: Any?
    val events: Any?
    var items: Any?

    constructor(controls: PlayerControls, labels: Array<String>, icons: Array<Drawable?>) : super() {
        kind = 0
        this.host = controls
        this.unlockViewModel = labels
        // One sub-label per label, all null at the start, so each row first binds with its
        // sub-label gone.
        this.events = arrayOfNulls<String>(labels.size)
        this.items = icons
    }

    override fun getItemCount(): Int {
        when (kind) {
            // The row count follows the labels, and binding reads the icons at the same positions,
            // so the icons array must be at least as long.
            0 -> return (unlockViewModel as Array<*>).size
            else -> throw IllegalStateException("Unsupported kind $kind")
        }
    }

    override fun getItemId(position: Int): Long {
        when (kind) {
            // The position is the id, e.g. row 2 has id 2.
            0 -> return position.toLong()
            else -> throw IllegalStateException("Unsupported kind $kind")
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val settingHolder = holder as SettingViewHolder
                val visible = isSettingAvailable(position)
                val itemView = settingHolder.itemView
                if (visible) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A 0 by 0 row stays in the list
                    // but takes no space, so positions and ids do not shift.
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
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        when (kind) {
            0 -> {
                // host must be the PlayerControls given to the constructor.
                val controls = host as PlayerControls
                val view = LayoutInflater.from(controls.context).inflate(2131558505, parent, false)
                return SettingViewHolder(controls, view)
            }
            else -> throw IllegalStateException("Unsupported kind $kind")
        }
    }

    // the first two settings rows are shown only when the player supports their commands
    fun isSettingAvailable(position: Int): Boolean {
        val controls = host as PlayerControls
        val player = controls.player
        // With no player, no row is shown.
        if (player == null) {
            return false
        }
        // Position 0 needs command 13, position 1 needs both 30 and 29, and positions 2 and up are
        // always shown once a player exists.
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
