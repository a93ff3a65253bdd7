/*
 * Produces a log prefix for a database helper step, chosen by caseIndex, for use as a deferred log
 * message. Indexes 1 and 2 give the same text, and so do 4 and 5, so two call sites can share one
 * message.
 */
package database

import app.context.ContextHolder

class DatabaseHelperLogMessage(
    private val outerThis: ContextHolder,
    private val caseIndex: Int
) : Function0<String> {
    override fun invoke(): String {
        return when (caseIndex) {
            0 -> {
                "Core_DatabaseUtilityHelper createAttributeCacheTableIfRequired() : "
            }

            1 -> {
                "Core_DatabaseUtilityHelper portUserAttributeUniqueId() : "
            }

            2 -> {
                 "Core_DatabaseUtilityHelper portUserAttributeUniqueId() : "
            }

            3 -> {
                "Core_DatabaseUtilityHelper upgradeToVersion14() : "
            }

            4 -> {
                "Core_DatabaseUtilityHelper upgradeToVersion18() : "
            }

            5 -> {
                "Core_DatabaseUtilityHelper upgradeToVersion18() : "
            }

            // From index 6 on, the text ends without the colon separator that the other cases
            // carry. Any index not listed, negative ones included, gives the version 7 text.
            6 -> {
                 "Core_DatabaseUtilityHelper upgradeToVersion5() "
            }

            else -> {
                "Core_DatabaseUtilityHelper upgradeToVersion7() "
            }
        }
    }
}
