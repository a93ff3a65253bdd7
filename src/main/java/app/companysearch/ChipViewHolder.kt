/*
 * Holds a ChoiceAdapter chip row; the cast requires the inflated layout root to be a Chip.
 */
package app.companysearch

import android.view.View
import com.lanletra.recruiter.databinding.ItemChoiceChipBinding
import com.google.android.material.chip.Chip

class ChipViewHolder(val adapter: ChoiceAdapter, itemView: View) : ChoiceViewHolder(itemView) {
    val binding = ItemChoiceChipBinding.bind(itemView as Chip)
}
