package app.strictmode

import androidx.fragment.app.Fragment

/**
 * Base type for strict mode violations raised for a [fragment].
 */
abstract class FragmentViolationException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message) {
}
