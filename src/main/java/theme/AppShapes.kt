/*
 * Hands out the corner shapes the screens ask for: one shared material3 Shapes holder, and rounded
 * shapes at fixed radii (4, 6, 8, 10 or 12 dp, or the 50-percent pill). Every Shapes-returning
 * member gives back the same default instance. The Shape-returning functions build a new shape on
 * each call, while the stored fields are made once and handed back as they are.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's corner shapes. The shapes argument the callers pass is not read.
 */
object AppShapes {
    /**
     * Made once with the object; instance, shapes(), localShapes, materialTheme and defaultShape
     * all return this same default Shapes.
     */
    val shapes = Shapes()
    val instance: Shapes get() = shapes

    fun shapes(): Shapes = shapes

    @get:JvmName("cardShapeValue")
    val cardShape: Shape = RoundedCornerShape(8.dp)
    val containerShape: Shape = RoundedCornerShape(8.dp)
    val itemShape: Shape = RoundedCornerShape(8.dp)
    val bannerShape: Shape = RoundedCornerShape(12.dp)
    val buttonShape: Shape = RoundedCornerShape(6.dp)
    val otpField: Shape = RoundedCornerShape(6.dp)
    /**
     * This is a percent corner size, not dp: 50 rounds each short side fully, so a chip of any
     * height becomes a pill. badgeShape, chipShape(...) and pill all hand back this one stored
     * object.
     */
    val chipShape: Shape = RoundedCornerShape(50)

    val localShapes: Shapes get() = shapes
    val materialTheme: Shapes get() = shapes

    fun small(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(4.dp)
    fun medium(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(8.dp)
    fun badgeShape(shapes: Any?, composer: Composer): Shape = chipShape
    fun filterButtonShape(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(8.dp)
    val defaultShape: Shapes get() = shapes

    fun getDefaultShape(): Shape = RoundedCornerShape(8.dp)
    fun getCardShape(): Shape = RoundedCornerShape(8.dp)
    fun getIconShape(): Shape = RoundedCornerShape(8.dp)
    fun getPrimaryColor(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(10.dp)
    fun getOutlineColor(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(6.dp)
    fun chipShape(shapes: Any?): Shape = chipShape
    fun labelShape(shapes: Any?): Shape = RoundedCornerShape(4.dp)
    fun cardShape(shapes: Any?): Shape = cardShape
    fun fieldShape(shapes: Any?): Shape = RoundedCornerShape(6.dp)
    fun iconBoxShape(): Shape = RoundedCornerShape(8.dp)
    fun rounded(): Shape = RoundedCornerShape(8.dp)
    fun rounded(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(8.dp)
    fun cornerShape(shapes: Any?, composer: Composer): Shape = RoundedCornerShape(8.dp)
    fun pill(shapes: Any?, composer: Composer): Shape = chipShape
}
