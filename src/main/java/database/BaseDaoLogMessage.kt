/*
 * Produces a log prefix naming a database operation, chosen by caseIndex, and is passed as a
 * deferred message. DatabaseManager passes 0 when bulkInsert fails, 1 when delete2 fails and 3
 * when query fails.
 */
package database

import app.push.handler.MultiHandler

class BaseDaoLogMessage(
    private val dao: MultiHandler,
    private val caseIndex: Int
) : Function0<String> {
    override fun invoke(): String {
        return when (caseIndex) {
            0 -> {
                "Core_BaseDao bulkInsert() : "
            }

            1 -> {
                "Core_BaseDao delete() : "
            }

            2 -> {
                "Core_BaseDao insert() : "
            }

            3 -> {
                "Core_BaseDao query() : "
            }

            // Any index outside 0 to 4, negative ones included, falls through to the update prefix
            // below.
            4 -> {
                "Core_BaseDao queryNumEntries() : "
            }

            else -> {
                "Core_BaseDao update() : "
            }
        }
    }
}
