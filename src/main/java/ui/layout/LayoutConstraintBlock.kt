package ui.layout

import androidx.constraintlayout.compose.ConstrainScope as d_2

/**
 * Both calls pass 0.0F and 6; only the f and e fields differ.
 */
public val LayoutConstraintBlock: d_2.() -> Unit = {
    this.f.linkTo(this.c.f)
    this.e.linkTo(this.c.e)
}
