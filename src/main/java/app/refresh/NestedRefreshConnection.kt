/*
 * Turns vertical drags into pull-to-refresh offset on RefreshState. Leftover downward drag grows
 * the offset after the child scrolls, and upward drag shrinks it before the child scrolls, both
 * through dragBy. On fling, onRefresh runs once the offset reaches threshold.
 */
package app.refresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Only half of each drag moves the offset, and the consumed scroll reported back is divided by
 * this value.
 */
private const val DragMultiplier = 0.5f

class NestedRefreshConnection(private val state: RefreshState, private val coroutineScope: CoroutineScope, private val onRefresh: () -> Unit) : NestedScrollConnection {
    var enabled = false
    var threshold = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if ((enabled && !state.refreshing) && source == NestedScrollSource.Drag && available.y < 0) dragBy(available) else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Triggered is cleared on every fling. Returning zero leaves the whole fling to the child.
        if (!state.refreshing && (state.offset >= threshold)) {
            onRefresh()
        }
        state.triggered.value = false
        return Velocity.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if ((enabled && !state.refreshing) && source == NestedScrollSource.Drag && available.y > 0) dragBy(available) else Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero

    private fun dragBy(available: Offset): Offset {
        if (available.y > 0f) {
            state.triggered.value = true
        } else if (state.offset.roundToInt() == 0) {
            state.triggered.value = false
        }
        // Example: with offset 10 and a drag of -30, this gives max(10 - 15, 0) = 0. So
        // dragConsumed is -10, and -20 of scroll is reported consumed, leaving -10 for the child.
        val newOffset = (state.offset + available.y * (1f - DragMultiplier)).coerceAtLeast(0f)
        val dragConsumed = newOffset - state.offset
        // Moves smaller than half a pixel are dropped and consume nothing.
        return if (abs(dragConsumed) >= 0.5f) {
            coroutineScope.launch(block = RefreshDrag(this, dragConsumed))
            Offset(0f, dragConsumed / DragMultiplier)
        } else {
            Offset.Zero
        }
    }
}
