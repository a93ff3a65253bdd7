package R4

/** coil's image Scale (FIT, FILL) under its scrambled name. */
typealias g_2 = coil.size.Scale
