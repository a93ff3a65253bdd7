package r0

import androidx.compose.ui.Alignment

/** Alignment's constants under the names the compiled-form code uses. */
object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val A: Alignment.Vertical = Alignment.Top
    @JvmField val B: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val C: Alignment.Vertical = Alignment.Bottom
    @JvmField val I: Alignment.Horizontal = Alignment.Start
    @JvmField val J: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val K: Alignment.Horizontal = Alignment.End
    @JvmField val v: Alignment = Alignment.BottomCenter
}
