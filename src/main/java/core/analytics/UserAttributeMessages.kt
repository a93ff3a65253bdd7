/*
 * Holds four shared, preallocated log-message functions for setting user attributes. invoke maps
 * caseIndex to a fixed string and reads no other state, so one instance per index can be reused on
 * every call.
 */
package core.analytics

import kotlin.jvm.internal.Lambda

class UserAttributeMessages(
    arity: Int,
    private val caseIndex: Int,
) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> "Core_MoEAnalyticsHelper setUserAttribute() : User attribute map cannot be null or empty"
        1 -> "Core_MoEAnalyticsHelper setUserAttribute() : "
        // Gives the same text as index 1, so the two companion fields print identically.
        2 -> "Core_MoEAnalyticsHelper setUserAttribute() : "
        else -> "Core_MoEAnalyticsHelper setUserAttributeISODate() : "
    }

    companion object {
        @JvmField
        val userAttributeNullMessage = UserAttributeMessages(0, 0)

        @JvmField
        val setUserAttributeMessage = UserAttributeMessages(0, 1)

        @JvmField
        val setUserAttributeEmptyMessage = UserAttributeMessages(0, 2)

        /**
         * Index 3, like any larger value, reaches the else branch with the ISO date text.
         */
        @JvmField
        val setUserAttributeIsoDateMessage = UserAttributeMessages(0, 3)
    }
}
