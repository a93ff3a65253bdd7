/*
 * Holds one Database_Impl and builds from it, at construction, an insert adapter, an update
 * adapter and a delete adapter; insert passes 1 to its adapter, while update and delete both pass
 * 2.
 */
package app.database

import app.event.EntityAdapter
import app.event.EntityDeleteAdapter
import com.lanletra.recruiter.base.database.Database_Impl

public class DaoProvider(public val database: Database_Impl) :
    CloseJobCallback {
    public val insertAdapter: EntityAdapter

    public val deleteAdapter: EntityDeleteAdapter

    public val updateAdapter: EntityAdapter

    init {
        this.insertAdapter = EntityAdapter(
            database,
            1,
        )
        this.updateAdapter = EntityAdapter(
            database,
            2,
        )
        this.deleteAdapter = EntityDeleteAdapter(
            database,
            2,
        )
    }
}
