package bb

import androidx.compose.ui.graphics.Color
import theme.BodyColor
import theme.BorderColor
import theme.ColorToken
import theme.PrimaryTextColor
import theme.SecondaryGray

/**
 * The app's colour palette under its scrambled name, as packed colour values (Color.value), the
 * form the compiled-form code passes on; [s] gives a token's colour. The values are the app's
 * palette (theme.ColorToken and theme/Colors.kt), picked by what each use draws.
 */
@Suppress("ClassName")
object b_2 {
    private fun v(color: Color): Long = color.value.toLong()

    /** A ColorToken's colour. */
    @JvmStatic fun s(token: ColorToken): Long = v(token.color)

    // accents
    @JvmField val a: Long = v(ColorToken.PRIMARY.color)
    @JvmField val h: Long = v(ColorToken.PRIMARY.color)
    @JvmField val i: Long = v(ColorToken.PRIMARY.color)
    @JvmField val W: Long = v(ColorToken.PRIMARY.color)
    @JvmField val h1: Long = v(ColorToken.MUTED.color)

    // text
    @JvmField val m1: Long = v(PrimaryTextColor)
    @JvmField val O: Long = v(PrimaryTextColor)
    @JvmField val p: Long = v(PrimaryTextColor)
    @JvmField val f1: Long = v(BodyColor)
    @JvmField val f0: Long = v(BodyColor)
    @JvmField val i1: Long = v(ColorToken.MUTED_FOREGROUND.color)
    @JvmField val j0: Long = v(ColorToken.MUTED_FOREGROUND.color)
    @JvmField val m0: Long = v(SecondaryGray)
    @JvmField val q0: Long = v(ColorToken.SECONDARY_FOREGROUND.color)

    // lines and surfaces
    @JvmField val f: Long = v(BorderColor)
    @JvmField val k1: Long = v(BorderColor)
    @JvmField val z: Long = v(BorderColor)
    @JvmField val g1: Long = v(ColorToken.MUTED2.color)
    @JvmField val Z: Long = v(ColorToken.MUTED2.color)
    @JvmField val e: Long = v(Color.White)
    @JvmField val K: Long = v(Color(0x1A000000))
}
