package callables

import app.recruiter.holders.JobPostDepositReasonHolder
import app.recruiter.holders.JobPostDepositTimeHolder
import java.util.concurrent.Callable

/**
 * Empties one table through its DAO's delete-all statement; [tag] says which DAO [dao] is
 * (7: deposit reasons, 8: deposit times). The statement runs in its own transaction and is handed
 * back to the DAO afterwards.
 */
class DeleteCallable(private val dao: Any, private val tag: Int) : Callable<Unit> {

    override fun call() {
        val (database, statementHolder) = when (tag) {
            7 -> (dao as JobPostDepositReasonHolder).let { it.database to it.preparedStmtOfDeleteAll }
            8 -> (dao as JobPostDepositTimeHolder).let { it.database to it.preparedStmtOfDeleteAll }
            else -> throw IllegalArgumentException("No delete-all statement for tag $tag")
        }
        val statement = statementHolder.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statementHolder.release(statement)
        }
    }
}
