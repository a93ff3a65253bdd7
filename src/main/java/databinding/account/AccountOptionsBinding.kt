package databinding.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R

/**
 * View binding of item_filters.xml (the candidate list's bucket filter row), written in the
 * generated form; kind is the row kind the holder passes.
 */
class AccountOptionsBinding(
    private val rootView: FrameLayout,
    @JvmField val backdrop: FrameLayout,
    @JvmField val cgFilters: ChipGroup,
    @JvmField val kind: Int,
) : ViewBinding {

    /** The row's outer layout, which the filter chips are made in. */
    @JvmField
    val filtersContainer: FrameLayout = rootView

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountOptionsBinding {
            val view = inflater.inflate(R.layout.item_filters, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AccountOptionsBinding =
            AccountOptionsBinding(
                view as FrameLayout,
                view.findViewById<FrameLayout>(R.id.backdrop),
                view.findViewById<ChipGroup>(R.id.cgFilters),
                3,
            )
    }
}
