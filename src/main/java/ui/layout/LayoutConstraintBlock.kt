package ui.layout

import app.ui.util.d_2
import app.ui.util.o_2

/**
 * Both calls pass 0.0F and 6; only the f and e fields differ.
 */
public val LayoutConstraintBlock: d_2.() -> Unit = {
    o_2.c(this.f, this.c.f, 0.0F, 6)
    o_2.b(this.e, this.c.e, 0.0F, 6)
}
