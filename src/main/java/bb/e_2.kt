package bb

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's corner shapes under their scrambled name: [a] holds them, [Corners.b] the 8 dp card corner. */
@Suppress("ClassName")
object e_2 {
    @JvmField val a: Corners = Corners(RoundedCornerShape(8.dp))

    class Corners(@JvmField val b: Shape)
}
