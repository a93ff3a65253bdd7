package app.database

import com.lanletra.recruiter.base.entities.Category

/**
 * The Room DAO of the `category` table; [CategoryDaoImpl] is its generated implementation. The
 * category repository reads and writes through that implementation.
 */
interface CategoryDao {

    /** The category with [id], or null when there is none (or [id] is null). */
    suspend fun getCategoryById(id: Int?): Category?
}
