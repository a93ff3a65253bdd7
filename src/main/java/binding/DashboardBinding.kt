package binding

import android.widget.ImageView

/**
 * The star views of CustomAppRatingConstraintLayoutNew's layout, bound once: stars 1-5 are the
 * filled row, 6-10 the empty row, in the same order.
 */
class DashboardBinding(
    @JvmField val starOption1: ImageView,
    @JvmField val starOption2: ImageView,
    @JvmField val starOption3: ImageView,
    @JvmField val starOption4: ImageView,
    @JvmField val starOption5: ImageView,
    @JvmField val starOption6: ImageView,
    @JvmField val starOption7: ImageView,
    @JvmField val starOption8: ImageView,
    @JvmField val starOption9: ImageView,
    @JvmField val starOption10: ImageView,
)
