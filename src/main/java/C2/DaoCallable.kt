package C2

import app.database.CategoryDaoImpl
import java.util.concurrent.Callable

/**
 * A write task of the category DAO, as Room generates it; kind picks the write. Kind 3 deletes all
 * categories through the DAO's prepared statement, in one transaction.
 */
class DaoCallable(private val dao: CategoryDaoImpl, private val kind: Int) : Callable<Unit> {

    override fun call() {
        when (kind) {
            3 -> {
                val statement = dao.__preparedStmtOfDeleteAllCategories.acquire()
                try {
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.__preparedStmtOfDeleteAllCategories.release(statement)
                }
            }
            else -> throw IllegalStateException("No category task for kind $kind")
        }
    }
}
