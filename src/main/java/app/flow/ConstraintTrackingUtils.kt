package app.flow

import Oh.n
import app.constraints.ConstraintsTracker
import app.model.ConstraintSpec
import app.state.ConstraintResult
import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Suspends until the tracker reports the first constraint result for the given spec.
suspend fun ConstraintsTracker.awaitConstraintCount(spec: ConstraintSpec): Int {
    val flow = track(spec)
    val dataStore = DataStoreProperty(Oh.p_2(flow, CloseJobDialogFragment(spec, null), 4), 0)
    // Only the count is returned; a resolved value that is not a ConstraintResult throws
    // ClassCastException.
    return (dataStore.n() as ConstraintResult).count
}
