/*
 * Turns five Compose flags true in four timed steps after the next frame: 330 ms before each step,
 * flags 2 and 3 together, so flag5 turns true about 1320 ms after that frame.
 */
package app.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay

class StaggeredFlagSetter(
    private val flag1: MutableState<Boolean,>, private val flag2: MutableState<Boolean, >, private val flag3: MutableState<Boolean, >, private val flag4: MutableState<Boolean, >,private val flag5: MutableState<Boolean, >,
) {

    suspend fun run() {
        awaitFrame();

        delay(330);
        flag1.value = true
        delay(330);
        flag2.value = true
        flag3.value = true
        delay(330);
        flag4.value = true
        delay(330);
        flag5.value = true
    }
}
