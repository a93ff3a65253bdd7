/*
 * Links the scope's f to c.f and its e to c.e.
 */
package ui.layout

import androidx.constraintlayout.compose.ConstrainScope

public val LayoutConstraintBlock: ConstrainScope.() -> Unit = {
    this.f.linkTo(this.c.f)
    this.e.linkTo(this.c.e)
}
