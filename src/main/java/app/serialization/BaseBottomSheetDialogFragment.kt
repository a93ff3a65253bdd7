package app.serialization

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the rating and compose bottom sheets; they set up their own dialog and content.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
