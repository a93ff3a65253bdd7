/*
 * When run, passes the held pager state and 2 to I_2.s.
 */
package app.documentverification

import M.I_2
import androidx.compose.foundation.pager.PagerState

class StateRefreshJob(
    private val source: PagerState
) {

    suspend fun run() {
        I_2.s(source, 2)
    }
}
