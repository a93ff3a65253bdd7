/*
 * Rebuilds each rollout assignment as a Q9.b_2 record, cutting its parameter to at most 256
 * characters, and hands the list to metadata.f. Only when d(mapped) returns true is the result of
 * c() wrapped as r(10, ...) and passed on through metadata.c. A debug message is logged whenever
 * the tag is loggable.
 */
package crashlytics.rollout

import La.d_2
import N2.r
import Nf.C_2
import android.util.Log

class RolloutsStateUpdater(val userMetadata: U9.c_2) {
    fun updateRolloutsState(rolloutsState: d_2) {
        val mapped = rolloutsState.a.map { rolloutAssignment ->
            val assignment = rolloutAssignment as La.c_2
            Q9.o_2.a
            var parameter = assignment.e
            // A 300-character parameter keeps its first 256 characters; 256 or fewer are left
            // unchanged.
            if (parameter.length > 256) {
                parameter = parameter.substring(0, 256)
            }
            Q9.b_2(assignment.b, assignment.d, parameter, assignment.c, assignment.f)
        }
        val metadata = userMetadata
        // The d check, the c read and the hand-off run under one lock on metadata.f, so the value
        // passed on comes from the same state the check changed.
        synchronized(metadata.f as C_2) {
            if ((metadata.f as C_2).d(mapped)) {
                val updated = (metadata.f as C_2).c()
                (metadata.c as P9.d_2).b.a(r(10, metadata, updated))
            }
        }
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
