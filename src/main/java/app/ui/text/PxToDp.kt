package app.ui.text

/** This many pixels in dp, as [pxToDp] computes it. */
fun Int.pxToDp(): Float = pxToDp(this)
